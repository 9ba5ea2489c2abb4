// Stand-in for the game's API (the host, not rebuilt): drops a container's stacks into the world.
package unnamed;

public class InventoryHelper {

    /** Drops every non-empty stack of the container at pos and empties its slots. */
    public static void dropContents(World world, BlockPos pos, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack stack = container.getItem(i);
            if (!stack.isEmpty()) {
                world.dropItem(pos, stack);
                container.setItem(i, ItemStack.EMPTY);
            }
        }
    }

    public static void dropInventoryItems(World world, BlockPos pos, Container container) {
        dropContents(world, pos, container);
    }
}
