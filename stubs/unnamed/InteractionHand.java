// Stand-in for the game's API (the host, not rebuilt): the hand a player uses.
package unnamed;

public enum InteractionHand implements Hand {
    MAIN_HAND, OFF_HAND
}
