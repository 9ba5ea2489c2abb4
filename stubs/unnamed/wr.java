// Stand-in for the game's API (the host, not rebuilt): obfuscated stats.
package unnamed;

public class wr {
    public static final Stat aa = new Stat("pot_flower");
    public static final Stat af = new Stat("inspect_dropper");
}
