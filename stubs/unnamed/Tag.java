// Stand-in for the game's API (the host, not rebuilt): a named set of values (blocks or fluids).
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class Tag<T> {
    private final String name;
    private final Set<T> values = new LinkedHashSet<>();

    public Tag(String name) { this.name = name; }

    /** Adds a value to the tag and returns the tag. */
    public Tag<T> add(T value) {
        values.add(value);
        return this;
    }

    public boolean contains(T value) { return values.contains(value); }


    public String getName() { return name; }

    @Override
    public String toString() { return "#" + name; }
}
