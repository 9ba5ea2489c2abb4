// Stand-in for the game's API (the host, not rebuilt): the base block. It holds the block's states and answers every
// game callback with a plain default. The files override the callbacks under several names and parameter types; each
// such family is one chain here: the world (and BlockState) calls its first member with the most specific types, and
// every default hands on to the next member, so an override under any of the names is reached. The last member gives
// the default.
package unnamed;

import java.util.*;

public class Block implements ItemLike, ItemProvider, IItemProvider, axp {
    /** Block construction settings. */
    public static class Properties extends unnamed.Properties {
        public Properties() {}
        public Properties(Material material) { super(material); }
        public static Properties of(Material material) { return new Properties(material); }
    }

    private static final List<BlockState> STATE_IDS = new ArrayList<>();
    public final StateContainer<Block, BlockState> stateContainer;
    public final StateDefinition<Block, BlockState> stateDefinition;
    protected final unnamed.Properties properties;
    protected final Material material;
    private BlockState defaultState;
    private bch obfView;
    private Item item;
    String registryName = "";

    public Block(unnamed.Properties properties) {
        this.properties = properties;
        this.material = properties.material == null ? Material.ROCK : properties.material;
        bkt.a<Block, BlockState> builder = new bkt.a<>(this);
        createStates(builder);
        StateContainer<Block, BlockState> container = builder.build(BlockState::new);
        this.stateContainer = container;
        this.stateDefinition = (StateDefinition<Block, BlockState>) container;
        this.defaultState = container.getBaseState();
        STATE_IDS.addAll(container.getValidStates());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void createStates(bkt.a builder) {
        fillStateContainer((StateContainer.Builder) builder);
        fillStateContainer((StateDefinition.Builder) builder);
        createBlockState((StateContainer.Builder) builder);
        createBlockState((StateDefinition.Builder) builder);
        createBlockStateDefinition((StateContainer.Builder) builder);
    }

    protected void fillStateContainer(StateContainer.Builder<Block, BlockState> builder) {}
    protected void fillStateContainer(StateDefinition.Builder<Block, BlockState> builder) {}
    protected void createBlockState(StateContainer.Builder<Block, BlockState> builder) {}
    protected void createBlockState(StateDefinition.Builder<Block, BlockState> builder) {}
    protected void createBlockStateDefinition(StateContainer.Builder<Block, BlockState> builder) {}

    // ---- states, names, items
    public BlockState getDefaultState() { return defaultState; }
    public final BlockState defaultBlockState() { return getDefaultState(); }
    protected final void setDefaultState(BlockState state) { defaultState = state; }
    protected final void registerDefaultState(BlockState state) { defaultState = state; }
    public static int getId(BlockState state) { return STATE_IDS.indexOf(state); }
    /**
     * Here the key is "block." plus the bare registry name with no namespace, so "stone" gives
     * "block.stone"; Minecraft puts the namespace in as well, as in "block.minecraft.stone".
     */
    public String getTranslationKey() { return "block." + registryName; }
    public String getName() { return getTranslationKey(); }
    public ResourceLocation getRegistryName() { return new ResourceLocation(registryName); }
    /**
     * Every block gets an item here: one is made on the first call and cached in item (an ard for
     * a bch, else a plain Item). In Minecraft, asItem looks up the registered item, and a block
     * without one gives air.
     */
    @Override public Item asItem() {
        if (item == null) item = this instanceof bch ? new ard((bch) this, new Item.Properties()) : new Item(this);
        return item;
    }
    /** The obfuscated view of a block that is not itself a bch: a plain bch standing for it in identity lookups. */
    bch obfView() {
        if (this instanceof bch) return (bch) this;
        if (obfView == null) obfView = new bch(new c());
        return obfView;
    }
    public Material getMaterial(BlockState state) { return material; }
    public static VoxelShape makeCuboidShape(double x1, double y1, double z1, double x2, double y2, double z2) {
        return VoxelShapes.create(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return makeCuboidShape(x1, y1, z1, x2, y2, z2);
    }
    public static boolean isExceptionForConnection(Block block) {
        return block instanceof ShulkerBoxBlock || block == Blocks.PISTON || block == Blocks.STICKY_PISTON || block == Blocks.PISTON_HEAD;
    }
    /**
     * This stub ignores side and only asks whether the shape's bounding box spans the whole cube.
     * Minecraft tests the shape's face on that side, so a bottom slab's DOWN face is full there
     * but not here, and a hollow shape whose box fills the cube counts as full here.
     */
    public static boolean isFaceFull(VoxelShape shape, Direction side) {
        if (shape.isEmpty()) return false;
        AABB b = shape.getBoundingBox();
        return b.minX <= 0 && b.minY <= 0 && b.minZ <= 0 && b.maxX >= 1 && b.maxY >= 1 && b.maxZ >= 1;
    }
    /** Moves entities inside the new state's collision up onto it. */
    public static BlockState nudgeEntitiesWithNewState(BlockState oldState, BlockState newState, BlockGetter getter, BlockPos pos) {
        World world = (World) getter;
        VoxelShape shape = newState.getCollisionShape(world, pos);
        if (shape.isEmpty()) return newState;
        // This stub ignores oldState and lifts every entity in the block's cube whose y is below
        // the top of the new shape's bounding box. Minecraft pushes entities up only by the part
        // of the new collision shape that the old one lacked.
        double top = pos.getY() + shape.getBoundingBox().maxY;
        for (Entity e : world.getEntitiesWithinAABB(Entity.class, new AABB(pos))) {
            if (e.getY() < top) e.setPosition(e.getX(), top, e.getZ());
        }
        return newState;
    }

    // ---- placement and replacement
    public BlockState getStateForPlacement(BlockItemUseContext context) { return getStateForPlacement((BlockPlaceContext) context); }
    public BlockState getStateForPlacement(BlockPlaceContext context) { return getDefaultState(); }
    public boolean isReplaceable(BlockState state, BlockItemUseContext context) { return canReplace(state, context); }
    public boolean canReplace(BlockState state, BlockPlaceContext context) { return canBeReplaced(state, context); }
    public boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
        return material.isReplaceable() && context.getItem().getItem() != asItem();
    }

    // ---- shapes
    public VoxelShape getShape(BlockState state, IBlockReader world, BlockPos pos) { return getShape(state, (BlockReader) world, pos); }
    public VoxelShape getShape(BlockState state, BlockReader world, BlockPos pos) { return getShape(state, (BlockGetter) world, pos); }
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos) { return getBoundingBox(state, world, pos); }
    public VoxelShape getBoundingBox(BlockState state, BlockGetter world, BlockPos pos) { return VoxelShapes.fullCube(); }
    public VoxelShape getCollisionShape(BlockState state, IBlockReader world, BlockPos pos) { return getCollisionShape(state, (BlockReader) world, pos); }
    public VoxelShape getCollisionShape(BlockState state, BlockReader world, BlockPos pos) { return getCollisionShape(state, (BlockGetter) world, pos); }
    public VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos) {
        return properties.hasCollision ? state.getShape(world, pos) : VoxelShapes.empty();
    }
    public VoxelShape getRenderShape(BlockState state, BlockReader world, BlockPos pos) { return state.getShape(world, pos); }
    /**
     * Always zero in this stub; Minecraft shifts blocks that have an offset type, such as flowers,
     * by an amount derived from the position.
     */
    public Vec3 getOffset(BlockState state, BlockGetter world, BlockPos pos) { return new Vec3(0, 0, 0); }

    // ---- survival and shape updates
    public boolean canSurvive(BlockState state, WorldReader world, BlockPos pos) { return canSurvive(state, (LevelReader) world, pos); }
    public boolean canSurvive(BlockState state, LevelReader world, BlockPos pos) { return isValidPosition(state, world, pos); }
    public boolean isValidPosition(BlockState state, LevelReader world, BlockPos pos) { return canSurvive(state, (IWorldReader) world, pos); }
    public boolean canSurvive(BlockState state, IWorldReader world, BlockPos pos) { return isValidPosition(state, world, pos); }
    public boolean isValidPosition(BlockState state, IWorldReader world, BlockPos pos) { return canSurvive(state, (BlockGetter) world, pos); }
    protected boolean canSurvive(BlockState state, BlockGetter world, BlockPos pos) { return true; }
    public BlockState updateShape(BlockState state, Direction facing, BlockState facingState, WorldAccess world, BlockPos pos, BlockPos facingPos) {
        return updateShape(state, facing, facingState, (LevelAccessor) world, pos, facingPos);
    }
    public BlockState updateShape(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos pos, BlockPos facingPos) {
        return updateShape(state, facing, facingState, (IWorld) world, pos, facingPos);
    }
    public BlockState updateShape(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos) {
        return state;
    }

    // ---- neighbours, placement and removal in the world
    public void neighborChanged(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        onNeighborChange(state, world, pos, block, fromPos);
    }
    public void onNeighborChange(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        neighborChanged(state, (Level) world, pos, world.getBlockState(fromPos), false);
    }
    public void neighborChanged(BlockState state, Level world, BlockPos pos, BlockState neighbor, boolean moving) {
        onNeighborChange(state, world, pos, neighbor);
    }
    public void onNeighborChange(BlockState state, Level world, BlockPos pos, BlockState neighbor) {}
    public void onBlockAdded(BlockState state, World world, BlockPos pos, BlockState oldState) {}
    public void onReplaced(BlockState state, Level world, BlockPos pos, BlockState newState, boolean moving) {
        onReplaced(state, (World) world, pos, newState, moving);
    }
    public void onReplaced(BlockState state, World world, BlockPos pos, BlockState newState, boolean moving) {
        onRemove(state, world, pos, newState, moving);
    }
    public void onRemove(BlockState state, World world, BlockPos pos, BlockState newState, boolean moving) {
        breakBlock(state, world, pos, newState, moving);
    }
    public void breakBlock(BlockState state, World world, BlockPos pos, BlockState newState, boolean moving) {
        if (state.getBlock() != newState.getBlock() && state.hasTileEntity()) world.removeTileEntity(pos);
    }
    public void onBlockPlacedBy(Level world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        onPlaced(world, pos, state, placer, stack);
    }
    public void onPlaced(Level world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        onBlockPlacedBy((World) world, pos, state, placer, stack);
    }
    public void onBlockPlacedBy(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        setPlacedBy(world, pos, state, placer, stack);
    }
    public void setPlacedBy(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        if (placer instanceof Player) onPlacedBy((Level) world, pos, state, (Player) placer);
    }
    public void onPlacedBy(Level world, BlockPos pos, BlockState state, Player placer) {}
    public boolean eventReceived(BlockState state, World world, BlockPos pos, int id, int param) { return false; }

    // ---- ticks
    protected boolean ticksRandomly() { return properties.ticksRandomly; }
    public void updateTick(BlockState state, World world, BlockPos pos, Random random) {}
    public void randomTick(BlockState state, Level world, BlockPos pos, Random random) { randomTick(state, (World) world, pos, random); }
    public void randomTick(BlockState state, World world, BlockPos pos, Random random) { updateTick(state, world, pos, random); }
    public int getTickRate(IWorldReader world) { return tickRate((WorldReader) world); }
    public int tickRate(WorldReader world) { return 10; }
    public int getTickDelay(LevelReader world) { return getTickRate(world); }

    // ---- use
    public boolean onBlockActivated(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, Direction side, float hitX, float hitY, float hitZ) {
        return onBlockActivated(state, (World) world, pos, (PlayerEntity) player, (Hand) hand, side, hitX, hitY, hitZ);
    }
    public boolean onBlockActivated(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, Direction side, float hitX, float hitY, float hitZ) {
        return onBlockActivated(state, world, pos, (Player) player, hand, side, hitX, hitY, hitZ);
    }
    public boolean onBlockActivated(BlockState state, World world, BlockPos pos, Player player, Hand hand, Direction side, float hitX, float hitY, float hitZ) {
        return false;
    }

    // ---- entities
    public void onEntityCollision(BlockState state, Level world, BlockPos pos, Entity entity) { entityInside(state, (World) world, pos, entity); }
    public void entityInside(BlockState state, World world, BlockPos pos, Entity entity) { slowEntityMovement(state, world, pos, entity); }
    public void slowEntityMovement(BlockState state, World world, BlockPos pos, Entity entity) {}
    public void onEntityWalk(Level world, BlockPos pos, Entity entity) { onEntityWalk((World) world, pos, entity); }
    public void onEntityWalk(World world, BlockPos pos, Entity entity) {}
    public void onFallenUpon(World world, BlockPos pos, Entity entity, float distance) { onLand(world, pos, entity, distance); }
    public void onLand(World world, BlockPos pos, Entity entity, float distance) { onLanded((Level) world, pos, entity, distance); }
    public void onLanded(Level world, BlockPos pos, Entity entity, float distance) { entity.fall(distance, 1.0F); }
    public void onLanded(BlockReader world, Entity entity) { entity.setMotion(entity.getMotion().x, 0.0D, entity.getMotion().z); }

    // ---- harvest and drops
    public void onBlockHarvested(Level world, BlockPos pos, BlockState state, Player player) { onBlockHarvested((World) world, pos, state, (PlayerEntity) player); }
    public void onBlockHarvested(World world, BlockPos pos, BlockState state, PlayerEntity player) {}
    public void harvestBlock(Level world, Player player, BlockPos pos, BlockState state, BlockEntity te, ItemStack stack) {
        harvestBlock((World) world, player, pos, state, te, stack);
    }
    public void harvestBlock(World world, Player player, BlockPos pos, BlockState state, BlockEntity te, ItemStack stack) {
        harvestBlock(world, (PlayerEntity) player, pos, state, te instanceof TileEntity ? (TileEntity) te : null, stack);
    }
    public void harvestBlock(World world, PlayerEntity player, BlockPos pos, BlockState state, TileEntity te, ItemStack stack) {
        onBlockHarvested(world, player, pos, state, te, stack);
    }
    public void onBlockHarvested(World world, PlayerEntity player, BlockPos pos, BlockState state, TileEntity te, ItemStack stack) {
        // This stub goes straight to the drops with the stack's fortune level. It adds no stat or
        // exhaustion and never checks silk touch, so canSilkHarvest and getSilkTouchDrop are not
        // reached from here; Minecraft's harvestBlock does all three.
        dropBlockAsItemWithChance(state, (Level) world, pos, 1.0F, EnchantmentHelper.getEnchantmentLevel(Enchantments.FORTUNE, stack));
    }
    public final void dropBlockAsItem(BlockState state, World world, BlockPos pos, int fortune) {
        dropBlockAsItemWithChance(state, (Level) world, pos, 1.0F, fortune);
    }
    public void dropBlockAsItemWithChance(BlockState state, Level world, BlockPos pos, float chance, int fortune) {
        dropBlockAsItemWithChance(state, (World) world, pos, chance, fortune);
    }
    public void dropBlockAsItemWithChance(BlockState state, World world, BlockPos pos, float chance, int fortune) {
        spawnDrops(state, world, pos, chance, fortune);
    }
    /** Drops the dropped item times the quantity, and the experience. */
    public void spawnDrops(BlockState state, World world, BlockPos pos, float chance, int fortune) {
        if (world.isRemote) return;
        // Here one roll against chance decides the whole count, and a float is drawn even when
        // chance is 1. Minecraft rolls once per item and skips the roll when chance is at least 1.
        if (world.rand.nextFloat() <= chance) {
            int count = getQuantityDropped(state, fortune, world, pos, world.rand);
            ItemLike drop = getItemDrop(state, (Level) world, pos, fortune);
            if (count > 0 && drop != null && drop.asItem() != Items.AIR) world.dropItem(pos, new ItemStack(drop, count));
        }
        dropXpOnBlockBreak(state, world, pos, chance, fortune);
    }
    /** The stack a silk-touch harvest gives: the block itself. */
    protected ItemStack createLoot(BlockState state) { return new ItemStack(this); }
    public void dropXpOnBlockBreak(BlockState state, World world, BlockPos pos, float chance, int fortune) {
        int xp = getExpDrop(state, fortune, (Level) world, pos, world.rand);
        if (xp > 0) world.dropExperience(pos, xp);
    }
    public int getExpDrop(BlockState state, int fortune, Level world, BlockPos pos, Random random) { return getExpDrop(state, random); }
    public int getExpDrop(BlockState state, Random random) { return getExpAmount(state, random); }
    public int getExpAmount(BlockState state, Random random) { return 0; }
    public Item getItemDrop(BlockState state, Level world, BlockPos pos, int fortune) {
        ItemLike item = getItemDropChance(state, world, pos, fortune);
        return item == null ? null : item.asItem();
    }
    public ItemLike getItemDropChance(BlockState state, Level world, BlockPos pos, int fortune) {
        return getItemDropped(state, (World) world, pos, fortune);
    }
    public ItemLike getItemDropped(BlockState state, World world, BlockPos pos, int fortune) { return this; }
    /** The count with the harvesting tool's fortune level; by default fortune adds nothing. */
    public int getQuantityDropped(BlockState state, int fortune, World world, BlockPos pos, Random random) { return getQuantityDropped(state, random); }
    public int getQuantityDropped(BlockState state, Random random) { return getItemCount(state, random); }
    public int getItemCount(BlockState state, Random random) { return getDropCount(state, random); }
    public int getDropCount(BlockState state, Random random) { return 1; }
    protected boolean canDropWithSilkTouch() { return true; }
    public boolean canSilkHarvest() { return canDropWithSilkTouch(); }
    protected ItemStack getSilkTouchDrop(BlockState state) { return createLoot(state); }
    public static void spawnAsEntity(World world, BlockPos pos, ItemStack stack) { if (!world.isRemote) world.dropItem(pos, stack); }
    public static void popResource(Level world, BlockPos pos, ItemStack stack) { spawnAsEntity(world, pos, stack); }
    protected void dropXp(World world, BlockPos pos, int amount) { world.dropExperience(pos, amount); }
    public boolean is(Tag<Block> tag) { return tag.contains(this); }
    public boolean isIn(Tag<Block> tag) { return is(tag); }
    public ItemStack getPickStack(BlockReader world, BlockPos pos, BlockState state) { return getPickBlock((BlockGetter) world, pos, state); }
    public ItemStack getPickBlock(BlockGetter world, BlockPos pos, BlockState state) { return new ItemStack(this); }

    // ---- rotation and mirror
    public BlockState rotate(BlockState state, Rotation rotation) { return withRotation(state, rotation); }
    public BlockState withRotation(BlockState state, Rotation rotation) { return state; }
    public BlockState mirror(BlockState state, Mirror mirror) { return withMirror(state, mirror); }
    public BlockState withMirror(BlockState state, Mirror mirror) { return state; }

    // ---- redstone and comparators
    public boolean canProvidePower(BlockState state) { return false; }
    /** The signal a pressed plate gives. */
    protected int getSignal(BlockState state) { return 15; }
    /** Shape updates to diagonal neighbours after a state is set; none by default (wires add theirs). */
    public void notifyWireNeighbors(BlockState state, IWorld world, BlockPos pos, int flags) {}
    /** Puts an updated state in place when it changed; air breaks the old block. */
    public static void updateDiagonalNeighbors(BlockState oldState, BlockState newState, IWorld world, BlockPos pos, int flags) {
        if (newState == oldState) return;
        if (newState.isAir()) ((World) world).destroyBlock(pos, (flags & 32) == 0);
        else world.setBlockState(pos, newState, flags & -33);
    }
    public int getWeakPower(BlockState state, BlockGetter world, BlockPos pos, Direction side) { return getWeakPower(state, world, pos); }
    public int getWeakPower(BlockState state, BlockGetter world, BlockPos pos) { return 0; }
    public int getStrongPower(BlockState state, BlockGetter world, BlockPos pos, Direction side) { return 0; }
    public boolean hasComparatorInputOverride(BlockState state) { return false; }
    public int getComparatorInputOverride(BlockState state, Level world, BlockPos pos) { return getAnalogOutputSignal(state, (World) world, pos); }
    public int getAnalogOutputSignal(BlockState state, World world, BlockPos pos) { return 0; }

    // ---- block entities
    public boolean hasTileEntity() { return hasTileEntity(getDefaultState()); }
    public boolean hasTileEntity(BlockState state) { return hasBlockEntity(state); }
    public boolean hasBlockEntity(BlockState state) { return false; }
    public BlockEntity createTileEntity(BlockReader world) { return createTileEntity((BlockGetter) world); }
    public BlockEntity createTileEntity(BlockGetter world) { return newBlockEntity(world); }
    public BlockEntity newBlockEntity(BlockGetter world) { return null; }

    // ---- face support, pistons and paths
    public PushReaction getSupportType(IBlockReader world, BlockState state, BlockPos pos, Direction face) {
        return getBlockFaceShape((BlockReader) world, state, pos, face);
    }
    public PushReaction getBlockFaceShape(BlockReader world, BlockState state, BlockPos pos, Direction face) {
        return getSupportType((BlockGetter) world, state, pos, face);
    }
    public PushReaction getSupportType(BlockGetter world, BlockState state, BlockPos pos, Direction face) { return getFaceSupport(world, state, pos, face); }
    public PushReaction getFaceSupport(BlockGetter world, BlockState state, BlockPos pos, Direction face) { return getPushReaction(world, state, pos, face); }
    public PushReaction getPushReaction(BlockGetter world, BlockState state, BlockPos pos, Direction face) {
        return (PushReaction) getBlockFaceShape(world, state, pos, face);
    }
    public BlockFaceShape getBlockFaceShape(BlockGetter world, BlockState state, BlockPos pos, Direction face) {
        return isFaceFull(state.getShape(world, pos), face) ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
    }
    public PistonBehavior getPushReaction(BlockState state) { return material.getPushReaction(); }
    public boolean isPathfindable(BlockState state, IBlockReader world, BlockPos pos, PathType type) {
        return canPathThrough(state, (BlockReader) world, pos, type);
    }
    public boolean canPathThrough(BlockState state, BlockReader world, BlockPos pos, PathType type) {
        return isPathfindable(state, (BlockGetter) world, pos, PathComputationType.valueOf(type.name()));
    }
    public boolean isPathfindable(BlockState state, BlockGetter world, BlockPos pos, PathComputationType type) {
        return canPathThrough(state, world, pos, type);
    }
    public boolean canPathThrough(BlockState state, BlockGetter world, BlockPos pos, PathComputationType type) {
        switch (type) {
            case LAND: return !state.isFullCube();
            case WATER: return world.getFluidState(pos).is(FluidTags.WATER);
            default: return !state.isFullCube();
        }
    }

    // ---- look, light and solidity
    public boolean isFullCube(BlockState state) { return true; }
    /** A solid full cube conducts redstone, unless it gives power itself. */
    public boolean isNormalCube(BlockState state) { return !canProvidePower(state) && material.isSolid() && isFullCube(state); }
    public boolean isOpaqueCube(BlockState state) { return canProvidePower(state) ? material.isSolid() && isFullCube(state) : isNormalCube(state); }
    public boolean isOpaque(BlockState state) { return isOpaqueCube(state); }
    public boolean isOccluding(BlockState state) { return isOpaque(state); }
    public boolean isTopSolid(BlockState state) { return isFullCube(state) && material.isSolid(); }
    public boolean hasSolidTop(BlockState state) { return isTopSolid(state); }
    protected boolean isSolid() { return material.isSolid(); }
    public boolean isSolidCube() { return isSolid(); }
    public boolean propagatesSkylightDown(BlockState state) { return !isOpaqueCube(state); }
    public int getLightOpacity(BlockState state, BlockReader world, BlockPos pos) { return getLightOpacity(state, (BlockGetter) world, pos); }
    public int getLightOpacity(BlockState state, BlockGetter world, BlockPos pos) { return isOpaqueCube(state) ? 15 : 0; }
    public int getFlammability(BlockState state) { return 0; }
    public FluidState getFluidState(BlockState state) { return Fluids.EMPTY.getDefaultState(); }
    public RenderLayer getRenderLayer() { return BlockRenderLayer.SOLID; }
    public BlockRenderLayer getRenderType() { return (BlockRenderLayer) getRenderLayer(); }
    public BlockRenderType getRenderType(BlockState state) { return BlockRenderType.MODEL; }
    public BlockRenderType getRenderShape(BlockState state) { return getRenderType(state); }

    @Override public String toString() { return "Block{" + registryName + "}"; }
}
