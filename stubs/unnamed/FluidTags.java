// Stand-in for the game's API (the host, not rebuilt): fluid tags.
package unnamed;

public class FluidTags {
    public static final Tag<Fluid> WATER = new Tag<Fluid>("water").add(Fluids.WATER);
    public static final Tag<Fluid> LAVA = new Tag<Fluid>("lava").add(Fluids.LAVA);
}
