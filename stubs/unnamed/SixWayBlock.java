// Stand-in for the game's API (the host, not rebuilt): a block with a connection flag for each of its six sides.
package unnamed;

import java.util.Map;

public class SixWayBlock extends Block {
    public static final BooleanProperty NORTH = BlockStateProperties.NORTH;
    public static final BooleanProperty EAST = BlockStateProperties.EAST;
    public static final BooleanProperty SOUTH = BlockStateProperties.SOUTH;
    public static final BooleanProperty WEST = BlockStateProperties.WEST;
    public static final BooleanProperty UP = BlockStateProperties.UP;
    public static final BooleanProperty DOWN = BlockStateProperties.DOWN;
    /** Each side's flag, by side. */
    public static final Map<Direction, BooleanProperty> PROPERTY_BY_DIRECTION = BlockStateProperties.PROPERTY_BY_DIRECTION;

    public SixWayBlock(Block.Properties properties) { super(properties); }
}
