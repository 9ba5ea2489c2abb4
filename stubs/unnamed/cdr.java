// Stand-in for the game's API (the host, not rebuilt): obfuscated 3D vector with fields b, c, d.
package unnamed;

public class cdr extends Vec3 {
    public final double b, c, d;
    public cdr(double x, double y, double z) { super(x, y, z); b = x; c = y; d = z; }
}
