// Stand-in for the game's API (the host, not rebuilt): obfuscated mirror (Mirror implements it).
package unnamed;

public interface bfo {
    /** Rotation that mirrors the given direction. */
    default bgq a(Object direction) { return (bgq) ((Mirror) this).getRotation((Direction) direction); }
}
