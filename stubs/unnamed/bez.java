// Stand-in for the game's API (the host, not rebuilt): obfuscated ice block; b(state, level, pos) melts it to water.
package unnamed;

public class bez extends beu {
    public bez(c properties) { super(properties); }
    /** Melts: the position becomes water. */
    protected void b(bkr state, axq level, ej pos) {
        level.a(pos, bci.j.p(), 3);
    }
}
