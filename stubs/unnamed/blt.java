// Stand-in for the game's API (the host, not rebuilt): obfuscated direction property (DirectionProperty implements it).
package unnamed;

public interface blt {}
