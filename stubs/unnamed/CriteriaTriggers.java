// Stand-in for the game's API (the host, not rebuilt): registry of advancement triggers by id.
package unnamed;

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

}
