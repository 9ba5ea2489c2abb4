// Stand-in for the game's API (the host, not rebuilt): obfuscated bush-like plant block.
package unnamed;

public class bcp extends bch {
    public bcp(c properties) { super(properties); }
}
