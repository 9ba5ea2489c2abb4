// Stand-in for the game's API (the host, not rebuilt): a plant. It stands on soil (grass block, dirt or a grass-like
// spreading block), has no collision and turns into air on a shape update once it cannot stay. Its survival test
// looks at the block below: the (state, BlockGetter, pos) and (state, LevelReader, pos) forms of canSurvive receive
// that supporting block and say whether a plant may stand on it. A plant gives no support on its faces.
package unnamed;

public class BushBlock extends Block {
    public BushBlock(Block.Properties properties) { super(properties); }

    /** Whether a plant may stand on the given (supporting) block. */
    @Override
    protected boolean canSurvive(BlockState state, BlockGetter world, BlockPos pos) {
        Block block = state.getBlock();
        return block == Blocks.GRASS_BLOCK || block == Blocks.DIRT || block instanceof SpreadingBlock;
    }

    /** The support test, for a supporting block read through a level. */
    @Override
    public boolean canSurvive(BlockState state, LevelReader world, BlockPos pos) {
        return canSurvive(state, (BlockGetter) world, pos);
    }

    /** Whether the plant in this state can stay at pos: asks the support test about the block below. */
    @Override
    public boolean isValidPosition(BlockState state, LevelReader world, BlockPos pos) {
        BlockPos below = pos.below();
        return canSurvive(world.getBlockState(below), (BlockGetter) world, below);
    }

    /** Entry from the block state: the plant's own survival. */
    @Override
    public boolean canSurvive(BlockState state, WorldReader world, BlockPos pos) {
        return isValidPosition(state, (LevelReader) world, pos);
    }

    @Override
    public BlockState updateShape(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos) {
        return state.canSurvive(world, pos) ? super.updateShape(state, facing, facingState, world, pos, facingPos) : Blocks.AIR.getDefaultState();
    }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos) { return VoxelShapes.empty(); }

    @Override
    public boolean isFullCube(BlockState state) { return false; }

    /** A plant gives no support on any face. */
    @Override
    public BlockFaceShape getBlockFaceShape(BlockGetter world, BlockState state, BlockPos pos, Direction face) { return BlockFaceShape.UNDEFINED; }
}
