/*
 * An advancement criterion trigger. When it is called with a player and a target entity, it grants
 * the criterion to each of that player's listeners whose entity predicate matches. Listeners are
 * grouped per PlayerAdvancements in a map. A group is created by the first addListener for a
 * player and dropped when removeListener empties it or removePlayer is called. Criterion instances
 * are read from the "entity" JSON field by createInstance, and toJson writes them back to the same
 * field.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SummonedEntityTrigger implements CriterionTrigger {

   /**
    * This id is also passed to every SummonedEntityInstance through its super constructor, tying
    * each instance to this trigger.
    */
   private static final ResourceLocation TRIGGER_ID = new ResourceLocation(
         "summoned_entity");
   /**
    * addListener creates each group together with its first listener, and removeListener drops a
    * group once it is empty.
    */
   private final Map<PlayerAdvancements, SummonedEntityTrigger.PlayerListeners> listeners = Maps
         .newHashMap();

   @Override
   public ResourceLocation getId() {
      return TRIGGER_ID;
   }

   @Override
   public void addListener(PlayerAdvancements player,
         CriterionTrigger.Listener listener) {
      SummonedEntityTrigger.PlayerListeners playerListeners = this.listeners
            .get(player);
      // The group is created lazily on the first listener for this player and stored before the
      // listener is added.
      if (playerListeners == null) {
         playerListeners = new SummonedEntityTrigger.PlayerListeners(player);
         this.listeners.put(player, playerListeners);
      }

      playerListeners.addListener(listener);
   }

   @Override
   public void removeListener(PlayerAdvancements player,
         CriterionTrigger.Listener listener) {
      SummonedEntityTrigger.PlayerListeners playerListeners = this.listeners
            .get(player);
      // Removing from a player with no group does nothing. A group is dropped only after this
      // removal leaves it empty.
      if (playerListeners != null) {
         playerListeners.removeListener(listener);
         if (playerListeners.isEmpty()) {
            this.listeners.remove(player);
         }
      }

   }

   @Override
   public void removePlayer(PlayerAdvancements player) {
      // Drops every listener of the player at once, with no per-listener cleanup.
      this.listeners.remove(player);
   }

   public SummonedEntityTrigger.SummonedEntityInstance createInstance(
         JsonObject object, JsonDeserializationContext context) {
      EntityPredicate entityPredicate = EntityPredicate
            .deserialize(object.get("entity"));
      return new SummonedEntityTrigger.SummonedEntityInstance(entityPredicate);
   }

   public void trigger(ServerPlayerEntity playerEntity, Entity targetEntity) {
      SummonedEntityTrigger.PlayerListeners playerListeners = this.listeners
            .get(playerEntity.getAdvancements());
      // Players without a group are skipped, so no predicate is evaluated for them.
      if (playerListeners != null) {
         playerListeners.trigger(playerEntity, targetEntity);
      }

   }

   @Override
   public CriterionInstance deserialize(JsonObject object,
         JsonDeserializationContext context) {
      return createInstance(object, context);
   }

   static class PlayerListeners {

      /**
       * This is the PlayerAdvancements that grantCriterion receives. The player passed to trigger
       * is used only to test the predicates.
       */
      private final PlayerAdvancements player;
      /**
       * Because this is a HashSet, adding the same listener twice keeps one copy, and the order in
       * which matches are granted is unspecified.
       */
      private final Set<CriterionTrigger.Listener<SummonedEntityTrigger.SummonedEntityInstance>> listeners = Sets
            .newHashSet();

      public PlayerListeners(PlayerAdvancements player) {
         this.player = player;
      }

      public boolean isEmpty() {
         return this.listeners.isEmpty();
      }

      public void addListener(CriterionTrigger.Listener<SummonedEntityTrigger.SummonedEntityInstance> listener) {
         this.listeners.add(listener);
      }

      public void removeListener(CriterionTrigger.Listener<SummonedEntityTrigger.SummonedEntityInstance> listener) {
         this.listeners.remove(listener);
      }

      public void trigger(ServerPlayerEntity playerEntity, Entity targetEntity) {
         // matching listeners are collected first, as granting may change the listener set
         List<CriterionTrigger.Listener<SummonedEntityTrigger.SummonedEntityInstance>> matched = null;
         Iterator<CriterionTrigger.Listener<SummonedEntityTrigger.SummonedEntityInstance>> iterator = this.listeners
               .iterator();

         CriterionTrigger.Listener<SummonedEntityTrigger.SummonedEntityInstance> listener;

         while (iterator.hasNext()) {
            listener = iterator.next();
            if (listener.getCriterionInstance().test(playerEntity, targetEntity)) {
               // The list is allocated only on the first match, so a call with no matching
               // listener allocates nothing and skips the grant loop.
               if (matched == null) {
                  matched = Lists.newArrayList();
               }

               matched.add(listener);
            }
         }

         if (matched != null) {
            iterator = matched.iterator();

            while (iterator.hasNext()) {
               listener = iterator.next();
               // Each grant goes to the group's stored PlayerAdvancements, not to anything taken
               // from playerEntity.
               listener.grantCriterion(player);
            }
         }

      }
   }

   /**
    * A criterion instance that holds one entity predicate; test passes both the player and the
    * target entity to that predicate.
    */
   public static class SummonedEntityInstance extends AbstractCriterionInstance {

      private final EntityPredicate entity;

      public SummonedEntityInstance(EntityPredicate entity) {
         super(SummonedEntityTrigger.TRIGGER_ID);
         this.entity = entity;
      }

      /**
       * Builds the predicate from the builder first and then wraps it, so it is equivalent to
       * calling the constructor with builder.build().
       */
      public static SummonedEntityTrigger.SummonedEntityInstance create(EntityPredicate.Builder builder) {
         return new SummonedEntityTrigger.SummonedEntityInstance(builder.build());
      }

      public boolean test(ServerPlayerEntity playerEntity, Entity targetEntity) {
         return this.entity.test(playerEntity, targetEntity);
      }

      @Override
      public JsonElement toJson() {
         JsonObject object = new JsonObject();
         // The predicate is written under "entity", the same key createInstance reads, so this
         // output can be fed back into createInstance.
         object.add("entity", this.entity.serialize());
         return object;
      }
   }
}
