// Stand-in for the game's API (the host, not rebuilt): obfuscated block that reacts after being burnt (explodes).
package unnamed;

public class bhy extends bch {
    public bhy(c properties) { super(properties); }
    /** Called after being consumed at pos: removes itself. */
    public void a(axq level, ej pos) { }
}
