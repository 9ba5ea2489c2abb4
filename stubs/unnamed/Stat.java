// Stand-in for the game's API (the host, not rebuilt): a statistic, a kind name with an optional subject (block, item); Stat.Type makes them.
package unnamed;

import java.util.Objects;

public class Stat<T> {
    public final String name;
    public final T value;

    public Stat(String name) { this(name, null); }
    public Stat(String name, T value) {
        this.name = name;
        this.value = value;
    }

    /** A stat kind over subjects of type T, such as blocks mined. */
    public static class Type<T> {
        private final String name;

        public Type(String name) { this.name = name; }

        public Stat<T> get(T value) { return new Stat<>(name, value); }
    }

    @Override public boolean equals(Object o) {
        return o instanceof Stat && name.equals(((Stat<?>) o).name) && Objects.equals(value, ((Stat<?>) o).value);
    }
    @Override public int hashCode() { return Objects.hash(name, value); }
    @Override public String toString() { return value == null ? name : name + ":" + value; }
}
