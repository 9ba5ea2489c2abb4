// Stand-in for the game's API (the host, not rebuilt): obfuscated dimension type with an id.
package unnamed;

public class bnv {
    private final int id;
    public bnv(int id) { this.id = id; }
    public int a() { return id; }
}
