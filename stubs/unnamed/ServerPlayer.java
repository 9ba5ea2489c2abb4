// Stand-in for the game's API (the host, not rebuilt): a player on the server, with its advancement progress.
package unnamed;

public class ServerPlayer extends aoa {
    private final PlayerAdvancements advancements = new PlayerAdvancements(this);

    public ServerPlayer(World level) { super(level); }

    public PlayerAdvancements getAdvancements() { return advancements; }
}
