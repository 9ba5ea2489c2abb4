// Stand-in for the game's API (the host, not rebuilt): the box block entity: a 27-slot container
// with an optional custom name and loot table. Its lid status starts CLOSED; the outline grows toward FACING by half the
// lid's progress. save writes the slots (id, count, slot) under Items, the name under CustomName and a pending loot
// table under LootTable, and load reads the same keys back. A box destroyed by a creative player drops only when it
// holds something or has a name.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class ShulkerBoxBlockEntity extends BlockEntity implements Container {
    public enum AnimationStatus {
        CLOSED, OPENING, OPENED, CLOSING
    }

    private final ItemStack[] items = new ItemStack[27];
    private AnimationStatus animationStatus = AnimationStatus.CLOSED;
    private float progress;
    private boolean destroyedByCreativePlayer;
    @Nullable
    private String customName;
    @Nullable
    private String lootTable;

    public ShulkerBoxBlockEntity(@Nullable DyeColor color) {
        java.util.Arrays.fill(this.items, ItemStack.EMPTY);
    }

    public AnimationStatus getAnimationStatus() {
        return this.animationStatus;
    }

    /** The outline: a full block grown toward FACING by half the lid's progress. */
    public AABB getBoundingBox(BlockState state) {
        Direction facing = state.getValue(ShulkerBoxBlock.FACING);
        double grow = 0.5F * this.progress;
        AABB box = Shapes.block().bounds();
        return new AABB(box.minX + Math.min(0, facing.getStepX() * grow), box.minY + Math.min(0, facing.getStepY() * grow), box.minZ + Math.min(0, facing.getStepZ() * grow),
                box.maxX + Math.max(0, facing.getStepX() * grow), box.maxY + Math.max(0, facing.getStepY() * grow), box.maxZ + Math.max(0, facing.getStepZ() * grow));
    }

    public void setDestroyedByCreativePlayer(boolean destroyedByCreativePlayer) {
        this.destroyedByCreativePlayer = destroyedByCreativePlayer;
    }

    /** Drops the pending loot table reference: the contents stand as they are. */
    public void unpackLootTable(@Nullable Player player) {
        this.lootTable = null;
    }

    /** True once the box has left its world, so it drops nothing more. */
    public boolean isCleared() {
        return this.isRemoved();
    }

    public boolean shouldDrop() {
        return !this.destroyedByCreativePlayer || !this.isEmpty() || this.hasCustomName();
    }

    public boolean hasCustomName() {
        return this.customName != null;
    }

    @Nullable
    public String getCustomName() {
        return this.customName;
    }

    public void setCustomName(@Nullable String customName) {
        this.customName = customName;
    }

    @Override
    public CompoundTag save(CompoundTag tag) {
        super.save(tag);
        List<CompoundTag> list = new ArrayList<>();
        for (int slot = 0; slot < this.items.length; ++slot) {
            if (!this.items[slot].isEmpty()) {
                CompoundTag itemTag = new CompoundTag();
                itemTag.putInt("Slot", slot);
                itemTag.putString("id", this.items[slot].getItem().getId());
                itemTag.putInt("Count", this.items[slot].getCount());
                list.add(itemTag);
            }
        }
        if (!list.isEmpty()) {
            tag.putList("Items", list);
        }
        if (this.customName != null) {
            tag.putString("CustomName", this.customName);
        }
        if (this.lootTable != null) {
            tag.putString("LootTable", this.lootTable);
        }
        return tag;
    }

    @Override
    public void load(CompoundTag tag) {
        super.load(tag);
        java.util.Arrays.fill(this.items, ItemStack.EMPTY);
        for (CompoundTag itemTag : tag.getList("Items")) {
            this.items[itemTag.getInt("Slot")] = new ItemStack(Item.byId(itemTag.getString("id")), itemTag.getInt("Count"));
        }
        this.customName = tag.contains("CustomName") ? tag.getString("CustomName") : null;
        this.lootTable = tag.contains("LootTable") ? tag.getString("LootTable") : null;
    }

    @Override
    public int getContainerSize() {
        return this.items.length;
    }

    @Override
    public ItemStack getItem(int slot) {
        return this.items[slot];
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        this.items[slot] = stack;
        this.setChanged();
    }
}
