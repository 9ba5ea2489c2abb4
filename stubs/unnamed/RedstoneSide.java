// Stand-in for the game's API (the host, not rebuilt): wire side connection.
package unnamed;

public enum RedstoneSide { UP, SIDE, NONE }
