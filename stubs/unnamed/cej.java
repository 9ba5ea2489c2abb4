// Stand-in for the game's API (the host, not rebuilt): obfuscated voxel shape.
package unnamed;

public class cej extends VoxelShape {
    public cej(double x1, double y1, double z1, double x2, double y2, double z2) { super(x1, y1, z1, x2, y2, z2); }
    /** Moved copy. */
    public cej a(double dx, double dy, double dz) { return new cej(minX + dx, minY + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz); }
}
