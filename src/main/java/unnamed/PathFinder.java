/*
 * Runs a bounded best-first search over nodes supplied by a NodeEvaluator. Both public entry
 * points reduce the goal to a point, then findPathInternal prepares the evaluator, asks it for
 * start and target nodes, searches, and calls done. The heap, closed set and neighbour buffer are
 * fields reused by every call, so an instance serves one search at a time. When the target is not
 * reached, the path leads to the closest node found.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

import javax.annotation.Nullable;

public class PathFinder
{
    /** The heap of open nodes */
    private final BinaryHeap openHeap = new BinaryHeap();

    /** The set of closed points */
    private final Set<Node> closedSet = Sets.newHashSet();

    /** Buffer for the neighbours of the node being expanded */
    private final Node[] neighbors = new Node[32];

    /** The evaluator that supplies the nodes of the search */
    private NodeEvaluator nodeEvaluator;

    public PathFinder(NodeEvaluator nodeEvaluator)
    {
        this.nodeEvaluator = nodeEvaluator;
    }

    /**
     * Creates a path from one entity to another within a maximum distance
     */
    @Nullable
    public Path findPath(BlockGetter level, Mob entity, Entity target, float maxDistance)
    {
        return this.findPathInternal(level, entity, target.x, target.getBoundingBox().minY, target.z, maxDistance);
    }

    /**
     * Creates a path from an entity to a specified location within a maximum distance
     */
    @Nullable
    public Path findPathToBlock(BlockGetter level, Mob entity, BlockPos pos, float maxDistance)
    {
        // Adding 0.5 aims at the centre of the block.
        return this.findPathInternal(level, entity, (float)(pos.getX()) + 0.5F, (float)(pos.getY()) + 0.5F, (float)(pos.getZ()) + 0.5F, maxDistance);
    }

    /**
     * Internal implementation of creating a path from an entity to a point
     */
    @Nullable
    private Path findPathInternal(BlockGetter level, Mob entity, double x, double y, double z, float maxDistance)
    {
        this.openHeap.clear();
        this.nodeEvaluator.prepare(level, entity);
        Node start = this.nodeEvaluator.getStart();
        Node target = this.nodeEvaluator.getNodeAt(x, y, z);
        Path path = this.search(start, target, maxDistance);
        this.nodeEvaluator.done();
        return path;
    }

    @Nullable
    private Path search(Node start, Node target, float maxDistance)
    {
        start.gCost = 0.0F;
        start.hCost = start.distanceManhattan(target);
        start.fCost = start.hCost;
        this.closedSet.clear();
        this.openHeap.clear();
        this.openHeap.insert(start);
        Node pathpoint = start;
        int i = 0;

        // The pre-increment caps the loop at 199 expansions; hitting the cap or emptying the heap
        // ends the search with the best node so far.
        while (!this.openHeap.isEmpty() && ++i < 200)
        {
            Node pathpoint1 = this.openHeap.pop();

            if (pathpoint1.equals(target))
            {
                pathpoint = target;
                break;
            }

            // Tracks the node with the smallest Manhattan distance to the target so a partial path
            // can be returned.
            if (pathpoint1.distanceManhattan(target) < pathpoint.distanceManhattan(target))
            {
                pathpoint = pathpoint1;
            }

            pathpoint1.closed = true;
            int neighborCount = this.nodeEvaluator.getNeighbors(this.neighbors, pathpoint1, target, maxDistance);

            for (int k = 0; k < neighborCount; ++k)
            {
                Node pathpoint2 = this.neighbors[k];
                // The step cost is the Manhattan distance between the nodes plus the neighbour's
                // malus, e.g. an edge diagonal with malus 1 costs 2 + 1 = 3; walkedDistance counts
                // distance only and must stay below maxDistance.
                float stepDistance = pathpoint1.distanceManhattan(pathpoint2);
                pathpoint2.walkedDistance = pathpoint1.walkedDistance + stepDistance;
                pathpoint2.costToTarget = stepDistance + pathpoint2.costMalus;
                float newGCost = pathpoint1.gCost + pathpoint2.costToTarget;

                if (pathpoint2.walkedDistance < maxDistance && (!pathpoint2.isInHeap() || newGCost < pathpoint2.gCost))
                {
                    pathpoint2.cameFrom = pathpoint1;
                    pathpoint2.gCost = newGCost;
                    // The heuristic adds the malus too; a node already in the heap is reordered
                    // with its new total, while a new one gets fCost set before insertion.
                    pathpoint2.hCost = pathpoint2.distanceManhattan(target) + pathpoint2.costMalus;

                    if (pathpoint2.isInHeap())
                    {
                        this.openHeap.update(pathpoint2, pathpoint2.gCost + pathpoint2.hCost);
                    }
                    else
                    {
                        pathpoint2.fCost = pathpoint2.gCost + pathpoint2.hCost;
                        this.openHeap.insert(pathpoint2);
                    }
                }
            }
        }

        // No node closer than the start was found, so there is no path.
        if (pathpoint == start)
        {
            return null;
        }
        else
        {
            return this.reconstructPath(start, pathpoint);
        }
    }

    /**
     * Counts the cameFrom chain, then fills the array from the end backwards, e.g. a chain end, b,
     * start gives a count of 3 and the array start, b, end.
     */
    private Path reconstructPath(Node sectionStart, Node sectionEnd)
    {
        int i = 1;
        Node pathpoint = sectionEnd;

        while (pathpoint.cameFrom != null)
        {
            ++i;
            pathpoint = pathpoint.cameFrom;
        }

        Node[] apathpoint = new Node[i];
        pathpoint = sectionEnd;
        --i;

        for (apathpoint[i] = sectionEnd; pathpoint.cameFrom != null; apathpoint[i] = pathpoint)
        {
            pathpoint = pathpoint.cameFrom;
            --i;
        }

        return new Path(apathpoint);
    }
}
