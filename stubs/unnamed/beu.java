// Stand-in for the game's API (the host, not rebuilt): obfuscated breakable (glass-like) block.
package unnamed;

public class beu extends bch {
    public beu(c properties) { super(properties); }
}
