// Stand-in for the game's API (the host, not rebuilt): obfuscated container given to a player to open.
package unnamed;

public interface acz {}
