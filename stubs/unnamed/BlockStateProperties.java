// Stand-in for the game's API (the host, not rebuilt): the shared block-state properties. Blocks that use the same
// name share one property object, so a value written under one block's constant reads back under another's.
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public class BlockStateProperties {
    public static final DirectionProperty FACING = DirectionProperty.create("facing");
    /** Down or one of the four horizontal directions (never up). */
    public static final DirectionProperty HOPPER_FACING = DirectionProperty.create("facing",
            Direction.DOWN, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    public static final EnumProperty<Direction.Axis> AXIS = EnumProperty.create("axis", Direction.Axis.class);

    public static final BooleanProperty NORTH = BooleanProperty.create("north");
    public static final BooleanProperty EAST = BooleanProperty.create("east");
    public static final BooleanProperty SOUTH = BooleanProperty.create("south");
    public static final BooleanProperty WEST = BooleanProperty.create("west");
    public static final BooleanProperty UP = BooleanProperty.create("up");
    public static final BooleanProperty DOWN = BooleanProperty.create("down");
    /** The six side flags above, by the side they name. */
    public static final Map<Direction, BooleanProperty> PROPERTY_BY_DIRECTION;
    static {
        Map<Direction, BooleanProperty> m = new EnumMap<>(Direction.class);
        m.put(Direction.NORTH, NORTH);
        m.put(Direction.EAST, EAST);
        m.put(Direction.SOUTH, SOUTH);
        m.put(Direction.WEST, WEST);
        m.put(Direction.UP, UP);
        m.put(Direction.DOWN, DOWN);
        PROPERTY_BY_DIRECTION = Collections.unmodifiableMap(m);
    }

    public static final EnumProperty<RedstoneSide> NORTH_REDSTONE = EnumProperty.create("north", RedstoneSide.class);
    public static final EnumProperty<RedstoneSide> EAST_REDSTONE = EnumProperty.create("east", RedstoneSide.class);
    public static final EnumProperty<RedstoneSide> SOUTH_REDSTONE = EnumProperty.create("south", RedstoneSide.class);
    public static final EnumProperty<RedstoneSide> WEST_REDSTONE = EnumProperty.create("west", RedstoneSide.class);

    public static final BooleanProperty WATERLOGGED = BooleanProperty.create("waterlogged");
    public static final BooleanProperty POWERED = BooleanProperty.create("powered");
    public static final BooleanProperty ENABLED = BooleanProperty.create("enabled");
    public static final BooleanProperty TRIGGERED = BooleanProperty.create("triggered");
    public static final BooleanProperty LOCKED = BooleanProperty.create("locked");
    public static final BooleanProperty SHORT = BooleanProperty.create("short");
    public static final BooleanProperty CHARGED = BooleanProperty.create("charged");

    /** Redstone signal strength, 0 to 15. */
    public static final IntegerProperty POWER = IntegerProperty.create("power", 0, 15);
    /** Growth age of a plant, 0 to 3. */
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 3);
    /** How much a plant gives, 1 to 4. */
    public static final IntegerProperty YIELD = IntegerProperty.create("yield", 1, 4);
    /** Count of small items stacked in one spot, 1 to 4. */
    public static final IntegerProperty PICKLES = IntegerProperty.create("pickles", 1, 4);
    /** Growth stage of a sapling, 0 or 1. */
    public static final IntegerProperty STAGE = IntegerProperty.create("stage", 0, 1);
    /** Repeater delay setting, 1 to 4. */
    public static final IntegerProperty DELAY = IntegerProperty.create("delay", 1, 4);
    /** Layer count, 1 to 8. */
    public static final IntegerProperty LAYERS = IntegerProperty.create("layers", 1, 8);
    /** One of 16 rotation steps, 0 to 15. */
    public static final IntegerProperty ROTATION = IntegerProperty.create("rotation", 0, 15);

    public static final EnumProperty<PistonType> PISTON_TYPE = EnumProperty.create("type", PistonType.class);
    public static final EnumProperty<SlabType> SLAB_TYPE = EnumProperty.create("type", SlabType.class);
}
