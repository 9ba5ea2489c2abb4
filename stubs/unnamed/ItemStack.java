// Stand-in for the game's API (the host, not rebuilt): a count of one item with an optional tag (custom name, enchantments, block data).
package unnamed;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    public int getMaxStackSize() { return getItem().getMaxStackSize(); }

    public boolean hasTag() { return tag != null; }
    public CompoundTag getTag() { return tag; }
    public void setTag(CompoundTag tag) { this.tag = tag; }
    public CompoundTag getOrCreateTag() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }
    public void addTagElement(String key, CompoundTag value) { getOrCreateTag().put(key, value); }

    /** The custom name lives in the tag as display.Name. */
    public boolean hasCustomHoverName() { return tag != null && tag.getCompound("display").contains("Name"); }
    /**
     * Gives the stored name string as it is, while the game stores display.Name as JSON text and
     * returns a parsed text component.
     */
    public String getHoverName() { return hasCustomHoverName() ? tag.getCompound("display").getString("Name") : getItem().toString(); }
    public void setHoverName(String name) {
        CompoundTag display = getOrCreateTag().getCompound("display");
        if (name == null) display.remove("Name"); else display.putString("Name", name);
        tag.put("display", display);
    }
    public boolean hasDisplayName() { return hasCustomHoverName(); }
    public String getDisplayName() { return getHoverName(); }

    public ItemStack copy() {
        // An empty stack copies to a new empty stack here, while the game returns EMPTY.
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.copy();
        return copy;
    }

    @Override
    public String toString() { return getCount() + " " + getItem(); }
}
