// Stand-in for the game's API (the host, not rebuilt): a block shape held as a list of boxes in block units (0..1).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VoxelShape {
    private final List<AABB> boxes;

    public VoxelShape(List<AABB> boxes) { this.boxes = Collections.unmodifiableList(new ArrayList<>(boxes)); }

    public boolean isEmpty() { return boxes.isEmpty(); }
    public List<AABB> toBoundingBoxList() { return boxes; }

    /** Smallest box holding every part; throws for the empty shape. */
    public AABB getBoundingBox() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        AABB b = boxes.get(0);
        for (AABB o : boxes) b = b.union(o);
        return b;
    }
    public AABB bounds() { return getBoundingBox(); }
    /** Highest coordinate along an axis. */
    public double max(Direction.Axis axis) {
        AABB b = getBoundingBox();
        return axis == Direction.Axis.X ? b.maxX : axis == Direction.Axis.Y ? b.maxY : b.maxZ;
    }

    public VoxelShape withOffset(double dx, double dy, double dz) {
        List<AABB> out = new ArrayList<>();
        for (AABB b : boxes) out.add(b.move(dx, dy, dz));
        return new VoxelShape(out);
    }
}
