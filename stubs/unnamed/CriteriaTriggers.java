// Stand-in for the game's API (the host, not rebuilt): registry of advancement triggers by id, and reading criteria from JSON.
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.HashMap;
import java.util.Map;

public final class CriteriaTriggers {
	private static final Map<ResourceLocation, CriterionTrigger<?>> REGISTRY = new HashMap<>();

	private CriteriaTriggers() {
	}

	/** Registers a trigger under its id; a second trigger with the same id is refused. */
	public static <T extends CriterionTrigger<?>> T register(T trigger) {
		if (REGISTRY.containsKey(trigger.getId())) {
			throw new IllegalArgumentException("Duplicate criterion id " + trigger.getId());
		}
		REGISTRY.put(trigger.getId(), trigger);
		return trigger;
	}

	public static CriterionTrigger<?> get(ResourceLocation id) {
		return REGISTRY.get(id);
	}

	/**
	 * Reads one criterion: {"trigger": id, "conditions": {...}}; the conditions go to the
	 * registered trigger's deserialize (an absent object reads as empty).
	 */
	public static CriterionInstance deserializeCriterion(JsonObject json, JsonDeserializationContext context) {
		if (!json.has("trigger")) {
			throw new JsonParseException("Missing trigger");
		}
		ResourceLocation id = new ResourceLocation(json.get("trigger").getAsString());
		CriterionTrigger<?> trigger = REGISTRY.get(id);
		if (trigger == null) {
			throw new JsonParseException("Invalid criterion trigger: " + id);
		}
		JsonObject conditions = json.has("conditions") ? json.getAsJsonObject("conditions") : new JsonObject();
		return trigger.deserialize(conditions, context);
	}
}
