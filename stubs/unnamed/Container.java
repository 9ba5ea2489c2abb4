// Stand-in for the game's API (the host, not rebuilt): a container of item stacks in numbered slots.
package unnamed;

public interface Container extends acz {
    int getContainerSize();
    ItemStack getItem(int slot);
    void setItem(int slot, ItemStack stack);

    default boolean isEmpty() {
        for (int i = 0; i < getContainerSize(); i++) if (!getItem(i).isEmpty()) return false;
        return true;
    }

    /**
     * A comparator's reading of a block entity: 0 for no container or an empty one, else 1 plus
     * 14 times the mean fill of the slots (each slot's count over its stack limit), rounded down.
     */
    static int calcRedstone(BlockEntity blockEntity) {
        if (!(blockEntity instanceof Container)) return 0;
        Container c = (Container) blockEntity;
        if (c.getContainerSize() == 0) return 0;
        float fill = 0.0F;
        boolean any = false;
        for (int i = 0; i < c.getContainerSize(); i++) {
            ItemStack stack = c.getItem(i);
            if (!stack.isEmpty()) {
                fill += (float) stack.getCount() / stack.getMaxStackSize();
                any = true;
            }
        }
        return any ? (int) Math.floor(fill / c.getContainerSize() * 14.0F) + 1 : 0;
    }
}
