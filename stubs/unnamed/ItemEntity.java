// Stand-in for the game's API (the host, not rebuilt): a dropped item lying in the world; its one slot is the stack,
// so a block that collects from containers inside it (the hopper-like block) picks it up.
package unnamed;

public class ItemEntity extends Entity implements Container {
    private ItemStack stack;

    public ItemEntity(World level, double x, double y, double z, ItemStack stack) {
        super(level);
        setPosition(x, y, z);
        width = 0.25F;
        height = 0.25F;
        this.stack = stack;
    }

    @Override public int getContainerSize() { return 1; }
    @Override public ItemStack getItem(int slot) { return stack; }
    @Override public void setItem(int slot, ItemStack stack) { this.stack = stack; }
}
