// Stand-in for the game's API (the host, not rebuilt): path cell types with their default malus (negative = impassable).
package unnamed;

/**
 * Declaration order matters: the evaluators merge a footprint's types by iterating an EnumSet, so
 * the first impassable type in this order wins, and among equal maluses the later constant wins
 * (e.g. WATER_BORDER over WATER, DANGER_FIRE over WATER). LAND, WATER and AIR also serve as the
 * movement kinds that the older canPathThrough/isPathfindable overrides switch on (SlabBlock,
 * SnowLayerBlock, FenceGate, PressurePlateBlock); LAND and AIR never rate a cell.
 */
public enum PathType
{
    BLOCKED(-1.0F),
    OPEN(0.0F),
    WALKABLE(0.0F),
    TRAPDOOR(0.0F),
    FENCE(-1.0F),
    LAVA(-1.0F),
    WATER(8.0F),
    WATER_BORDER(8.0F),
    RAIL(0.0F),
    DANGER_FIRE(8.0F),
    DAMAGE_FIRE(-1.0F),
    DANGER_CACTUS(8.0F),
    DAMAGE_CACTUS(-1.0F),
    DOOR_OPEN(0.0F),
    DOOR_WOOD_CLOSED(-1.0F),
    DOOR_IRON_CLOSED(-1.0F),
    BREACH(4.0F),
    LAND(0.0F),
    AIR(0.0F);

    private final float malus;

    PathType(float malus)
    {
        this.malus = malus;
    }

    public float getMalus()
    {
        return this.malus;
    }
}
