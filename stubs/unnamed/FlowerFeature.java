// Stand-in for the game's API (the host, not rebuilt): a biome's flower feature: picks one of its flowers at random.
package unnamed;

import java.util.*;

public class FlowerFeature<C> {
    private final List<Block> flowers;
    public FlowerFeature(Block... flowers) { this.flowers = Arrays.asList(flowers); }
    public BlockState getRandomFlower(Random random, BlockPos pos) { return flowers.get(random.nextInt(flowers.size())).getDefaultState(); }
}
