// Stand-in for the game's API (the host, not rebuilt): obfuscated dimension; q() is its type, whose a() is the id.
package unnamed;

public class bnw {
    private final bnv type;
    public bnw() { this(new bnv(0)); }
    public bnw(bnv type) { this.type = type; }
    public bnv q() { return type; }
}
