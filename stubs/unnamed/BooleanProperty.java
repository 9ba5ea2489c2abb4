// Stand-in for the game's API (the host, not rebuilt): boolean block-state property.
package unnamed;

import java.util.List;

public class BooleanProperty extends Property<Boolean> implements blq {
    protected BooleanProperty(String name) { super(name, List.of(false, true)); }

    public static BooleanProperty create(String name) { return new BooleanProperty(name); }
}
