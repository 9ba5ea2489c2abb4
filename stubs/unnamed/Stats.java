// Stand-in for the game's API (the host, not rebuilt): the statistics the mod awards.
package unnamed;

public class Stats {
    public static final Stat.Type<Block> BLOCK_MINED = new Stat.Type<>("mined");
    public static final Stat.Type<Item> ITEM_TYPE = new Stat.Type<>("item_type");
    /** The item that ITEM_TYPE is read for. */
    public static final Item ITEM_BASE = new Item(new Item.Properties());
    public static final Stat<Void> INSPECT_HOPPER = new Stat<>("inspect_hopper");
    public static final Stat<Void> OPEN_SHULKER_BOX = new Stat<>("open_shulker_box");
}
