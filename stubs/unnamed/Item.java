// Stand-in for the game's API (the host, not rebuilt): an item kind; a block's item knows its block.
package unnamed;

public class Item implements ItemLike, ItemProvider, IItemProvider, axp {
    private final Block block;
    private final int maxStackSize;
    /** Name given by Items; block items use their block's. */
    String name;

    public Item(Properties properties) { this(null, properties); }
    public Item(Block block) { this(block, new Properties()); }
    protected Item(Block block, Properties properties) {
        this.block = block;
        this.maxStackSize = properties.maxStackSize;
    }

    /** Item properties; stacks hold up to 64. */
    public static class Properties {
        int maxStackSize = 64;
    }

    public int getMaxStackSize() { return maxStackSize; }
    @Override public Item asItem() { return this; }
    /** Registry id: the item's name, or its block's id. */
    public String getId() { return name != null ? name : block.registryName; }
    /** The item of a registry id (air when unknown). */
    public static Item byId(String id) {
        Item item = Items.BY_NAME.get(id);
        if (item != null) return item;
        Block block = Blocks.get(id);
        return block == null ? Items.AIR : block.asItem();
    }

    @Override
    public String toString() { return name != null ? name : block != null ? block.toString() : "item"; }
}
