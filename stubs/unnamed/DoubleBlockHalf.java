// Stand-in for the game's API (the host, not rebuilt): half of a two-block-tall block.
package unnamed;

public enum DoubleBlockHalf { UPPER, LOWER }
