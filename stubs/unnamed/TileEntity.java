// Stand-in for the game's API (the host, not rebuilt): a block entity name; also exposes the world as `world`.
package unnamed;

public class TileEntity extends BlockEntity {
    /** Same world as level, under the name tile entities read. */
    protected World world;

    @Override
    public void setLevelAndPosition(World level, BlockPos pos) {
        super.setLevelAndPosition(level, pos);
        this.world = level;
    }
}
