// Stand-in for the game's API (the host, not rebuilt): hopper block entity: a 5-slot container that takes in what falls into its top.
package unnamed;

public class HopperBlockEntity extends bjj implements Hopper {

    public HopperBlockEntity() { super(5); }

    /**
     * An entity inside the block whose box meets the hollow top hands its stacks over when it is
     * itself a container: each stack goes in as far as the slots allow, the rest stays with it.
     */
    public void onEntityCollision(Entity entity) {
        if (pos == null || !(entity instanceof Container) || !isOverInside(entity)) return;
        Container source = (Container) entity;
        for (int i = 0; i < source.getContainerSize(); i++) {
            ItemStack stack = source.getItem(i);
            if (stack.isEmpty()) continue;
            add(stack);
            source.setItem(i, stack.isEmpty() ? ItemStack.EMPTY : stack);
        }
    }

    private boolean isOverInside(Entity entity) {
        AABB box = entity.getBoundingBox();
        for (AABB inside : INSIDE_SHAPE.toBoundingBoxList()) {
            if (inside.move(pos).intersects(box)) return true;
        }
        return false;
    }
}
