// Stand-in for the game's API (the host, not rebuilt): obfuscated shape factory.
package unnamed;

public class ceg {
    private static final cej EMPTY = cej.of(VoxelShapes.empty());
    /** The empty shape. */
    public static cej a() { return EMPTY; }
}
