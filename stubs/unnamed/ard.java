// Stand-in for the game's API (the host, not rebuilt): obfuscated block item; d() is its block.
package unnamed;

public class ard extends Item {
    private final bch block;
    public ard(bch block, Item.Properties properties) { super(properties); this.block = block; }
    public bch d() { return block; }
}
