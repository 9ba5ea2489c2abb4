// Stand-in for the game's API (the host, not rebuilt): obfuscated stats.
package unnamed;

public class wr {
    public static final Stat<Void> aa = new Stat<>("pot_flower");
    public static final Stat<Void> af = new Stat<>("inspect_dropper");
}
