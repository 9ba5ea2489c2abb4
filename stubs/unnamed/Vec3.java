// Stand-in for the game's API (the host, not rebuilt): a 3D vector.
package unnamed;

public class Vec3 {
    public final double x, y, z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
