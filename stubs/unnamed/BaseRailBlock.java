// Stand-in for the game's API (the host, not rebuilt): a rail; a flat block without collision.
package unnamed;

public class BaseRailBlock extends Block {
    /** Two sixteenths high over the whole footprint. */
    private static final VoxelShape SHAPE = Block.box(0.0, 0.0, 0.0, 16.0, 2.0, 16.0);

    public BaseRailBlock(Block.Properties properties) { super(properties); }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos) { return SHAPE; }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos) { return VoxelShapes.empty(); }

    @Override
    public boolean isFullCube(BlockState state) { return false; }
}
