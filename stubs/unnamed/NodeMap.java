// Stand-in for the game's API (the host, not rebuilt): the node cache of an evaluator, keyed by Node.createHash.
package unnamed;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

public class NodeMap<T>
{
    private final Int2ObjectOpenHashMap<T> map = new Int2ObjectOpenHashMap<T>();

    public T get(int key)
    {
        return this.map.get(key);
    }

    public T put(int key, T value)
    {
        return this.map.put(key, value);
    }

    public void clear()
    {
        this.map.clear();
    }
}
