// Stand-in for the game's API (the host, not rebuilt): the world border: a square around the origin.
package unnamed;

public class WorldBorder {
    public int radius = 30000000;
    public boolean contains(BlockPos pos) { return Math.abs(pos.getX()) < radius && Math.abs(pos.getZ()) < radius; }
}
