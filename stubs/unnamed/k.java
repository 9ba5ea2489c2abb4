// Stand-in for the game's API (the host, not rebuilt): obfuscated collection helpers.
package unnamed;

import java.util.Map;
import java.util.stream.Collector;
import java.util.stream.Collectors;

public class k {
    /** Collects map entries into a map. */
    public static <K, V> Collector<Map.Entry<? extends K, ? extends V>, ?, Map<K, V>> a() {
        return Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue);
    }
}
