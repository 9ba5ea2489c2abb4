// Stand-in for the game's API (the host, not rebuilt): a block that owns a block entity. The block entity is made
// when the block is set (see Block.createTileEntity) and goes when another block replaces it. By default such a
// block is drawn by its block entity, not as a model.
package unnamed;

public abstract class ContainerBlock extends Block {
    protected ContainerBlock(Block.Properties properties) { super(properties); }

    @Override
    public boolean hasBlockEntity(BlockState state) { return true; }

    @Override
    public BlockRenderType getRenderType(BlockState state) { return BlockRenderType.INVISIBLE; }
}
