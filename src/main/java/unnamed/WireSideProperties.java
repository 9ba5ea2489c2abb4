/*
 * The four side-link flags of RedstoneWire2; WireProperties.PROPERTY_BY_DIRECTION maps the
 * horizontal directions to these same objects.
 */
package unnamed;

public final class WireSideProperties {

   public static final BooleanProperty NORTH = BlockStateProperties.NORTH;
   public static final BooleanProperty EAST = BlockStateProperties.EAST;
   public static final BooleanProperty SOUTH = BlockStateProperties.SOUTH;
   public static final BooleanProperty WEST = BlockStateProperties.WEST;

   private WireSideProperties() {
   }
}
