// Stand-in for the game's API (the host, not rebuilt): another name of a block that owns a block entity. When a
// player breaks it, removeHead is called so the block can clear what belongs to it elsewhere.
package unnamed;

public abstract class BlockContainer extends ContainerBlock {
    protected BlockContainer(Block.Properties properties) { super(properties); }

    @Override
    public void onBlockHarvested(World world, BlockPos pos, BlockState state, PlayerEntity player) {
        super.onBlockHarvested(world, pos, state, player);
        removeHead(world, pos, state);
    }

    /** Called when a player breaks the block; nothing by default. */
    public void removeHead(IWorld world, BlockPos pos, BlockState state) {}
}
