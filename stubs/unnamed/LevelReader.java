// Stand-in for the game's API (the host, not rebuilt): a world view name; same members as BlockGetter, implemented by World.
package unnamed;

public interface LevelReader extends BlockGetter {
}
