// Stand-in for the game's API (the host, not rebuilt): a block a bucket can take fluid from.
package unnamed;

public interface BucketPickup {
    /** Takes the fluid out of the block and returns it, or Fluids.EMPTY when there is none. */
    Fluid pickupFluid(LevelAccessor level, BlockPos pos, BlockState state);
}
