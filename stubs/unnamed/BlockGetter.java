// Stand-in for the game's API (the host, not rebuilt): read view of a world (all world view names share these members; World is the one implementation).
package unnamed;

public interface BlockGetter {
    BlockState getBlockState(BlockPos pos);
    BlockEntity getBlockEntity(BlockPos pos);
    FluidState getFluidState(BlockPos pos);
    boolean setBlockState(BlockPos pos, BlockState state, int flags);
    boolean setBlockState(BlockPos pos, BlockState state);
    boolean setBlock(BlockPos pos, BlockState state, int flags);
    boolean removeBlock(BlockPos pos, boolean moving);
    boolean isAirBlock(BlockPos pos);
    TileEntity getTileEntity(BlockPos pos);
    boolean isClientSide();
    int getMaxLightLevel();
    boolean removeBlock(BlockPos pos);
    World.TickScheduler<Fluid> getLiquidTicks();
    World.TickScheduler<Fluid> getFluidTickScheduler();
    World.TickScheduler<Fluid> getPendingFluidTicks();
    void updateNeighborsAt(BlockPos pos, Block block);
}
