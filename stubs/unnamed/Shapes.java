// Stand-in for the game's API (the host, not rebuilt): newer name of VoxelShapes.
package unnamed;

public class Shapes extends VoxelShapes {
    public static VoxelShape block() { return fullCube(); }

    /** The slice of shape lying on face d of the block cell, flattened onto that face. */
    public static VoxelShape getFaceShape(VoxelShape shape, Direction d) {
        java.util.List<AABB> out = new java.util.ArrayList<>();
        for (AABB b : shape.toBoundingBoxList()) {
            switch (d) {
                case DOWN: if (b.minY <= 0) out.add(new AABB(b.minX, 0, b.minZ, b.maxX, 0, b.maxZ)); break;
                case UP: if (b.maxY >= 1) out.add(new AABB(b.minX, 1, b.minZ, b.maxX, 1, b.maxZ)); break;
                case NORTH: if (b.minZ <= 0) out.add(new AABB(b.minX, b.minY, 0, b.maxX, b.maxY, 0)); break;
                case SOUTH: if (b.maxZ >= 1) out.add(new AABB(b.minX, b.minY, 1, b.maxX, b.maxY, 1)); break;
                case WEST: if (b.minX <= 0) out.add(new AABB(0, b.minY, b.minZ, 0, b.maxY, b.maxZ)); break;
                default: if (b.maxX >= 1) out.add(new AABB(1, b.minY, b.minZ, 1, b.maxY, b.maxZ)); break;
            }
        }
        return new VoxelShape(out);
    }
}
