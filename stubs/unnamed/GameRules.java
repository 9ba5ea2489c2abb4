// Stand-in for the game's API (the host, not rebuilt): game rules: named boolean rules, all on unless set off.
package unnamed;

import java.util.*;

public class GameRules {
    private final Map<String, Boolean> rules = new HashMap<>();
    public void set(String name, boolean value) { rules.put(name, value); }
    public boolean getBoolean(String name) { return rules.getOrDefault(name, true); }
    /** Obfuscated getBoolean. */
    public boolean b(String name) { return getBoolean(name); }
}
