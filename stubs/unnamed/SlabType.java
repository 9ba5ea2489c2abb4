// Stand-in for the game's API (the host, not rebuilt): slab half.
package unnamed;

public enum SlabType { TOP, BOTTOM, DOUBLE }
