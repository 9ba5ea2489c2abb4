// Stand-in for the game's API (the host, not rebuilt): obfuscated world reader view; World is the one implementation.
package unnamed;

public interface axu extends WorldReader {
    /** Whether pos is in the loaded, buildable height. */
    default boolean c(ej pos) { return pos.getY() >= 0 && pos.getY() < 256; }
}
