// Stand-in for the game's API (the host, not rebuilt): obfuscated boolean property (BooleanProperty implements it).
package unnamed;

public interface blq {}
