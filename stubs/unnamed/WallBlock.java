// Stand-in for the game's API (the host, not rebuilt): a wall; a block that is not a full cube.
package unnamed;

public class WallBlock extends Block {
    public WallBlock(Block.Properties properties) { super(properties); }

    @Override
    public boolean isFullCube(BlockState state) { return false; }
}
