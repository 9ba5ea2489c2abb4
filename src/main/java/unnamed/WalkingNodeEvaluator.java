/*
 * Land-walking node evaluator for the path search: it picks the start node from the mob's feet,
 * maps the target point to a block node, and expands each node into face and edge-diagonal
 * neighbours. Each neighbour goes through getOrCreateNode, which asks getPathType for the type
 * over the mob's footprint and drops cells whose malus for that type is negative. getPathTypeAt
 * classifies a single block partly by what lies beneath it. The methods read the entity bound by
 * prepare, and done writes back the water malus that prepare saved.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.EnumSet;
import java.util.Set;

import javax.annotation.Nullable;

public class WalkingNodeEvaluator extends WalkNodeEvaluator
{
    /**
     * Saves the mob's current water malus so done can write the same value back once the search
     * ends.
     */
    @Override
    public void prepare(BlockGetter level, Mob entity)
    {
        super.prepare(level, entity);

        this.waterMalus = entity.getPathfindingMalus(PathType.WATER);
    }

    /**
     * Puts back the water malus saved by prepare; this happens before super.done is called.
     */
    @Override
    public void done()
    {
        entity.setPathfindingMalus(PathType.WATER, waterMalus);

        super.done();
    }

    @Override
    public Node getStart()
    {
        int i;
        // A swimming mob in water starts at the bottom of its bounding box and moves up the block
        // column while the block there is water; otherwise the feet height is rounded to the nearest
        // block, e.g. minY 64.6 gives 65 and 64.4 gives 64.
        if (this.canSwim() && this.entity.isInWater())
        {
            i = (int)this.entity.getBoundingBox().minY;
            BlockPos.MutableBlockPos blockposition_mutableblockposition = new BlockPos.MutableBlockPos(Mth.floor(this.entity.x), i, Mth.floor(this.entity.z));

            for (Block block = this.level.getBlockState(blockposition_mutableblockposition).getBlock(); block == Blocks.WATER;
                 block = this.level.getBlockState(blockposition_mutableblockposition).getBlock())
            {
                ++i;
                blockposition_mutableblockposition.set(Mth.floor(this.entity.x), i, Mth.floor(this.entity.z));
            }
        }
        else
        {
            i = Mth.floor(this.entity.getBoundingBox().minY + 0.5D);
        }

        // The horizontal cell comes from the entity's own block position, the height from i above.
        BlockPos blockposition = new BlockPos(this.entity);
        PathType pathtype = this.getPathTypeAt(this.entity, blockposition.getX(), i, blockposition.getZ());

        // A negative malus means the mob may not use the centre cell, so the four bottom corners
        // of the bounding box are tried instead. The set drops corners that share a block, e.g. a
        // box lying inside one block yields one entry. The first corner with a non-negative malus
        // wins, and HashSet iteration order decides which among several.
        if (this.entity.getPathfindingMalus(pathtype) < 0.0F)
        {
            Set<BlockPos> set = Sets.newHashSet();
            set.add(new BlockPos(this.entity.getBoundingBox().minX, i, this.entity.getBoundingBox().minZ));
            set.add(new BlockPos(this.entity.getBoundingBox().minX, i, this.entity.getBoundingBox().maxZ));
            set.add(new BlockPos(this.entity.getBoundingBox().maxX, i, this.entity.getBoundingBox().minZ));
            set.add(new BlockPos(this.entity.getBoundingBox().maxX, i, this.entity.getBoundingBox().maxZ));

            for (BlockPos pos : set)
            {
                PathType pathtype1 = this.getPathTypeAtPos(this.entity, pos);

                if (this.entity.getPathfindingMalus(pathtype1) >= 0.0F)
                {
                    return super.getOrCreateNode(pos.getX(), pos.getY(), pos.getZ());
                }
            }
        }

        // Used when the centre cell is passable or no corner is; the call goes to the superclass
        // version, so this class's malus check is not applied to the start node.
        return super.getOrCreateNode(blockposition.getX(), i, blockposition.getZ());
    }

    /**
     * Floors the target point to its block and uses the superclass lookup directly, so the target
     * node is created even where this class's malus check would refuse it.
     */
    @Override
    public Node getNodeAt(double x, double y, double z)
    {
        return super.getOrCreateNode(Mth.floor(x), Mth.floor(y), Mth.floor(z));
    }

    /**
     * Produces up to 18 entries, six face neighbours and twelve edge diagonals, which fits the
     * 32-slot buffer the path finder passes in. Each entry must be non-null, not yet closed and
     * nearer the target than maxDistance.
     */
    @Override
    public int getNeighbors(Node[] neighbors, Node node, Node target, float maxDistance)
    {
        int i = 0;

        // These calls go through the override below, which returns null for cells whose malus for
        // this mob is negative.
        Node southNode = this.getOrCreateNode(node.x, node.y, node.z + 1);
        Node westNode = this.getOrCreateNode(node.x - 1, node.y, node.z);
        Node eastNode = this.getOrCreateNode(node.x + 1, node.y, node.z);
        Node northNode = this.getOrCreateNode(node.x, node.y, node.z - 1);
        Node upNode = this.getOrCreateNode(node.x, node.y + 1, node.z);
        Node downNode = this.getOrCreateNode(node.x, node.y - 1, node.z);

        if (southNode != null && !southNode.closed && southNode.distanceTo(target) < maxDistance)
        {
            neighbors[i++] = southNode;
        }

        if (westNode != null && !westNode.closed && westNode.distanceTo(target) < maxDistance)
        {
            neighbors[i++] = westNode;
        }

        if (eastNode != null && !eastNode.closed && eastNode.distanceTo(target) < maxDistance)
        {
            neighbors[i++] = eastNode;
        }

        if (northNode != null && !northNode.closed && northNode.distanceTo(target) < maxDistance)
        {
            neighbors[i++] = northNode;
        }

        if (upNode != null && !upNode.closed && upNode.distanceTo(target) < maxDistance)
        {
            neighbors[i++] = upNode;
        }

        if (downNode != null && !downNode.closed && downNode.distanceTo(target) < maxDistance)
        {
            neighbors[i++] = downNode;
        }

        // Each flag is true when the face neighbour on that side is missing or carries a non-zero
        // malus; a walkable node always has at least 1 added to its malus, so it sets its flag.
        boolean northFree = northNode == null || northNode.costMalus != 0.0F;
        boolean southFree = southNode == null || southNode.costMalus != 0.0F;
        boolean eastFree = eastNode == null || eastNode.costMalus != 0.0F;
        boolean westFree = westNode == null || westNode.costMalus != 0.0F;
        boolean upFree = upNode == null || upNode.costMalus != 0.0F;
        boolean downFree = downNode == null || downNode.costMalus != 0.0F;

        // An edge diagonal is tried only when the flags of both face neighbours it lies between
        // are set, e.g. x-1,z-1 needs the z-1 and x-1 flags; if either of those neighbours is a
        // node with zero malus, the diagonal is skipped.
        if (northFree && westFree)
        {
            Node northWestNode = this.getOrCreateNode(node.x - 1, node.y, node.z - 1);

            if (northWestNode != null && !northWestNode.closed && northWestNode.distanceTo(target) < maxDistance)
            {
                neighbors[i++] = northWestNode;
            }
        }

        if (northFree && eastFree)
        {
            Node northEastNode = this.getOrCreateNode(node.x + 1, node.y, node.z - 1);

            if (northEastNode != null && !northEastNode.closed && northEastNode.distanceTo(target) < maxDistance)
            {
                neighbors[i++] = northEastNode;
            }
        }

        if (southFree && westFree)
        {
            Node southWestNode = this.getOrCreateNode(node.x - 1, node.y, node.z + 1);

            if (southWestNode != null && !southWestNode.closed && southWestNode.distanceTo(target) < maxDistance)
            {
                neighbors[i++] = southWestNode;
            }
        }

        if (southFree && eastFree)
        {
            Node southEastNode = this.getOrCreateNode(node.x + 1, node.y, node.z + 1);

            if (southEastNode != null && !southEastNode.closed && southEastNode.distanceTo(target) < maxDistance)
            {
                neighbors[i++] = southEastNode;
            }
        }

        // The same rule pairs a horizontal face flag with the up flag here and with the down flag
        // further on, giving the eight vertical diagonals.
        if (northFree && upFree)
        {
            Node upNorthNode = this.getOrCreateNode(node.x, node.y + 1, node.z - 1);

            if (upNorthNode != null && !upNorthNode.closed && upNorthNode.distanceTo(target) < maxDistance)
            {
                neighbors[i++] = upNorthNode;
            }
        }

        if (southFree && upFree)
        {
            Node upSouthNode = this.getOrCreateNode(node.x, node.y + 1, node.z + 1);

            if (upSouthNode != null && !upSouthNode.closed && upSouthNode.distanceTo(target) < maxDistance)
            {
                neighbors[i++] = upSouthNode;
            }
        }

        if (eastFree && upFree)
        {
            Node upEastNode = this.getOrCreateNode(node.x + 1, node.y + 1, node.z);

            if (upEastNode != null && !upEastNode.closed && upEastNode.distanceTo(target) < maxDistance)
            {
                neighbors[i++] = upEastNode;
            }
        }

        if (westFree && upFree)
        {
            Node upWestNode = this.getOrCreateNode(node.x - 1, node.y + 1, node.z);

            if (upWestNode != null && !upWestNode.closed && upWestNode.distanceTo(target) < maxDistance)
            {
                neighbors[i++] = upWestNode;
            }
        }

        if (northFree && downFree)
        {
            Node downNorthNode = this.getOrCreateNode(node.x, node.y - 1, node.z - 1);

            if (downNorthNode != null && !downNorthNode.closed && downNorthNode.distanceTo(target) < maxDistance)
            {
                neighbors[i++] = downNorthNode;
            }
        }

        if (southFree && downFree)
        {
            Node downSouthNode = this.getOrCreateNode(node.x, node.y - 1, node.z + 1);

            if (downSouthNode != null && !downSouthNode.closed && downSouthNode.distanceTo(target) < maxDistance)
            {
                neighbors[i++] = downSouthNode;
            }
        }

        if (eastFree && downFree)
        {
            Node downEastNode = this.getOrCreateNode(node.x + 1, node.y - 1, node.z);

            if (downEastNode != null && !downEastNode.closed && downEastNode.distanceTo(target) < maxDistance)
            {
                neighbors[i++] = downEastNode;
            }
        }

        if (westFree && downFree)
        {
            Node downWestNode = this.getOrCreateNode(node.x - 1, node.y - 1, node.z);

            if (downWestNode != null && !downWestNode.closed && downWestNode.distanceTo(target) < maxDistance)
            {
                neighbors[i++] = downWestNode;
            }
        }

        // i counts the filled slots; entries past it keep whatever earlier calls left there.
        return i;
    }

    /**
     * Returns null when the mob's malus for the cell's type is negative. Otherwise it fetches the
     * node through the superclass, records the type and raises its malus to at least that of the
     * type, adding one more for WALKABLE cells, e.g. a node at 0 with a walkable malus of 0 ends
     * at 1.
     */
    @Override
    @Nullable
    protected Node getOrCreateNode(int x, int y, int z)
    {
        Node node = null;
        PathType pathnodetype = this.getPathTypeAt(this.entity, x, y, z);
        float f = this.entity.getPathfindingMalus(pathnodetype);

        if (f >= 0.0F)
        {
            node = super.getOrCreateNode(x, y, z);
            node.type = pathnodetype;
            node.costMalus = Math.max(node.costMalus, f);

            if (pathnodetype == PathType.WALKABLE)
            {
                ++node.costMalus;
            }
        }

        if (pathnodetype != PathType.OPEN && pathnodetype != PathType.WALKABLE)
        {
            return node;
        }
        else
        {
            return node;
        }
    }

    /**
     * Combines the types found over the mob's footprint: the twelve-argument getPathType fills the set and returns
     * a type for the area as a whole. A fence anywhere wins; otherwise the first type with a
     * negative malus is returned at once, in enum declaration order, since EnumSet iterates that
     * way.
     */
    @Override
    public PathType getPathType(BlockGetter level, int x, int y, int z, Mob entity, int xSize, int ySize, int zSize, boolean canPassDoors, boolean canOpenDoors)
    {
        EnumSet<PathType> enumset = EnumSet.noneOf(PathType.class);
        PathType pathtype = PathType.BLOCKED;
        BlockPos blockposition = new BlockPos(entity);
        pathtype = this.getPathType(level, x, y, z, xSize, ySize, zSize, canPassDoors, canOpenDoors, enumset, pathtype, blockposition);

        if (enumset.contains(PathType.FENCE))
        {
            return PathType.FENCE;
        }
        else
        {
            // Starts from BLOCKED and keeps the type with the highest malus; with >= a later type
            // in enum order replaces an equal one. An empty set leaves BLOCKED unless the OPEN
            // rule below applies.
            PathType pathtype2 = PathType.BLOCKED;

            for (PathType pathtype1 : enumset)
            {
                if (entity.getPathfindingMalus(pathtype1) < 0.0F)
                {
                    return pathtype1;
                }

                if (entity.getPathfindingMalus(pathtype1) >= entity.getPathfindingMalus(pathtype2))
                {
                    pathtype2 = pathtype1;
                }
            }

            // OPEN is kept only when the area type is OPEN and the worst malus found is exactly 0.
            if (pathtype == PathType.OPEN && entity.getPathfindingMalus(pathtype2) == 0.0F)
            {
                return PathType.OPEN;
            }
            else
            {
                return pathtype2;
            }
        }
    }

    @Override
    public PathType getPathTypeAt(BlockGetter level, int x, int y, int z)
    {
        // An open cell is reclassified from the block beneath it; y >= 1 keeps the lookup at y - 1
        // at zero or above.
        PathType pathtype = this.getBlockPathType(level, x, y, z);

        if (pathtype == PathType.OPEN && y >= 1)
        {
            Block block = level.getBlockState(new BlockPos(x, y - 1, z)).getBlock();
            PathType pathtype1 = this.getBlockPathType(level, x, y - 1, z);

            // Fire, lava or a cactus block beneath makes the cell DAMAGE_FIRE; a DAMAGE_CACTUS
            // type beneath is copied; a cell beneath that is not walkable, open or water makes
            // this one WALKABLE, and otherwise it stays OPEN.
            if (pathtype1 != PathType.DAMAGE_FIRE && block != Blocks.CACTUS && pathtype1 != PathType.LAVA)
            {
                if (pathtype1 == PathType.DAMAGE_CACTUS)
                {
                    pathtype = PathType.DAMAGE_CACTUS;
                }
                else
                {
                    pathtype = pathtype1 != PathType.WALKABLE && pathtype1 != PathType.OPEN && pathtype1 != PathType.WATER ? PathType.WALKABLE : PathType.OPEN;
                }
            }
            else
            {
                pathtype = PathType.DAMAGE_FIRE;
            }
        }

        // applyDangerNeighbors runs last and may replace the type chosen above.
        pathtype = this.applyDangerNeighbors(level, x, y, z, pathtype);
        return pathtype;
    }

    private PathType getPathTypeAtPos(Mob entity, BlockPos pos)
    {
        return this.getPathTypeAt(entity, pos.getX(), pos.getY(), pos.getZ());
    }

    /**
     * Passes the footprint sizes set in prepare and the door flags to getPathType, so each cell
     * check in this class covers the whole mob rather than one block.
     */
    private PathType getPathTypeAt(Mob entity, int x, int y, int z)
    {
        return this.getPathType(this.level, x, y, z, entity, this.entityWidth, this.entityHeight, this.entityLength, this.canPassDoors(), this.canOpenDoors());
    }
}
