// Stand-in for the game's API (the host, not rebuilt): a biome: the flowers that bonemeal may place in it.
package unnamed;

import java.util.*;

public class Biome {
    public final List<FlowerFeature<?>> flowers = new ArrayList<>();
    public List<FlowerFeature<?>> getFlowers() { return flowers; }
}
