// Stand-in for the game's API (the host, not rebuilt): a player name; same as Player.
package unnamed;

public class PlayerEntity extends Player {
    public PlayerEntity(World level) { super(level); }
}
