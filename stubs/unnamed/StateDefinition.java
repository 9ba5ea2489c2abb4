// Stand-in for the game's API (the host, not rebuilt): a state container name; same as StateContainer.
package unnamed;

import java.util.*;
import java.util.function.BiFunction;

public class StateDefinition<O, S> extends StateContainer<O, S> {
    StateDefinition(O owner, List<Property<?>> properties, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
        super(owner, properties, factory);
    }

    /** A builder name; same as StateContainer.Builder. */
    public static class Builder<O, S> extends StateContainer.Builder<O, S> {
        public Builder(O owner) { super(owner); }
        @Override public Builder<O, S> add(Property<?>... props) { super.add(props); return this; }
    }
}
