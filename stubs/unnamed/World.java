// Stand-in for the game's API (the host, not rebuilt): the world. Block states per position (air by default), block
// entities, entities, dropped items and experience, block light, scheduled block and fluid ticks, block events,
// ticking block entities, neighbour and shape updates, and the redstone queries that ask the blocks' own power methods.
// It is every world view at once; tests and the example make a ServerWorld, the most specific name.
package unnamed;

import java.util.*;

public class World extends axq {
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<BlockPos, Integer> blockLight = new HashMap<>();
    private final List<Object[]> blockEvents = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();
    /** Items dropped into the world, in order. */
    public final List<ItemStack> drops = new ArrayList<>();
    public int droppedExperience;
    public boolean isRemote = false;
    public boolean isClientSide = false;
    public final Random rand = new Random();
    public final Random random = rand;
    public final TickScheduler<Block> blockTicks = new TickScheduler<>();
    public final TickScheduler<Fluid> fluidTicks = new TickScheduler<>();
    public final GameRules gameRules = new GameRules();
    public final WorldBorder worldBorder = new WorldBorder();
    public final Biome biome = new Biome();
    public int skyLight = 15;
    public Dimension dimension = new Dimension();
    public boolean raining;
    /** High humidity, read by axq.x(pos). */
    public boolean humid;
    private long gameTime;
    private long dayTime = 1000;
    private boolean insideTick;

    public World() { s = rand; t = dimension; }

