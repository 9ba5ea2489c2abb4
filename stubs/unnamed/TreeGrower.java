// Stand-in for the game's API (the host, not rebuilt): what grows a tree in place of a grown sapling.
package unnamed;

import java.util.Random;

@FunctionalInterface
public interface TreeGrower {
    /** Grows the tree at pos, where the sapling in the given state stands. */
    void grow(LevelAccessor level, BlockPos pos, BlockState state, Random random);
}
