// Stand-in for the game's API (the host, not rebuilt): block entity: extra data kept at one block position of a world.
package unnamed;

public class BlockEntity {
    /** The world holding this entity, set by the world when the entity is placed. */
    protected World level;
    /** The position of this entity, set by the world when the entity is placed. */
    protected BlockPos pos;
    private boolean removed;

    /** Called by the world when the entity is put at pos. */
    public void setLevelAndPosition(World level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
        this.removed = false;
    }

    public BlockPos getBlockPos() { return pos; }

    /** The block state at this entity's position, or null while not placed. */
    public BlockState getBlockState() {
        return level == null ? null : level.getBlockState(pos);
    }

    /** Marks the data as changed: comparators next to the block re-read their signal. */
    public void setChanged() {
        if (level != null) {
            BlockState state = getBlockState();
            if (state != null) {
                level.updateComparatorOutputLevel(pos, state.getBlock());
            }
        }
    }

    /** Marks the entity as removed from its world. */
    public void remove() { removed = true; }
    public boolean isRemoved() { return removed; }

    /** Writes the position into tag and returns it; subclasses add their own data. */
    public CompoundTag save(CompoundTag tag) {
        if (pos != null) {
            tag.putInt("x", pos.getX());
            tag.putInt("y", pos.getY());
            tag.putInt("z", pos.getZ());
        }
        return tag;
    }

    /** Reads the entity's data from tag; the position comes from the world, so nothing here. */
    public void load(CompoundTag tag) {
    }
}
