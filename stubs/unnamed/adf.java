// Stand-in for the game's API (the host, not rebuilt): obfuscated hand (InteractionHand implements it).
package unnamed;

public interface adf {}
