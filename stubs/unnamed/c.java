// Stand-in for the game's API (the host, not rebuilt): obfuscated block construction settings; a name of Block.Properties.
package unnamed;

public class c extends Block.Properties {
    public c() {}
    public c(Material material) { super(material); }
}
