// Stand-in for the game's API (the host, not rebuilt): a column of bubbles in water. It stands only where water is,
// counts as a water source, has no collision, and DRAG says whether it pulls down (true) or pushes up.
package unnamed;

public class BubbleColumnBlock extends Block {
    public static final BooleanProperty DRAG = BooleanProperty.create("drag");

    public BubbleColumnBlock(Block.Properties properties) {
        super(properties);
        setDefaultState(stateContainer.getBaseState().with(DRAG, true));
    }

    @Override
    protected void fillStateContainer(StateContainer.Builder<Block, BlockState> builder) { builder.add(DRAG); }

    /** Puts a column at pos, pulling down if down is set, when pos holds plain water (or a column) at full level. */
    public static void placeBubbleColumn(World world, BlockPos pos, boolean down) {
        Block block = world.getBlockState(pos).getBlock();
        FluidState fluid = world.getFluidState(pos);
        if ((block == Blocks.WATER || block == Blocks.BUBBLE_COLUMN) && fluid.getFluid() == Fluids.WATER && fluid.isSource()) {
            world.setBlockState(pos, Blocks.BUBBLE_COLUMN.getDefaultState().with(DRAG, down), 2);
        }
    }

    @Override
    public FluidState getFluidState(BlockState state) { return Fluids.WATER.getSource(false); }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos) { return VoxelShapes.empty(); }

    @Override
    public boolean isFullCube(BlockState state) { return false; }
}
