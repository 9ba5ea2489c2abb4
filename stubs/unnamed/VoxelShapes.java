// Stand-in for the game's API (the host, not rebuilt): shape helpers (union, empty, full cube, boolean join).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class VoxelShapes {
    private static final VoxelShape EMPTY = new VoxelShape(new ArrayList<>());
    private static final VoxelShape FULL = create(0, 0, 0, 1, 1, 1);

    public static VoxelShape empty() { return EMPTY; }
    public static VoxelShape fullCube() { return FULL; }

    public static VoxelShape create(AABB box) { return create(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ); }
    public static VoxelShape create(double x1, double y1, double z1, double x2, double y2, double z2) {
        List<AABB> l = new ArrayList<>();
        l.add(new AABB(x1, y1, z1, x2, y2, z2));
        return new VoxelShape(l);
    }

    /**
     * This only puts all the boxes in one list and keeps any overlaps, while the game's or merges
     * them into one simplified shape.
     */
    public static VoxelShape or(VoxelShape first, VoxelShape... rest) {
        List<AABB> l = new ArrayList<>(first.toBoundingBoxList());
        for (VoxelShape s : rest) l.addAll(s.toBoundingBoxList());
        return new VoxelShape(l);
    }

    /**
     * Combines two shapes cell by cell on the grid made of every box edge, keeping the cells for
     * which op holds.
     */
    public static VoxelShape join(VoxelShape a, VoxelShape b, BooleanOp op) {
        // The game throws when op holds for two empty inputs, but this stub does not check, and it
        // returns unmerged grid cells.
        TreeSet<Double> xs = new TreeSet<>(), ys = new TreeSet<>(), zs = new TreeSet<>();
        for (VoxelShape s : new VoxelShape[] {a, b}) {
            for (AABB box : s.toBoundingBoxList()) {
                xs.add(box.minX); xs.add(box.maxX); ys.add(box.minY); ys.add(box.maxY); zs.add(box.minZ); zs.add(box.maxZ);
            }
        }
        Double[] x = xs.toArray(new Double[0]), y = ys.toArray(new Double[0]), z = zs.toArray(new Double[0]);
        List<AABB> out = new ArrayList<>();
        for (int i = 0; i + 1 < x.length; i++)
            for (int j = 0; j + 1 < y.length; j++)
                for (int k = 0; k + 1 < z.length; k++) {
                    double cx = (x[i] + x[i + 1]) / 2, cy = (y[j] + y[j + 1]) / 2, cz = (z[k] + z[k + 1]) / 2;
                    if (op.apply(inside(a, cx, cy, cz), inside(b, cx, cy, cz)))
                        out.add(new AABB(x[i], y[j], z[k], x[i + 1], y[j + 1], z[k + 1]));
                }
        return new VoxelShape(out);
    }

    private static boolean inside(VoxelShape s, double x, double y, double z) {
        for (AABB box : s.toBoundingBoxList()) if (box.contains(x, y, z)) return true;
        return false;
    }
}
