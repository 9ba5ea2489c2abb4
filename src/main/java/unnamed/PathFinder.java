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
        Node closest = start;
        int i = 0;

        // The pre-increment caps the loop at 199 expansions; hitting the cap or emptying the heap
        // ends the search with the best node so far.
        while (!this.openHeap.isEmpty() && ++i < 200)
        {
            Node current = this.openHeap.pop();

            if (current.equals(target))
            {
                closest = target;
                break;
            }

            // Tracks the node with the smallest Manhattan distance to the target so a partial path
            // can be returned.
            if (current.distanceManhattan(target) < closest.distanceManhattan(target))
            {
                closest = current;
            }

            current.closed = true;
            int neighborCount = this.nodeEvaluator.getNeighbors(this.neighbors, current, target, maxDistance);

            for (int k = 0; k < neighborCount; ++k)
            {
                Node neighbor = this.neighbors[k];
                // The step cost is the Manhattan distance between the nodes plus the neighbour's
                // malus, e.g. an edge diagonal with malus 1 costs 2 + 1 = 3; walkedDistance counts
                // distance only and must stay below maxDistance.
                float stepDistance = current.distanceManhattan(neighbor);
                neighbor.walkedDistance = current.walkedDistance + stepDistance;
                neighbor.costToTarget = stepDistance + neighbor.costMalus;
                float newGCost = current.gCost + neighbor.costToTarget;

                if (neighbor.walkedDistance < maxDistance && (!neighbor.isInHeap() || newGCost < neighbor.gCost))
                {
                    neighbor.cameFrom = current;
                    neighbor.gCost = newGCost;
                    // The heuristic adds the malus too; a node already in the heap is reordered
                    // with its new total, while a new one gets fCost set before insertion.
                    neighbor.hCost = neighbor.distanceManhattan(target) + neighbor.costMalus;

                    if (neighbor.isInHeap())
                    {
                        this.openHeap.update(neighbor, neighbor.gCost + neighbor.hCost);
                    }
                    else
                    {
                        neighbor.fCost = neighbor.gCost + neighbor.hCost;
                        this.openHeap.insert(neighbor);
                    }
                }
            }
        }

        // No node closer than the start was found, so there is no path.
        if (closest == start)
        {
            return null;
        }
        else
        {
            return this.reconstructPath(start, closest);
        }
    }

    /**
     * Counts the cameFrom chain, then fills the array from the end backwards, e.g. a chain end, b,
     * start gives a count of 3 and the array start, b, end.
     */
    private Path reconstructPath(Node sectionStart, Node sectionEnd)
    {
        int i = 1;
        Node node = sectionEnd;

        while (node.cameFrom != null)
        {
            ++i;
            node = node.cameFrom;
        }

        Node[] nodes = new Node[i];
        node = sectionEnd;
        --i;

        for (nodes[i] = sectionEnd; node.cameFrom != null; nodes[i] = node)
        {
            node = node.cameFrom;
            --i;
        }

        return new Path(nodes);
    }
}
