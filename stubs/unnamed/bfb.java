// Stand-in for the game's API (the host, not rebuilt): obfuscated ore-like block.
package unnamed;

public class bfb extends bch {
    protected bfb(c properties) { super(properties); }
}
