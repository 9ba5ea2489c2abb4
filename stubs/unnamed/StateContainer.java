// Stand-in for the game's API (the host, not rebuilt): the states of a block: one state per combination of its properties' values.
package unnamed;

import java.util.*;
import java.util.function.BiFunction;

public class StateContainer<O, S> {
    private final List<S> states = new ArrayList<>();
    private final Map<Map<Property<?>, Comparable<?>>, S> byValues = new HashMap<>();

    protected StateContainer(O owner, List<Property<?>> properties, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (Property<?> p : properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> m : combos) {
                for (Comparable<?> v : p.getPossibleValues()) {
                    Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(m);
                    copy.put(p, v);
                    next.add(copy);
                }
            }
            combos = next;
        }
        for (Map<Property<?>, Comparable<?>> m : combos) {
            S state = factory.apply(owner, Collections.unmodifiableMap(m));
            states.add(state);
            byValues.put(m, state);
        }
    }

    public S getBaseState() { return states.get(0); }
    /** The state holding exactly these values. */
    S withValues(Map<Property<?>, Comparable<?>> values) { return byValues.get(values); }
    public S any() { return getBaseState(); }
    public List<S> getValidStates() { return states; }

    /** Collects the properties of a block's states. */
    public static class Builder<O, S> {
        protected final O owner;
        protected final List<Property<?>> properties = new ArrayList<>();
        public Builder(O owner) { this.owner = owner; }
        /**
         * A property already added is skipped here, while the game's builder throws for a
         * duplicate property name and also rejects bad names and properties with fewer than two
         * values.
         */
        public Builder<O, S> add(Property<?>... props) {
            for (Property<?> p : props) if (!properties.contains(p)) properties.add(p);
            return this;
        }
        public StateContainer<O, S> build(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            return new StateDefinition<>(owner, properties, factory);
        }
    }
}
