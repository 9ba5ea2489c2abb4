// Stand-in for the game's API (the host, not rebuilt): block material: solid, liquid, replaceable, and how pistons push it.
package unnamed;

public class Material {
    public static final Material AIR = new Material("air", false, false, true, PushReaction.NORMAL);
    public static final Material WATER = new Material("water", false, true, true, PushReaction.DESTROY);
    public static final Material PLANTS = new Material("plants", false, false, false, PushReaction.DESTROY);
    public static final Material REPLACEABLE_PLANT = new Material("replaceable_plant", false, false, true, PushReaction.DESTROY);
    public static final Material SNOW = new Material("snow", false, false, true, PushReaction.DESTROY);
    public static final Material FIRE = new Material("fire", false, false, true, PushReaction.DESTROY);
    public static final Material ROCK = new Material("rock", true, false, false, PushReaction.NORMAL);
    public static final Material WOOD = new Material("wood", true, false, false, PushReaction.NORMAL);
    public static final Material METAL = new Material("metal", true, false, false, PushReaction.NORMAL);
    public static final Material ICE = new Material("ice", true, false, false, PushReaction.NORMAL);
    private final String name;
    private final boolean solid, liquid, replaceable;
    private final PushReaction pushReaction;

    public Material(String name, boolean solid, boolean liquid, boolean replaceable, PushReaction pushReaction) {
        this.name = name;
        this.solid = solid;
        this.liquid = liquid;
        this.replaceable = replaceable;
        this.pushReaction = pushReaction;
    }
    public boolean isSolid() { return solid; }
    /**
     * This simply returns the solid flag, while the game keeps blocking motion as its own material
     * property.
     */
    public boolean blocksMovement() { return solid; }
    public boolean isLiquid() { return liquid; }
    public boolean isReplaceable() { return replaceable; }
    public PushReaction getPushReaction() { return pushReaction; }
    @Override public String toString() { return name; }
}
