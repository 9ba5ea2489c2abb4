// Stand-in for the game's API (the host, not rebuilt): an id such as "player_hurt_entity"; equal ids are equal.
package unnamed;

public class ResourceLocation {
    private final String id;

    public ResourceLocation(String id) { this.id = id; }
    public String getPath() { return id.substring(id.indexOf(':') + 1); }

    @Override public boolean equals(Object o) { return o instanceof ResourceLocation && id.equals(((ResourceLocation) o).id); }
    @Override public int hashCode() { return id.hashCode(); }
    @Override public String toString() { return id; }
}
