// Stand-in for the game's API (the host, not rebuilt): direction block-state property.
package unnamed;

import java.util.Arrays;
import java.util.List;

public class DirectionProperty extends EnumProperty<Direction> implements blt {
    protected DirectionProperty(String name, List<Direction> values) { super(name, values); }

    public static DirectionProperty create(String name, Direction... values) {
        return new DirectionProperty(name, Arrays.asList(values.length == 0 ? Direction.values() : values));
    }
}
