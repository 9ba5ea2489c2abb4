// Stand-in for the game's API (the host, not rebuilt): a fluid-holding block name; the LiquidBlockContainer calls go to canFillWith/tryFillWithFluid.
package unnamed;

public interface LiquidContainer extends LiquidBlockContainer {
    boolean canFillWith(BlockReader world, BlockPos pos, BlockState state, Fluid fluid);

    boolean tryFillWithFluid(WorldAccess world, BlockPos pos, BlockState state, FluidState fluidState);

    @Override
    default boolean canContainFluid(BlockGetter getter, BlockPos pos, BlockState state, Fluid fluid) {
        return canFillWith((BlockReader) getter, pos, state, fluid);
    }

    @Override
    default boolean receiveFluid(LevelAccessor level, BlockPos pos, BlockState state, FluidState fluidState) {
        return tryFillWithFluid((WorldAccess) level, pos, state, fluidState);
    }
}
