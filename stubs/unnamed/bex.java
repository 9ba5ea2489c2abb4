// Stand-in for the game's API (the host, not rebuilt): obfuscated directional block (facing E).
package unnamed;

public class bex extends bch {
    public static final blt E = (blt) BlockStateProperties.FACING;
    public bex(c properties) { super(properties); }
}
