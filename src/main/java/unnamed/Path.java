/*
 * Holds a found route as a fixed array of nodes ordered from start to end, with nextIndex as a
 * cursor moved by advance and nodeCount as the logical length, which setNodeCount can shorten
 * without touching the array. isDone and lastNode go by nodeCount, while isSameAs compares the
 * whole array by coordinates only.
 */
package unnamed;

import javax.annotation.Nullable;

public class Path
{
    /** Contains the points in this path */
    private final Node[] nodes;

    private Node[] openNodes = new Node[0];

    private Node[] closedNodes = new Node[0];

    /** Target node of this path, may be null */
    private Node target;

    private int nextIndex;
    private int nodeCount;

    public Path(Node[] nodes)
    {
        this.nodes = nodes;
        this.nodeCount = nodes.length;
    }

    public void advance()
    {
        ++this.nextIndex;
    }

    /**
     * True once the cursor reaches nodeCount, so a shortened count ends the path early.
     */
    public boolean isDone()
    {
        return this.nextIndex >= this.nodeCount;
    }

    @Nullable
    public Node lastNode()
    {
        if (this.nodeCount > 0)
        {
            return this.nodes[this.nodeCount - 1];
        }
        else
        {
            return null;
        }
    }

    public Node getNode(int index)
    {
        return this.nodes[index];
    }

    public void setNode(int index, Node point)
    {
        this.nodes[index] = point;
    }

    public int getNodeCount()
    {
        return this.nodeCount;
    }

    public void setNodeCount(int nodeCount)
    {
        this.nodeCount = nodeCount;
    }

    public int getNextIndex()
    {
        return this.nextIndex;
    }

    public void setNextIndex(int nextIndex)
    {
        this.nextIndex = nextIndex;
    }

    /**
     * Returns a position in an entity-aware node
     */
    public Vec3 getEntityPositionAt(Entity entity, int index)
    {
        // Offsets the node's low corner by half the footprint width used in NodeEvaluator, e.g.
        // width 0.6 gives (int)1.6 = 1 and x 10 becomes 10.5, while width 1.4 gives 2 and x 10
        // becomes 11.0; y stays at the node's height.
        double d0 = (double)this.nodes[index].x + (double)((int)(entity.width + 1.0F)) * 0.5D;
        double d1 = (double)this.nodes[index].y;
        double d2 = (double)this.nodes[index].z + (double)((int)(entity.width + 1.0F)) * 0.5D;
        return new Vec3(d0, d1, d2);
    }

    /**
     * Returns a position in an entity-aware node
     */
    public Vec3 getEntityPosition(Entity entity)
    {
        return this.getEntityPositionAt(entity, this.nextIndex);
    }

    /**
     * Returns the next axis-aligned node's vector coordinates
     */
    public Vec3 getNextNodePosition()
    {
        // Uses raw block coordinates; callers need nextIndex below the array length.
        Node node = this.nodes[this.nextIndex];
        return new Vec3(node.x, node.y, node.z);
    }

    /**
     * Returns true if this path is the same as the supplied one
     */
    public boolean isSameAs(Path other)
    {
        // Node counts, cursors and costs are ignored; two paths match when both arrays have equal
        // length and each pair of nodes shares x, y and z.
        if (other == null)
        {
            return false;
        }
        else if (other.nodes.length != this.nodes.length)
        {
            return false;
        }
        else
        {
            for (int i = 0; i < this.nodes.length; ++i)
            {
                if (this.nodes[i].x != other.nodes[i].x ||
                    this.nodes[i].y != other.nodes[i].y ||
                    this.nodes[i].z != other.nodes[i].z)
                {
                    return false;
                }
            }

            return true;
        }
    }

    @Nullable
    public Node getTarget()
    {
        return this.target;
    }
}
