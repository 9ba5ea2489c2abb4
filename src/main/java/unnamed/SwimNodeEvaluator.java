/*
 * Water-only evaluator: nodes stand for the low corner of the mob's footprint, and a neighbour is
 * accepted only when the footprint at that corner is water, or a breach cell when allowBreaching
 * is set. getOrCreateNode then drops types with a negative malus and charges 8 extra for cells
 * without fluid.
 */
package unnamed;

import javax.annotation.Nullable;

public class SwimNodeEvaluator extends NodeEvaluator
{
    private final boolean allowBreaching;

    public SwimNodeEvaluator(boolean allowBreaching)
    {
        this.allowBreaching = allowBreaching;
    }

    @Override
    public Node getStart()
    {
        // Uses the bounding box's minimum corner, matching getAreaPathType, which scans the
        // footprint upward and outward from the given coordinates.
        return super.getOrCreateNode(Mth.floor(this.entity.getBoundingBox().minX), Mth.floor(this.entity.getBoundingBox().minY + 0.5D), Mth.floor(this.entity.getBoundingBox().minZ));
    }

    @Override
    public Node getNodeAt(double x, double y, double z)
    {
        // Shifts the target back by half the width to get the footprint corner, e.g. x 10.5 with
        // width 0.9 gives floor(10.05) = 10; adding 0.5 to y rounds the height.
        return super.getOrCreateNode(Mth.floor(x - (double)(this.entity.width / 2.0F)), Mth.floor(y + 0.5D), Mth.floor(z - (double)(this.entity.width / 2.0F)));
    }

    @Override
    public int getNeighbors(Node[] neighbors, Node node, Node target, float maxDistance)
    {
        int i = 0;

        for (Direction direction : Direction.values())
        {
            // One candidate per Direction value, each a single step along its offsets;
            // getNodeIfSwimmable returns null for cells the footprint cannot enter.
            Node neighbor = this.getNodeIfSwimmable(node.x + direction.getStepX(), node.y + direction.getStepY(), node.z + direction.getStepZ());

            if (neighbor != null && !neighbor.closed && neighbor.distanceTo(target) < maxDistance)
            {
                neighbors[i++] = neighbor;
            }
        }

        return i;
    }

    @Override
    public PathType getPathType(BlockGetter level, int x, int y, int z, Mob entity, int xSize, int ySize, int zSize, boolean canPassDoors, boolean canOpenDoors)
    {
        return this.getPathTypeAt(level, x, y, z);
    }

    @Override
    public PathType getPathTypeAt(BlockGetter level, int x, int y, int z)
    {
        BlockPos blockpos = new BlockPos(x, y, z);
        FluidState fluidstate = level.getFluidState(blockpos);
        BlockState blockstate = level.getBlockState(blockpos);

        // A cell with no fluid whose block passes isPathfindable, checked at the position below,
        // and is air is BREACH; otherwise a water cell whose block is water-pathfindable is
        // WATER, and anything else BLOCKED.
        if (fluidstate.isEmpty() && blockstate.isPathfindable(level, blockpos.below(), PathComputationType.WATER) && blockstate.isAir())
        {
            return PathType.BREACH;
        }
        else
        {
            return fluidstate.is(FluidTags.WATER) && blockstate.isPathfindable(level, blockpos, PathComputationType.WATER) ? PathType.WATER : PathType.BLOCKED;
        }
    }

    @Nullable
    private Node getNodeIfSwimmable(int x, int y, int z)
    {
        PathType pathnodetype = this.getAreaPathType(x, y, z);
        // Returns null unless the type is WATER, or BREACH with allowBreaching set.
        return (!this.allowBreaching || pathnodetype != PathType.BREACH) && pathnodetype != PathType.WATER ? null : this.getOrCreateNode(x, y, z);
    }

    @Override
    @Nullable
    protected Node getOrCreateNode(int x, int y, int z)
    {
        Node node = null;
        PathType pathnodetype = this.getPathTypeAt(this.entity.level, x, y, z);
        float malus = this.entity.getPathfindingMalus(pathnodetype);

        if (malus >= 0.0F)
        {
            node = super.getOrCreateNode(x, y, z);
            node.type = pathnodetype;
            node.costMalus = Math.max(node.costMalus, malus);

            // Cells with no fluid get 8 added to the malus, which makes leaving the water far
            // costlier than swimming.
            if (this.level.getFluidState(new BlockPos(x, y, z)).isEmpty())
            {
                node.costMalus += 8.0F;
            }
        }

        if (pathnodetype == PathType.OPEN)
        {
            return node;
        }
        else
        {
            return node;
        }
    }

    private PathType getAreaPathType(int x, int y, int z)
    {
        BlockPos.MutableBlockPos blockposition = new BlockPos.MutableBlockPos();

        // Checks each cell of an entityWidth by entityHeight by entityLength box; the first cell
        // that is not water decides, giving BREACH if it passes the breach test and BLOCKED
        // otherwise.
        for (int i = x; i < x + this.entityWidth; ++i)
        {
            for (int j = y; j < y + this.entityHeight; ++j)
            {
                for (int k = z; k < z + this.entityLength; ++k)
                {
                    FluidState fluidstate = this.level.getFluidState(blockposition.set(i, j, k));
                    BlockState blockstate = this.level.getBlockState(blockposition.set(i, j, k));

                    if (fluidstate.isEmpty() && blockstate.isPathfindable(this.level, blockposition.below(), PathComputationType.WATER) && blockstate.isAir())
                    {
                        return PathType.BREACH;
                    }

                    if (!fluidstate.is(FluidTags.WATER))
                    {
                        return PathType.BLOCKED;
                    }
                }
            }
        }

        // After the loops the position holds the last cell the scan set, and that cell's block
        // decides between WATER and BLOCKED.
        BlockState blockstate1 = this.level.getBlockState(blockposition);

        if (blockstate1.isPathfindable(this.level, blockposition, PathComputationType.WATER))
        {
            return PathType.WATER;
        }
        else
        {
            return PathType.BLOCKED;
        }
    }
}
