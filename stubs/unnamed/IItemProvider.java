// Stand-in for the game's API (the host, not rebuilt): an item-like name; same as ItemLike.
package unnamed;

public interface IItemProvider extends ItemLike {}
