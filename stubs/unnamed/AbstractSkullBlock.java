// Stand-in for the game's API (the host, not rebuilt): a skull of some kind; a small block, not a full cube.
package unnamed;

public abstract class AbstractSkullBlock extends Block {
    protected AbstractSkullBlock(SkullBlock.SkullTypeHolder skullType, Block.Properties properties) {
        super(properties);
    }

    @Override
    public boolean isFullCube(BlockState state) { return false; }
}
