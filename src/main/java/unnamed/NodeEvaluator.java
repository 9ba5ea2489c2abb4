/*
 * Base class for evaluators: prepare binds a level and a mob, clears the node cache and sizes the
 * mob's footprint, the search then asks for start, target and neighbour nodes, and done drops the
 * level and mob. Nodes are shared through the cache for the whole search, so flags and costs set
 * on them persist between neighbour queries until the next prepare.
 */
package unnamed;

/**
 * Abstract baseclass for Node evaluators, which determine information about adjacent points in a path and their costs.
 */
public abstract class NodeEvaluator
{
    /** The current world. */
    protected BlockGetter level;

    /** The current entity instance. */
    protected Mob entity;

    /** The node map cache. */
    protected final NodeMap<Node> nodeCache = new NodeMap<Node>();

    /** Used width of an entity (defaults to entity width + 1). */
    protected int entityWidth;

    /** Used height of an entity (defaults to entity height + 1). */
    protected int entityHeight;

    /** Used length of an entity (defaults to entity width + 1). */
    protected int entityLength;

    /** Whether the entity is able to open doors (default <tt>false</tt>). */
    protected boolean canOpenDoors;

    /** Whether the entity is able to pass through doors (default <tt>false</tt>). */
    protected boolean canPassDoors;

    /** Whether the entity is able to swim (default <tt>false</tt>). */
    protected boolean canSwim;

    /**
     * Prepare the node cache, the current level and entity.
     */
    public void prepare(BlockGetter level, Mob entity)
    {
        this.level = level;
        this.entity = entity;
        // Clearing here keeps closed flags and costs from one search out of the next.
        this.nodeCache.clear();

        // Sizes are rounded down after adding one, e.g. width 0.6 gives 1 and width 1.4 gives 2;
        // length reuses width, so the footprint is square.
        this.entityWidth = Mth.floor(entity.width + 1.0F);
        this.entityHeight = Mth.floor(entity.height + 1.0F);
        this.entityLength = Mth.floor(entity.width + 1.0F);
    }

    /**
     * Cleanup any references or resources used
     */
    public void done()
    {
        this.level = null;
        this.entity = null;
    }

    /**
     * Returns a mapped point or creates and adds one if not previously existing.
     */
    protected Node getOrCreateNode(int x, int y, int z)
    {
        // Nodes are keyed by Node.createHash, so repeat lookups for the same coordinates return
        // the same instance until prepare clears the cache.
        int i = Node.createHash(x, y, z);
        Node node = this.nodeCache.get(i);

        if (node == null)
        {
            node = new Node(x, y, z);
            this.nodeCache.put(i, node);
        }

        return node;
    }

    /**
     * Called once per search after prepare, as is getNodeAt for the target point.
     */
    public abstract Node getStart();

    public abstract Node getNodeAt(double x, double y, double z);

    /**
     * Fills the array with the nodes that can be extended to from the given node and returns their count
     */
    public abstract int getNeighbors(Node[] neighbors, Node node, Node target, float maxDistance);

    /**
     * Determines a PathPoints type based on it's surroundings and the current entities abilities
     */
    public abstract PathType getPathType(BlockGetter access, int x, int y, int z, Mob entity, int xSize, int ySize, int zSize, boolean canPassDoors, boolean canOpenDoors);

    /**
     * Determines a PathType based on a single block location.
     */
    public abstract PathType getPathTypeAt(BlockGetter access, int x, int y, int z);

    /**
     * Set the ability for this entity to open doors.
     */
    public void setCanOpenDoors(boolean canOpenDoors)
    {
        this.canOpenDoors = canOpenDoors;
    }

    /**
     * Set the ability for this entity to pass through doors.
     */
    public void setCanPassDoors(boolean canPassDoors)
    {
        this.canPassDoors = canPassDoors;
    }

    public void setCanSwim(boolean canSwim)
    {
        this.canSwim = canSwim;
    }

    public boolean canOpenDoors()
    {
        return canOpenDoors;
    }

    public boolean canPassDoors()
    {
        return canPassDoors;
    }

    public boolean canSwim()
    {
        return canSwim;
    }
}
