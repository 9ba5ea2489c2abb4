// Stand-in for the game's API (the host, not rebuilt): a block that can hold a fluid.
package unnamed;

public interface LiquidBlockContainer {
    /** Whether the block at pos can take this fluid now. */
    boolean canContainFluid(BlockGetter getter, BlockPos pos, BlockState state, Fluid fluid);

    /** Puts the fluid into the block; true when it was accepted. */
    boolean receiveFluid(LevelAccessor level, BlockPos pos, BlockState state, FluidState fluidState);
}
