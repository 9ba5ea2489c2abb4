// Stand-in for the game's API (the host, not rebuilt): obfuscated dispenser-like block entity holding a custom name.
package unnamed;

public class bjj extends bix implements acz {
    private Object name;
    /** Sets the custom name copied from the stack. */
    public void a(Object name) { this.name = name; }
    public Object getName() { return name; }
}
