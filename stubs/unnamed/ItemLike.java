// Stand-in for the game's API (the host, not rebuilt): anything that names an item (items and blocks).
package unnamed;

public interface ItemLike {
    Item asItem();
}
