// Stand-in for the game's API (the host, not rebuilt): a player: abilities, inventory, stats, exhaustion, opened menu.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Player extends LivingEntity {
    /** What the player may do; set creative with setInstabuild. */
    public final Abilities abilities = new Abilities();
    /** Stat counts, by stat. */
    public final Map<Stat<?>, Integer> stats = new HashMap<>();
    /** Food exhaustion added by actions. */
    public float exhaustion;
    /** The container or menu last opened, or null. */
    public acz openedMenu;
    /** Set by the test or example; read by isSpectator. */
    public boolean spectator;
    private final Inventory inventory = new PlayerInventory();

    public Player(World level) { super(level); }

    /** The ability flags; instabuild, isCreativeMode and d are one flag under three names. */
    public static class Abilities {
        public boolean mayBuild = true;
        public boolean instabuild, isCreativeMode, d;

        public void setInstabuild(boolean creative) { instabuild = isCreativeMode = d = creative; }
    }

    @Override
    public boolean isSpectator() { return spectator; }

    public Inventory getInventory() { return inventory; }

    public void awardStat(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
    public void addStat(Stat<?> stat) { awardStat(stat); }
    public void addCustomStat(Stat<?> stat) { awardStat(stat); }
    public void incrementStat(Stat<?> stat) { awardStat(stat); }

    public void causeFoodExhaustion(float amount) { exhaustion += amount; }
    public void addExhaustion(float amount) { causeFoodExhaustion(amount); }

    public void openMenu(acz menu) {
        closeContainer();
        openedMenu = menu;
        menu.startOpen(this);
    }
    public void closeContainer() {
        if (openedMenu != null) openedMenu.stopOpen(this);
        openedMenu = null;
    }
    public void openContainer(Inventory inventory) { openMenu(inventory); }

    /** Throws the stack into the world at the player's position. */
    public void drop(ItemStack stack, boolean traceItem) {
        if (level != null && !stack.isEmpty()) level.dropItem(new BlockPos(x, y, z), stack);
    }

    /** 36 slots, filled by add. */
    private static class PlayerInventory implements Inventory {
        private final ItemStack[] slots = new ItemStack[36];

        PlayerInventory() { java.util.Arrays.fill(slots, ItemStack.EMPTY); }

        @Override public int getContainerSize() { return slots.length; }
        @Override public ItemStack getItem(int slot) { return slots[slot]; }
        @Override public void setItem(int slot, ItemStack stack) { slots[slot] = stack == null ? ItemStack.EMPTY : stack; }
    }
}
