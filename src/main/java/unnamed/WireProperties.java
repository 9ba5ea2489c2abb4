/*
 * Direction-to-property table for RedstoneWire2, holding the WireSideProperties objects.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import java.util.Map;

public final class WireProperties {

   /**
    * ImmutableMap.of keeps the given order, so iteration runs north, east, south, west; UP and
    * DOWN have no key, and get returns null for them.
    */
   public static final Map<Direction, BooleanProperty> PROPERTY_BY_DIRECTION = ImmutableMap.of(
         Direction.NORTH, WireSideProperties.NORTH, Direction.EAST, WireSideProperties.EAST,
         Direction.SOUTH, WireSideProperties.SOUTH, Direction.WEST, WireSideProperties.WEST);

   private WireProperties() {
   }
}
