// Stand-in for the game's API (the host, not rebuilt): the fluids.
package unnamed;

public class Fluids {
    public static final Fluid EMPTY = new Fluid("empty", 0);
    public static final Fluid WATER = new Fluid("water", 5);
    public static final Fluid LAVA = new Fluid("lava", 30);
}
