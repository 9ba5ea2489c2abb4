// Stand-in for the game's API (the host, not rebuilt): integer block-state property (min..max).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class IntegerProperty extends Property<Integer> implements bly {
    protected IntegerProperty(String name, List<Integer> values) { super(name, values); }

    public static IntegerProperty create(String name, int min, int max) {
        List<Integer> v = new ArrayList<>();
        for (int i = min; i <= max; i++) v.add(i);
        return new IntegerProperty(name, v);
    }
}
