/*
 * Reuses the switching and throttling of WeightedPressurePlate but adds a facing: shape, valid
 * position, shape updates, placement, rotation and mirroring all go to Blocks.LEVER, and input is
 * read from the block opposite the facing.
 */
package unnamed;

import javax.annotation.Nullable;

public class DirectionalPressurePlate extends WeightedPressurePlate {
    /**
     * Placement reads this property from the lever's placement state, so both blocks share it.
     */
    public static final DirectionProperty facing = RotatableBlock.AXIS;
    public static final BooleanProperty isPowered = WeightedPressurePlate.powered;

    protected DirectionalPressurePlate(Block.Properties blockProperties) {
        super(blockProperties);
        // Defaults to facing north and powered.
        this.setDefaultState(this.stateContainer.getBaseState().with(facing, Direction.NORTH).with(isPowered, true));
    }

    @Override
    public String getName() {
        return this.getTranslationKey();
    }

    @Override
    public VoxelShape getShape(BlockState blockState, BlockGetter blockAccess, BlockPos blockPos) {
        return Blocks.LEVER.getShape(blockState, blockAccess, blockPos);
    }


    @Override
    public boolean isValidPosition(BlockState blockState, IWorldReader world, BlockPos blockPos) {
        return Blocks.LEVER.isValidPosition(blockState, world, blockPos);
    }

    @Override
    public BlockState updateShape(BlockState blockState, Direction dir, BlockState facingBlockState, IWorld world, BlockPos blockPos, BlockPos facingBlockPos) {
        return Blocks.LEVER.updateShape(blockState, dir, facingBlockState, world, blockPos, facingBlockPos);
    }

    @Override
    @Nullable
    public BlockState getStateForPlacement(BlockItemUseContext context) {
        BlockState leverState = Blocks.LEVER.getStateForPlacement(context);
        // Returns null when the lever rejects the placement; otherwise only the facing is copied,
        // and powered keeps its default of true.
        return leverState == null ? null : this.getDefaultState().with(facing, leverState.get(facing));
    }

    @Override
    protected boolean isSupported(World world, BlockPos currentBlockPos, BlockState blockState) {
        // Reads input from the neighbour opposite the facing and asks whether it is powered on the
        // side that points away from this block.
        Direction direction = blockState.get(facing).getOpposite();
        return world.isSidePowered(currentBlockPos.offset(direction), direction);
    }

    @Override
    public int getWeakPower(BlockState blockState, BlockGetter blockAccess, BlockPos blockPos, Direction dir) {
        // While powered, gives full strength 15 to every side except the one equal to facing.
        return blockState.get(isPowered) && blockState.get(facing) != dir ? 15 : 0;
    }

    @Override
    public BlockState rotate(BlockState blockState, Rotation rotation) {
        return Blocks.LEVER.rotate(blockState, rotation);
    }


    @Override
    public BlockState mirror(BlockState blockState, Mirror mirror) {
        return Blocks.LEVER.mirror(blockState, mirror);
    }

    @Override
    protected void createBlockState(StateContainer.Builder<Block, BlockState> builder) {
        builder.add(facing, isPowered);
    }
}
