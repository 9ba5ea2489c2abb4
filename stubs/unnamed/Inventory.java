// Stand-in for the game's API (the host, not rebuilt): an inventory name; a Container that can also take stacks in.
package unnamed;

public interface Inventory extends Container {
    /**
     * Puts the stack in: first onto slots holding the same item without a tag, up to the stack
     * limit, then into empty slots, at most a full stack each. The stack shrinks by what went in;
     * true if all of it did.
     */
    default boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        for (int i = 0; i < getContainerSize() && !stack.isEmpty(); i++) {
            ItemStack in = getItem(i);
            if (!in.isEmpty() && in.getItem() == stack.getItem() && !in.hasTag() && !stack.hasTag()) {
                int n = Math.min(stack.getCount(), in.getMaxStackSize() - in.getCount());
                if (n > 0) { in.grow(n); stack.shrink(n); }
            }
        }
        for (int i = 0; i < getContainerSize() && !stack.isEmpty(); i++) {
            if (getItem(i).isEmpty()) {
                ItemStack part = stack.copy();
                part.setCount(Math.min(stack.getCount(), stack.getMaxStackSize()));
                setItem(i, part);
                stack.shrink(part.getCount());
            }
        }
        return stack.isEmpty();
    }
}
