// Stand-in for the game's API (the host, not rebuilt): a server player name; same as ServerPlayer.
package unnamed;

public class ServerPlayerEntity extends ServerPlayer {
    public ServerPlayerEntity(World level) { super(level); }
}
