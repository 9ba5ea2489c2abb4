// Stand-in for the game's API (the host, not rebuilt): base of block-state properties (a name and its finite list of values).
package unnamed;

import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) { this.name = name; this.values = List.copyOf(values); }

    public String getName() { return name; }

    public List<T> getPossibleValues() { return values; }

    @Override public String toString() { return name; }
}
