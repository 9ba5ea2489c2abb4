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
    static int calcRedstone(BlockEntity blockEntity) { return AbstractContainerMenu.getRedstoneSignalFromBlockEntity(blockEntity); }
}
