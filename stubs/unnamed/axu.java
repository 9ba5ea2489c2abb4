// Stand-in for the game's API (the host, not rebuilt): obfuscated world reader view; World is the one implementation.
package unnamed;

public interface axu extends WorldReader {
    /** Whether pos is an empty (air) cell. */
    default boolean c(ej pos) { return isAirBlock(pos); }
}
