// Stand-in for the game's API (the host, not rebuilt): obfuscated container, anything a player can open (Container extends it).
package unnamed;

public interface acz {
    /** A player opened it. */
    default void startOpen(Player player) {}
    /** A player closed it. */
    default void stopOpen(Player player) {}
}
