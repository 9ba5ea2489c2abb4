// Stand-in for the game's API (the host, not rebuilt): one player's advancement progress (listened and granted criteria).
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PlayerAdvancements {
	/** Granted criterion names per advancement id. */
	private final Map<ResourceLocation, Set<String>> granted = new HashMap<>();
	/** Open listeners with the trigger each is registered on, so a grant can unregister it. */
	private final Map<CriterionTrigger.Listener<?>, CriterionTrigger<?>> registered = new HashMap<>();

	public PlayerAdvancements(ServerPlayer player) {
	}

	/**
	 * Registers a listener on the trigger for the given criterion of an advancement, unless that
	 * criterion is already granted.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T extends CriterionInstance> CriterionTrigger.Listener<T> listen(CriterionTrigger<T> trigger, T instance, ResourceLocation advancement, String criterion) {
		CriterionTrigger.Listener<T> listener = new CriterionTrigger.Listener<>(instance, advancement, criterion);
		if (!isGranted(advancement, criterion)) {
			registered.put(listener, trigger);
			((CriterionTrigger) trigger).addListener(this, listener);
		}
		return listener;
	}

	/**
	 * Records the criterion as granted; returns false if it already was. The listeners for that
	 * criterion are then removed from their triggers.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public boolean grantCriterion(ResourceLocation advancement, String criterion) {
		if (!granted.computeIfAbsent(advancement, k -> new HashSet<>()).add(criterion)) {
			return false;
		}
		registered.entrySet().removeIf(e -> {
			CriterionTrigger.Listener listener = e.getKey();
			if (listener.getAdvancement().equals(advancement) && listener.getCriterionName().equals(criterion)) {
				((CriterionTrigger) e.getValue()).removeListener(this, listener);
				return true;
			}
			return false;
		});
		return true;
	}

	public boolean isGranted(ResourceLocation advancement, String criterion) {
		Set<String> names = granted.get(advancement);
		return names != null && names.contains(criterion);
	}
}
