// Stand-in for the game's API (the host, not rebuilt): obfuscated rotation (Rotation implements it).
package unnamed;

public interface bgq {
    /** Rotated direction. */
    default ep a(Object direction) { return (ep) ((Rotation) this).rotate((Direction) direction); }
}
