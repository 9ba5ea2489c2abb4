// Stand-in for the game's API (the host, not rebuilt): obfuscated container, anything a player can open (Container extends it).
package unnamed;

public interface acz {}
