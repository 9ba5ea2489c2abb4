// Stand-in for the game's API (the host, not rebuilt): conditions on one damage event (amount dealt, amount taken, blocked).
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

public class DamagePredicate {
	public static final DamagePredicate ANY = new DamagePredicate(null, null, null, null, null);

	/** Bounds on the damage before reductions; null means unbounded. */
	private final Float dealtMin;
	private final Float dealtMax;
	/** Bounds on the damage actually taken; null means unbounded. */
	private final Float takenMin;
	private final Float takenMax;
	private final Boolean blocked;

	private DamagePredicate(Float dealtMin, Float dealtMax, Float takenMin, Float takenMax, Boolean blocked) {
		this.dealtMin = dealtMin;
		this.dealtMax = dealtMax;
		this.takenMin = takenMin;
		this.takenMax = takenMax;
		this.blocked = blocked;
	}

	public boolean test(ServerPlayer player, DamageSource source, float dealt, float taken, boolean blocked) {
		if (this == ANY) {
			return true;
		}
		if (!inBounds(dealt, dealtMin, dealtMax) || !inBounds(taken, takenMin, takenMax)) {
			return false;
		}
		return this.blocked == null || this.blocked == blocked;
	}

	private static boolean inBounds(float value, Float min, Float max) {
		return (min == null || value >= min) && (max == null || value <= max);
	}

	/** Reads a predicate from JSON; a missing or null element gives ANY. */
	public static DamagePredicate deserialize(JsonElement element) {
		if (element == null || element.isJsonNull()) {
			return ANY;
		}
		if (!element.isJsonObject()) {
			throw new JsonParseException("Expected damage to be an object, was " + element);
		}
		JsonObject json = element.getAsJsonObject();
		Float[] dealt = readBounds(json.get("dealt"), "dealt");
		Float[] taken = readBounds(json.get("taken"), "taken");
		Boolean blocked = json.has("blocked") && !json.get("blocked").isJsonNull() ? json.get("blocked").getAsBoolean() : null;
		return new DamagePredicate(dealt[0], dealt[1], taken[0], taken[1], blocked);
	}

	/** A bound is either an exact number or an object with optional "min" and "max". */
	private static Float[] readBounds(JsonElement element, String name) {
		if (element == null || element.isJsonNull()) {
			return new Float[] {null, null};
		}
		if (element.isJsonPrimitive()) {
			float exact = element.getAsFloat();
			return new Float[] {exact, exact};
		}
		if (!element.isJsonObject()) {
			throw new JsonParseException("Expected " + name + " to be a number or an object, was " + element);
		}
		JsonObject json = element.getAsJsonObject();
		Float min = json.has("min") ? json.get("min").getAsFloat() : null;
		Float max = json.has("max") ? json.get("max").getAsFloat() : null;
		return new Float[] {min, max};
	}

	private static JsonElement writeBounds(Float min, Float max) {
		if (min == null && max == null) {
			return JsonNull.INSTANCE;
		}
		if (min != null && min.equals(max)) {
			return new com.google.gson.JsonPrimitive(min);
		}
		JsonObject json = new JsonObject();
		if (min != null) {
			json.addProperty("min", min);
		}
		if (max != null) {
			json.addProperty("max", max);
		}
		return json;
	}

	/** Writes the keys deserialize reads; ANY becomes JSON null. */
	public JsonElement serialize() {
		if (this == ANY) {
			return JsonNull.INSTANCE;
		}
		JsonObject json = new JsonObject();
		JsonElement dealt = writeBounds(dealtMin, dealtMax);
		if (!dealt.isJsonNull()) {
			json.add("dealt", dealt);
		}
		JsonElement taken = writeBounds(takenMin, takenMax);
		if (!taken.isJsonNull()) {
			json.add("taken", taken);
		}
		if (blocked != null) {
			json.addProperty("blocked", blocked);
		}
		return json;
	}

	public static class Builder {
		public DamagePredicate build() {
			return new DamagePredicate(null, null, null, null, null);
		}
	}
}
