// Stand-in for the game's API (the host, not rebuilt): obfuscated name of Direction; the Direction enum implements it, so its values are ep.
package unnamed;

public interface ep {
    ep DOWN = Direction.DOWN, UP = Direction.UP, NORTH = Direction.NORTH,
       SOUTH = Direction.SOUTH, WEST = Direction.WEST, EAST = Direction.EAST;

    static ep[] values() { return Direction.values(); }
    /** Opposite direction. */
    ep d();
}
