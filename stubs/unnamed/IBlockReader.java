// Stand-in for the game's API (the host, not rebuilt): a world view name; World is the one implementation (the view names nest in one line so overloads on them resolve).
package unnamed;

public interface IBlockReader extends BlockReader {
}
