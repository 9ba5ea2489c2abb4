// Stand-in for the game's API (the host, not rebuilt): a living entity, holding an item in each hand.
package unnamed;

public class LivingEntity extends Entity implements aev {
    /** Main hand at 0, off hand at 1. */
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};

    public LivingEntity(World level) { super(level); }

    private static int index(Hand hand) { return hand == InteractionHand.OFF_HAND ? 1 : 0; }
    public ItemStack getItemInHand(Hand hand) { return hands[index(hand)]; }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public void setItemInHand(Hand hand, ItemStack stack) { hands[index(hand)] = stack == null ? ItemStack.EMPTY : stack; }
}
