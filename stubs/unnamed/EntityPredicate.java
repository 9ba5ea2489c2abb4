// Stand-in for the game's API (the host, not rebuilt): conditions on an entity seen from a player (its type).
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Locale;

public class EntityPredicate {
	public static final EntityPredicate ANY = new EntityPredicate(null);

	/** Required entity type name, e.g. "silverfish"; null accepts any type. */
	private final String type;

	private EntityPredicate(String type) {
		this.type = type;
	}

	/** ANY accepts everything, even no entity; any other predicate needs an entity. */
	public boolean test(ServerPlayer player, Entity entity) {
		if (this == ANY) {
			return true;
		}
		if (entity == null) {
			return false;
		}
		return type == null || type.equals(typeName(entity));
	}

	/**
	 * An entity's type name: its class name without an "Entity" suffix, lower case, so
	 * SilverfishEntity is "silverfish".
	 */
	static String typeName(Entity entity) {
		String name = entity.getClass().getSimpleName();
		if (name.endsWith("Entity") && name.length() > "Entity".length()) {
			name = name.substring(0, name.length() - "Entity".length());
		}
		return name.toLowerCase(Locale.ROOT);
	}

	/** Reads a predicate from JSON; a missing or null element gives ANY. */
	public static EntityPredicate deserialize(JsonElement element) {
		if (element == null || element.isJsonNull()) {
			return ANY;
		}
		if (!element.isJsonObject()) {
			throw new JsonParseException("Expected entity to be an object, was " + element);
		}
		JsonObject json = element.getAsJsonObject();
		String type = json.has("type") && !json.get("type").isJsonNull() ? json.get("type").getAsString() : null;
		return new EntityPredicate(type);
	}

	/** Writes the keys deserialize reads; ANY becomes JSON null. */
	public JsonElement serialize() {
		if (this == ANY) {
			return JsonNull.INSTANCE;
		}
		JsonObject json = new JsonObject();
		if (type != null) {
			json.addProperty("type", type);
		}
		return json;
	}

	public static class Builder {
		public EntityPredicate build() {
			return new EntityPredicate(null);
		}
	}
}
