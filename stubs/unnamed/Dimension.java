// Stand-in for the game's API (the host, not rebuilt): a world's dimension; whether water vaporises in it.
package unnamed;

public class Dimension extends bnw {
    public boolean waterVaporizes;
    public boolean doesWaterVaporize() { return waterVaporizes; }
}
