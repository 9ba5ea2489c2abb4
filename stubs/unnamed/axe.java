// Stand-in for the game's API (the host, not rebuilt): obfuscated block getter view; World is the one implementation.
package unnamed;

public interface axe extends IBlockReader {
    /** Block state at pos. */
    default bkr a_(ej pos) { return getBlockState(pos); }
}
