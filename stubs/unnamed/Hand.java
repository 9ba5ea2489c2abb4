// Stand-in for the game's API (the host, not rebuilt): older name of InteractionHand; its values are the InteractionHand constants.
package unnamed;

public interface Hand extends adf {}
