// Stand-in for the game's API (the host, not rebuilt): obfuscated integer property (IntegerProperty implements it).
package unnamed;

public interface bly {}
