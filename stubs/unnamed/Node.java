// Stand-in for the game's API (the host, not rebuilt): a path node (grid cell with search costs).
package unnamed;

public class Node
{
    public final int x;
    public final int y;
    public final int z;
    private final int hash;
    /** Position in the open heap, -1 when not in it. */
    int heapIdx = -1;
    /** Cost from the start. */
    public float gCost;
    /** Estimated cost to the target. */
    public float hCost;
    /** gCost + hCost, the heap's ordering key. */
    public float fCost;
    /** Cost of the last step into this node. */
    public float costToTarget;
    public float walkedDistance;
    public float costMalus;
    public boolean closed;
    public Node cameFrom;
    public PathType type = PathType.BLOCKED;

    public Node(int x, int y, int z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.hash = createHash(x, y, z);
    }

    /** Packs the coordinates into one int: y in 8 bits, x and z in 15 bits each, plus their signs. */
    public static int createHash(int x, int y, int z)
    {
        return y & 255 | (x & 32767) << 8 | (z & 32767) << 24 | (x < 0 ? Integer.MIN_VALUE : 0) | (z < 0 ? 32768 : 0);
    }

    public float distanceTo(Node other)
    {
        float dx = (float)(other.x - this.x);
        float dy = (float)(other.y - this.y);
        float dz = (float)(other.z - this.z);
        return (float)Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public float distanceManhattan(Node other)
    {
        return (float)(Math.abs(other.x - this.x) + Math.abs(other.y - this.y) + Math.abs(other.z - this.z));
    }

    public boolean isInHeap()
    {
        return this.heapIdx >= 0;
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof Node))
        {
            return false;
        }
        Node n = (Node)o;
        return this.hash == n.hash && this.x == n.x && this.y == n.y && this.z == n.z;
    }

    @Override
    public int hashCode()
    {
        return this.hash;
    }

    @Override
    public String toString()
    {
        return this.x + ", " + this.y + ", " + this.z;
    }
}
