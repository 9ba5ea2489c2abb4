// Stand-in for the game's API (the host, not rebuilt): an advancement trigger and its per-criterion listener.
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import java.util.Objects;

/**
 * A trigger keeps listeners per player through addListener, removeListener and removePlayer, and
 * reads its instances from JSON; a Listener equals another only when instance, advancement and
 * criterion name all match.
 */
public interface CriterionTrigger<T extends CriterionInstance> {
	ResourceLocation getId();

	void addListener(PlayerAdvancements player, CriterionTrigger.Listener<T> listener);

	void removeListener(PlayerAdvancements player, CriterionTrigger.Listener<T> listener);

	void removePlayer(PlayerAdvancements player);

	T deserialize(JsonObject object, JsonDeserializationContext context);

	/** Ties one criterion instance to the advancement and criterion name it completes. */
	class Listener<T extends CriterionInstance> {
		private final T criterionInstance;
		private final ResourceLocation advancement;
		private final String criterionName;

		public Listener(T criterionInstance, ResourceLocation advancement, String criterionName) {
			this.criterionInstance = criterionInstance;
			this.advancement = advancement;
			this.criterionName = criterionName;
		}

		public T getCriterionInstance() {
			return criterionInstance;
		}

		public ResourceLocation getAdvancement() {
			return advancement;
		}

		public String getCriterionName() {
			return criterionName;
		}

		public void grantCriterion(PlayerAdvancements playerAdvancements) {
			playerAdvancements.grantCriterion(advancement, criterionName);
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof Listener)) {
				return false;
			}
			Listener<?> other = (Listener<?>) o;
			return criterionInstance.equals(other.criterionInstance) && advancement.equals(other.advancement)
					&& criterionName.equals(other.criterionName);
		}

		@Override
		public int hashCode() {
			return Objects.hash(criterionInstance, advancement, criterionName);
		}
	}
}
