// Stand-in for the game's API (the host, not rebuilt): obfuscated render type.
package unnamed;

public enum bgn { INVISIBLE, MODEL, ENTITYBLOCK_ANIMATED }
