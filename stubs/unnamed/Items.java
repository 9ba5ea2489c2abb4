// Stand-in for the game's API (the host, not rebuilt): the item constants the mod reads.
package unnamed;

import java.util.*;

public class Items {
    static final Map<String, Item> BY_NAME = new HashMap<>();
    public static final Item AIR = item("air");
    public static final Item FLINT = item("flint");
    public static final Item FLINT_AND_STEEL = item("flint_and_steel");
    public static final Item PRISMARINE_CRYSTALS = item("prismarine_crystals");
    public static final Item SHEARS = item("shears");
    public static final Item SNOWBALL = item("snowball");
    public static final Item SWEET_BERRIES = item("sweet_berries");
    public static final Item WHEAT_SEEDS = item("wheat_seeds");

    private static Item item(String name) {
        // All of these stack to 64 here, unlike the game, where shears and flint and steel stack
        // to 1 and snowballs to 16.
        Item item = new Item(new Item.Properties());
        item.name = name;
        BY_NAME.put(name, item);
        return item;
    }
}
