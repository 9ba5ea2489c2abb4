// Stand-in for the game's API (the host, not rebuilt): a bucket pickup name; pickupFluid goes to onBlockStateChange.
package unnamed;

public interface BucketPickupHandler extends BucketPickup {
    /** Takes the fluid out of the block and returns it, or Fluids.EMPTY when there is none. */
    Fluid onBlockStateChange(WorldAccess world, BlockPos pos, BlockState state);

    @Override
    default Fluid pickupFluid(LevelAccessor level, BlockPos pos, BlockState state) {
        return onBlockStateChange((WorldAccess) level, pos, state);
    }
}
