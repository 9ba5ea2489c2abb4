// Stand-in for the game's API (the host, not rebuilt): a block entity that the world ticks once every game tick.
package unnamed;

public interface ITickable {
    /** One game tick of the block entity. */
    void tick();
}
