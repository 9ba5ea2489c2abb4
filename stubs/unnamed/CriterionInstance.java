// Stand-in for the game's API (the host, not rebuilt): one configured advancement criterion (a trigger's test data).
package unnamed;

import com.google.gson.JsonElement;

public interface CriterionInstance {
	/** Id of the trigger this instance belongs to. */
	ResourceLocation getId();

	/** JSON form of the instance's conditions, readable back by its trigger's deserialize. */
	JsonElement toJson();
}
