// Stand-in for the game's API (the host, not rebuilt): obfuscated math helpers.
package unnamed;

import java.util.Random;

public class xp {
    /** Random int from min to max inclusive. */
    public static int a(Random random, int min, int max) { return min >= max ? min : min + random.nextInt(max - min + 1); }
    /** Clamp. */
    public static int a(int value, int min, int max) { return Math.max(min, Math.min(max, value)); }
}
