// Stand-in for the game's API (the host, not rebuilt): obfuscated container block entity: numbered item slots and a custom name.
package unnamed;

public class bjj extends bix implements Inventory {
    private final ItemStack[] items;
    private String customName;

    /** A container of 9 slots. */
    public bjj() { this(9); }

    protected bjj(int size) {
        items = new ItemStack[size];
        java.util.Arrays.fill(items, ItemStack.EMPTY);
    }

    /** Sets the custom name copied from the stack. */
    public void a(Object name) { setCustomName(name == null ? null : name.toString()); }

    public void setCustomName(String name) { this.customName = name; }
    public String getCustomName() { return customName; }

    @Override
    public int getContainerSize() { return items.length; }

    @Override
    public ItemStack getItem(int slot) { return items[slot]; }

    /** Puts the stack in the slot and marks the entity changed. */
    @Override
    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack == null ? ItemStack.EMPTY : stack;
        setChanged();
    }
}