    // ---- blocks
    @Override public BlockState getBlockState(BlockPos pos) {
        BlockState s = states.get(pos);
        return s == null ? Blocks.AIR.getDefaultState() : s;
    }
    @Override public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
    @Override public boolean isAirBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
    @Override public boolean isClientSide() { return isClientSide; }
    @Override public boolean setBlockState(BlockPos pos, BlockState state) { return setBlockState(pos, state, 3); }
    /** Sets the state; the old state is told it was replaced, the new one that it was added. Flag 1 notifies the
     *  neighbours' neighborChanged, flag 2 gives the neighbours a shape update (unless flag 16 is set). */
    @Override public boolean setBlockState(BlockPos pos, BlockState state, int flags) {
        pos = pos.toImmutable();
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) states.remove(pos); else states.put(pos, state);
        old.onReplaced(this, pos, state, false);
        if (old.getBlock() != state.getBlock()) {
            blockEntities.remove(pos);
            if (state.hasTileEntity()) {
                BlockEntity e = state.getBlock().createTileEntity((BlockReader) this);
                if (e != null) setTileEntity(pos, e);
            }
        }
        if (getBlockState(pos) != state) return true;
        state.onBlockAdded(this, pos, old);
        if ((flags & 1) != 0) notifyNeighborsOfStateChange(pos, state.getBlock());
        if ((flags & 2) != 0 && (flags & 16) == 0) {
            state.updateNeighbors(this, pos, flags);
            old.getBlock().notifyWireNeighbors(old, this, pos, flags);
            state.getBlock().notifyWireNeighbors(state, this, pos, flags);
        }
        return true;
    }
    @Override public boolean setBlock(BlockPos pos, BlockState state, int flags) { return setBlockState(pos, state, flags); }
    @Override public boolean removeBlock(BlockPos pos, boolean moving) { return setBlockState(pos, Blocks.AIR.getDefaultState(), 3); }
    public boolean removeBlock(BlockPos pos) { return removeBlock(pos, false); }
    public boolean destroyBlock(BlockPos pos) { return destroyBlock(pos, true); }
    /** Breaks the block, dropping its items when asked. */
    public boolean destroyBlock(BlockPos pos, boolean drop) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (drop) state.dropBlockAsItem(this, pos, 0);
        return setBlockState(pos, Blocks.AIR.getDefaultState(), 3);
    }
    /** Places a block as a player would: asks the block for its placement state, then tells it who placed it. */
    public BlockState placeBlock(Block block, BlockItemUseContext context) {
        BlockState state = block.getStateForPlacement(context);
        if (state == null || !state.canSurvive(this, context.getPos())) return null;
        setBlockState(context.getPos(), state, 3);
        block.onBlockPlacedBy((Level) this, context.getPos(), state, context.getPlayer(), context.getItem());
        return getBlockState(context.getPos());
    }
    public void notifyNeighborsOfStateChange(BlockPos pos, Block block) {
        for (Direction d : Direction.values()) neighborChanged(pos.offset(d), block, pos);
    }
    public void notifyNeighbors(BlockPos pos, Block block) { notifyNeighborsOfStateChange(pos, block); }
    @Override public void updateNeighborsAt(BlockPos pos, Block block) { notifyNeighborsOfStateChange(pos, block); }
    public void neighborChanged(BlockPos pos, Block block, BlockPos from) { getBlockState(pos).neighborChanged(this, pos, block, from, false); }
    /** Tells the horizontal neighbours that a comparator input here changed. */
    public void updateComparatorOutputLevel(BlockPos pos, Block block) {
        for (Direction d : Direction.Plane.HORIZONTAL) neighborChanged(pos.offset(d), block, pos);
    }
    public void updateNeighbourForOutputSignal(BlockPos pos, Block block) { updateComparatorOutputLevel(pos, block); }
    public int getHeight() { return 256; }
    public int getSeaLevel() { return 63; }
    public WorldBorder getWorldBorder() { return worldBorder; }
    public GameRules getGameRules() { return gameRules; }
    public Biome getBiome(BlockPos pos) { return biome; }

    // ---- block entities
    @Override public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    @Override public TileEntity getTileEntity(BlockPos pos) {
        BlockEntity e = blockEntities.get(pos);
        return e instanceof TileEntity ? (TileEntity) e : null;
    }
    public void setTileEntity(BlockPos pos, BlockEntity e) {
        pos = pos.toImmutable();
        if (e == null) { blockEntities.remove(pos); return; }
        e.setLevelAndPosition(this, pos);
        blockEntities.put(pos, e);
    }
    public void removeTileEntity(BlockPos pos) { blockEntities.remove(pos); }

    // ---- entities, drops, sounds
    public boolean addFreshEntity(Entity entity) { entities.add(entity); entity.setWorld(this); return true; }
    public boolean spawnEntity(Entity entity) { return addFreshEntity(entity); }
    public List<Entity> getEntities(Entity except, AABB box) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) if (e != except && e.getBoundingBox().intersects(box)) out.add(e);
        return out;
    }
    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> getEntitiesWithinAABB(Class<T> type, AABB box) {
        List<T> out = new ArrayList<>();
        for (Entity e : getEntities(null, box)) if (type.isInstance(e)) out.add((T) e);
        return out;
    }
    /** Whether no block's collision shape meets the box. */
    public boolean noCollision(Entity entity, AABB box) {
        for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); x++)
            for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); y++)
                for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    for (AABB b : getBlockState(p).getCollisionShape(this, p).toBoundingBoxList()) {
                        if (b.move(p).intersects(box)) return false;
                    }
                }
        return true;
    }
    /** Drops a stack as an item entity at the centre of pos; drops lists every stack dropped. */
    public void dropItem(BlockPos pos, ItemStack stack) {
        if (stack.isEmpty()) return;
        drops.add(stack);
        addFreshEntity(new ItemEntity(this, pos.getX() + 0.5, pos.getY() + 0.25, pos.getZ() + 0.5, stack));
    }
    public void dropExperience(BlockPos pos, int amount) { droppedExperience += amount; }
    public void playSound(Player player, BlockPos pos, Object sound, Object category, float volume, float pitch) {}
    public void addParticle(Object particle, double x, double y, double z, double dx, double dy, double dz) {}
    public void levelEvent(int type, BlockPos pos, int data) {}

    // ---- light and time
    public void setBlockLight(BlockPos pos, int level) { blockLight.put(pos.toImmutable(), level); }
    public int getLightFor(LightType type, BlockPos pos) { return type == LightType.SKY ? skyLight : blockLight.getOrDefault(pos, 0); }
    public int getRawBrightness(BlockPos pos) { return Math.max(skyLight, getLightFor(LightType.BLOCK, pos)); }
    public int getMaxLightLevel() { return 15; }
    public long getGameTime() { return gameTime; }
    public float getTimeOfDay(float partialTicks) { return (dayTime % 24000L) / 24000.0F; }
    /** Whether the world is running its tick(). */
    public boolean isInsideTick() { return insideTick; }

    // ---- redstone
    /** Power that pos gives toward side: a conductor passes on the strong power it receives. */
    public int getRedstonePower(BlockPos pos, Direction side) {
        BlockState state = getBlockState(pos);
        return state.isRedstoneConductor() ? getStrongPower(pos) : state.getWeakPower(this, pos, side);
    }
    public int getStrongPower(BlockPos pos) {
        int power = 0;
        for (Direction d : Direction.values()) power = Math.max(power, getBlockState(pos.offset(d)).getStrongPower(this, pos.offset(d), d));
        return power;
    }
    public boolean isSidePowered(BlockPos pos, Direction side) { return getRedstonePower(pos, side) > 0; }
    /** Highest power reaching pos from any side. */
    public int getRedstonePower(BlockPos pos) {
        int power = 0;
        for (Direction d : Direction.values()) power = Math.max(power, getRedstonePower(pos.offset(d), d));
        return power;
    }
    public boolean isBlockPowered(BlockPos pos) { return getRedstonePower(pos) > 0; }

    // ---- ticks and block events
    public TickScheduler<Block> getPendingBlockTicks() { return blockTicks; }
    public TickScheduler<Block> getBlockTickScheduler() { return blockTicks; }
    public TickScheduler<Block> getBlockTicks() { return blockTicks; }
    public TickScheduler<Fluid> getLiquidTicks() { return fluidTicks; }
    public TickScheduler<Fluid> getFluidTickScheduler() { return fluidTicks; }
    public TickScheduler<Fluid> getPendingFluidTicks() { return fluidTicks; }
    public void addBlockEvent(BlockPos pos, Block block, int id, int param) { blockEvents.add(new Object[]{pos.toImmutable(), block, id, param}); }
    /** One game tick: block events, then the block ticks that are due, then the tickable block entities. */
    public void tick() {
        insideTick = true;
        gameTime++;
        dayTime++;
        while (!blockEvents.isEmpty()) {
            Object[] e = blockEvents.remove(0);
            BlockState s = getBlockState((BlockPos) e[0]);
            if (s.getBlock() == e[1]) s.onBlockEventReceived(this, (BlockPos) e[0], (Integer) e[2], (Integer) e[3]);
        }
        for (TickScheduler<Block>.Entry t : blockTicks.takeDue(gameTime)) {
            BlockState s = getBlockState(t.pos);
            if (s.getBlock() == t.target) s.tick(this, t.pos, rand);
        }
        fluidTicks.takeDue(gameTime);
        for (BlockEntity e : new ArrayList<>(blockEntities.values())) {
            if (e instanceof ITickable && !e.isRemoved() && blockEntities.get(e.getBlockPos()) == e) ((ITickable) e).tick();
        }
        insideTick = false;
    }
    /** Runs n game ticks. */
    public void tick(int n) { for (int i = 0; i < n; i++) tick(); }
    /** A random tick of the block at pos, as the game gives to the blocks it picks. */
    public void randomTick(BlockPos pos) { getBlockState(pos).randomTick(this, pos, rand); }

    /** Scheduled ticks of blocks or fluids: position, target and due time. */
    public class TickScheduler<T> {
        public final List<Entry> entries = new ArrayList<>();
        public void scheduleTick(BlockPos pos, T target, int delay) {
            if (!isTickScheduled(pos, target)) entries.add(new Entry(pos.toImmutable(), target, gameTime + delay));
        }
        public void scheduleUpdate(BlockPos pos, T target, int delay) { scheduleTick(pos, target, delay); }
        /** Obfuscated scheduleTick. */
        public void a(ej pos, T target, int delay) { scheduleTick(pos, target, delay); }
        public boolean isTickScheduled(BlockPos pos, T target) {
            for (Entry e : entries) if (e.pos.equals(pos) && e.target == target) return true;
            return false;
        }
        List<Entry> takeDue(long time) {
            List<Entry> due = new ArrayList<>();
            for (Entry e : entries) if (e.due <= time) due.add(e);
            entries.removeAll(due);
            return due;
        }
        public class Entry {
            public final BlockPos pos;
            public final T target;
            public final long due;
            Entry(BlockPos pos, T target, long due) { this.pos = pos; this.target = target; this.due = due; }
        }
    }
}
