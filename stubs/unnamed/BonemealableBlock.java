// Stand-in for the game's API (the host, not rebuilt): a block that bonemeal acts on. Bonemeal first asks
// isValidBonemealTarget, then canUseBonemeal, and on success calls performBonemeal. The success test and the action
// each have two names; the default of the first hands on to the second, so an override under either name is reached.
package unnamed;

import java.util.Random;

public interface BonemealableBlock {
    /** Whether bonemeal may be used on the block at all. */
    boolean isValidBonemealTarget(BlockGetter world, BlockPos pos, BlockState state, boolean isClient);

    /** Whether this use of bonemeal takes effect. */
    default boolean canUseBonemeal(Level level, Random random, BlockPos pos, BlockState state) {
        return isBonemealSuccess(level, random, pos, state);
    }
    default boolean isBonemealSuccess(World world, Random random, BlockPos pos, BlockState state) { return true; }

    /** What the bonemeal does; nothing unless the block says. */
    default void performBonemeal(Level level, Random random, BlockPos pos, BlockState state) {
        performBonemeal((World) level, random, pos, state);
    }
    default void performBonemeal(World world, Random random, BlockPos pos, BlockState state) {}
}
