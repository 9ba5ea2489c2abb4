// Stand-in for the game's API (the host, not rebuilt): older name of InteractionHand; its values are the InteractionHand constants.
package unnamed;

public interface Hand extends adf {
    Hand MAIN_HAND = InteractionHand.MAIN_HAND, OFF_HAND = InteractionHand.OFF_HAND;
}
