// Stand-in for the game's API (the host, not rebuilt): obfuscated portal block; a(level, pos) tries to light a portal.
package unnamed;

public class bfr extends bch {
    public bfr(c properties) { super(properties); }
    /** Whether a portal frame was lit at pos; the stand-in has no frames. */
    public boolean a(axe level, ej pos) { return false; }
}
