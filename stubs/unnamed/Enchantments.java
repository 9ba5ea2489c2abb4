// Stand-in for the game's API (the host, not rebuilt): the enchantments the mod reads, by id.
package unnamed;

public enum Enchantments {
    FORTUNE("fortune"), SILK_TOUCH("silk_touch");

    public final String id;

    Enchantments(String id) { this.id = id; }
}
