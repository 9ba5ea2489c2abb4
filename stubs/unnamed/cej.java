// Stand-in for the game's API (the host, not rebuilt): obfuscated voxel shape; a name of VoxelShape.
package unnamed;

import java.util.*;

public class cej extends VoxelShape {
    public cej(List<AABB> boxes) { super(boxes); }
    public static cej of(VoxelShape shape) { return shape instanceof cej ? (cej) shape : new cej(shape.toBoundingBoxList()); }
    /** Moved copy. */
    public cej a(double dx, double dy, double dz) { return of(withOffset(dx, dy, dz)); }
}
