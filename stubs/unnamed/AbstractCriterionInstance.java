// Stand-in for the game's API (the host, not rebuilt): base criterion instance carrying its trigger's id.
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public abstract class AbstractCriterionInstance implements CriterionInstance {
	private final ResourceLocation criterion;

	public AbstractCriterionInstance(ResourceLocation criterion) {
		this.criterion = criterion;
	}

	@Override
	public ResourceLocation getId() {
		return criterion;
	}

	/** An instance without conditions writes an empty object. */
	@Override
	public JsonElement toJson() {
		return new JsonObject();
	}

	@Override
	public String toString() {
		return "AbstractCriterionInstance{criterion=" + criterion + "}";
	}
}
