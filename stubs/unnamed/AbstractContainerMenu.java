// Stand-in for the game's API (the host, not rebuilt): container menu; here only the comparator reading of a container.
package unnamed;

public abstract class AbstractContainerMenu {

    /**
     * A comparator's reading of a container: 0 when null or empty, else 1 plus 14 times the mean
     * fill of the slots (each slot's count over its stack limit), rounded down.
     */
    public static int getRedstoneSignalFromContainer(Container container) {
        if (container == null || container.getContainerSize() == 0) return 0;
        float fill = 0.0F;
        boolean any = false;
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack stack = container.getItem(i);
            if (!stack.isEmpty()) {
                fill += (float) stack.getCount() / stack.getMaxStackSize();
                any = true;
            }
        }
        return any ? (int) Math.floor(fill / container.getContainerSize() * 14.0F) + 1 : 0;
    }

    /** The reading of a block entity: 0 unless it is a container. */
    public static int getRedstoneSignalFromBlockEntity(BlockEntity blockEntity) {
        return blockEntity instanceof Container ? getRedstoneSignalFromContainer((Container) blockEntity) : 0;
    }
}
