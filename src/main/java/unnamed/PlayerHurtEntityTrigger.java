/*
 * Advancement trigger with the id "player_hurt_entity". addListener and removeListener keep a set
 * of listeners for each player's advancements in a map, creating and dropping entries as needed.
 * trigger finds the player's set, tests each listener's instance against the damage and the
 * victim, and grants the criterion to every match. Instances are read from JSON "damage" and
 * "entity" fields and written back with the same keys.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlayerHurtEntityTrigger implements CriterionTrigger {
	private static final ResourceLocation ID = new ResourceLocation("player_hurt_entity");
	/**
	 * Keyed by PlayerAdvancements; an entry exists only while the player has at least one
	 * listener, until removePlayer drops it.
	 */
	private final Map<PlayerAdvancements, PlayerListeners> listeners = Maps.newHashMap();

	@Override
	public ResourceLocation getId() {
		return ID;
	}

	@Override
	public void addListener(PlayerAdvancements player, CriterionTrigger.Listener listener) {
		PlayerListeners playerListeners = listeners.get(player);
		// The player's listener set is created on its first listener.
		if (playerListeners == null) {
			playerListeners = new PlayerListeners(player);
			listeners.put(player, playerListeners);
		}
		playerListeners.addListener(listener);
	}

	@Override
	public void removeListener(PlayerAdvancements player, CriterionTrigger.Listener listener) {
		PlayerListeners playerListeners = listeners.get(player);
		if (playerListeners != null) {
			playerListeners.removeListener(listener);
			// An emptied entry is removed so the map holds no players without listeners.
			if (playerListeners.isEmpty()) {
				listeners.remove(player);
			}
		}
	}

	@Override
	public void removePlayer(PlayerAdvancements player) {
		// Drops all of the player's listeners at once, without notifying them.
		listeners.remove(player);
	}

	public HurtEntityInstance createInstance(JsonObject object, JsonDeserializationContext context) {
		// Each predicate is read from its own field of the criterion's JSON.
		DamagePredicate damage = DamagePredicate.deserialize(object.get("damage"));
		EntityPredicate entity = EntityPredicate.deserialize(object.get("entity"));
		return new HurtEntityInstance(damage, entity);
	}

	public void trigger(ServerPlayer player, Entity victim, DamageSource source, float originalDamage, float actualDamage, boolean blocked) {
		// A player with no listeners costs one map lookup and nothing else.
		PlayerListeners playerListeners = listeners.get(player.getAdvancements());
		if (playerListeners != null) {
			playerListeners.trigger(player, victim, source, originalDamage, actualDamage, blocked);
		}
	}

	@Override
	public CriterionInstance deserialize(JsonObject object, JsonDeserializationContext context) {
		return createInstance(object, context);
	}

	static class PlayerListeners {
		private final PlayerAdvancements player;
		private final Set<CriterionTrigger.Listener<HurtEntityInstance>> listeners = Sets.newHashSet();
		
		public PlayerListeners(PlayerAdvancements player) {
			this.player = player;
		}
		
		public boolean isEmpty() {
			return this.listeners.isEmpty();
		}
		
		public void addListener(CriterionTrigger.Listener<HurtEntityInstance> listener) {
			listeners.add(listener);
		}
		
		public void removeListener(CriterionTrigger.Listener<HurtEntityInstance> listener) {
			listeners.remove(listener);
		}
		
		public void trigger(ServerPlayer player, Entity victim, DamageSource source, float originalDamage, float actualDamage, boolean blocked) {
			// The match list is created only on the first match, so events that match nothing
			// allocate no list.
			List<CriterionTrigger.Listener<HurtEntityInstance>> matched = null;
			for (CriterionTrigger.Listener<HurtEntityInstance> listener : listeners) {
				if(listener.getCriterionInstance().matches(player, victim, source, originalDamage, actualDamage, blocked)) {
					if(matched==null) {
						matched = Lists.newArrayList();
					}
					matched.add(listener);
				}
			}
			// Granted after iterating, since granting may remove listeners
			if(matched!=null) {
				for (CriterionTrigger.Listener<HurtEntityInstance> listener : matched) {
					// The criterion is granted to the PlayerAdvancements stored for this entry,
					// not taken from the ServerPlayer argument.
					listener.grantCriterion(this.player);
				}
			}
		}
	}

	public static class HurtEntityInstance extends AbstractCriterionInstance {
		private final DamagePredicate damage;
		private final EntityPredicate entity;
		
		public HurtEntityInstance(DamagePredicate damage, EntityPredicate entity) {
			super(ID);
			this.damage = damage;
			this.entity = entity;
		}
		
		public static HurtEntityInstance createForDamage(DamagePredicate.Builder builder) {
			// Builds an instance that checks only the damage and accepts any entity.
			return new HurtEntityInstance(builder.build(), EntityPredicate.ANY);
		}
		
		public boolean matches(ServerPlayer player, Entity victim, DamageSource source, float originalDamage, float actualDamage, boolean blocked) {
			// The damage predicate is checked first, and the entity predicate only if it passes;
			// both must pass for a match.
			if(!this.damage.test(player, source, originalDamage, actualDamage, blocked)) {
				return false;
			} else if(!this.entity.test(player, victim)) {
				return false;
			} else {
				return true;
			}
		}
		
		@Override
		public JsonElement toJson() {
			// Uses the same "damage" and "entity" keys that createInstance reads.
			JsonObject json = new JsonObject();
			json.add("damage", damage.serialize());
			json.add("entity", entity.serialize());
			return json;
		}
	}
}
