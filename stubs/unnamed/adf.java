// Stand-in for the game's API (the host, not rebuilt): obfuscated hand; Hand extends it, so the InteractionHand constants are adf values.
package unnamed;

public interface adf {}
