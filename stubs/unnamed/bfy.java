// Stand-in for the game's API (the host, not rebuilt): obfuscated face-flag properties of connecting blocks.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class bfy {
    public static final blq a = (blq) BlockStateProperties.NORTH;
    public static final blq b = (blq) BlockStateProperties.EAST;
    public static final blq c_3 = (blq) BlockStateProperties.SOUTH;
    public static final blq p = (blq) BlockStateProperties.WEST;
    public static final blq q = (blq) BlockStateProperties.UP;
    public static final blq s_down = (blq) BlockStateProperties.DOWN;
    /** Face flag per direction. */
    public static final Map<ep, blq> s = new HashMap<>();
    static {
        s.put(ep.NORTH, a); s.put(ep.EAST, b); s.put(ep.SOUTH, c_3); s.put(ep.WEST, p); s.put(ep.UP, q); s.put(ep.DOWN, s_down);
    }
}
