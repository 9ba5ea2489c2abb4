// Stand-in for the game's API (the host, not rebuilt): a named-data tag: a map of keys to ints, strings, nested tags and lists of tags.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String key, CompoundTag value) { values.put(key, value); }
    public void putInt(String key, int value) { values.put(key, value); }
    public void putString(String key, String value) { values.put(key, value); }
    public void putList(String key, List<CompoundTag> value) { values.put(key, value); }

    /** Missing or other-typed keys read as 0, "", a new empty tag or a new empty list. */
    public int getInt(String key) { Object v = values.get(key); return v instanceof Integer ? (Integer) v : 0; }
    public String getString(String key) { Object v = values.get(key); return v instanceof String ? (String) v : ""; }
    public CompoundTag getCompound(String key) { Object v = values.get(key); return v instanceof CompoundTag ? (CompoundTag) v : new CompoundTag(); }
    @SuppressWarnings("unchecked")
    public List<CompoundTag> getList(String key) { Object v = values.get(key); return v instanceof List ? (List<CompoundTag>) v : new ArrayList<>(); }

    public boolean contains(String key) { return values.containsKey(key); }
    public void remove(String key) { values.remove(key); }
    public boolean isEmpty() { return values.isEmpty(); }

    /** A deep copy: nested tags and lists are copied too. */
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            if (v instanceof CompoundTag) {
                v = ((CompoundTag) v).copy();
            } else if (v instanceof List) {
                List<CompoundTag> list = new ArrayList<>();
                for (Object t : (List<?>) v) list.add(((CompoundTag) t).copy());
                v = list;
            }
            copy.values.put(e.getKey(), v);
        }
        return copy;
    }

    @Override public String toString() { return values.toString(); }
}
