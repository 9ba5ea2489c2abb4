// Stand-in for the game's API (the host, not rebuilt): obfuscated item registry constants.
package unnamed;

public class asz {
    public static final Item a = new Item(new Item.Properties());
    public static final Item ba = new Item(new Item.Properties());
}
