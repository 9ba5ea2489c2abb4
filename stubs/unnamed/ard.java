// Stand-in for the game's API (the host, not rebuilt): obfuscated block item; d() is its block. A bch's own item is one.
package unnamed;

public class ard extends Item {
    private final bch block;
    public ard(bch block, Item.Properties properties) { super(block, properties); this.block = block; }
    public bch d() { return block; }
}
