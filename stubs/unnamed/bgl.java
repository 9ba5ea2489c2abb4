// Stand-in for the game's API (the host, not rebuilt): obfuscated shared flag property holder.
package unnamed;

public class bgl {
    public static final blq a_4 = (blq) BlockStateProperties.TRIGGERED;
}
