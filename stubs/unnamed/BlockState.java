// Stand-in for the game's API (the host, not rebuilt): a block state: its block and one value per property. Every
// state of a block is made once by its StateContainer, so states compare by identity. The callbacks ask the block,
// passing the world as the most specific view (the world is one object that is every view).
package unnamed;

import java.util.*;

/**
 * Holds a block and its property map; reads look in that map, and a write copies it and asks the
 * block's state container for the state with the new values. Every other query and callback
 * forwards to the block, casting the world argument to the view that block method takes, so a
 * world object that lacks that view fails with a ClassCastException.
 */
public class BlockState implements bkr {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() { return block; }
    public boolean has(Property<?> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T get(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) v;
    }
    public <T extends Comparable<T>> T getValue(Property<T> property) { return get(property); }

    public <T extends Comparable<T>, V extends T> BlockState with(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        if (!property.getPossibleValues().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        Map<Property<?>, Comparable<?>> next = new HashMap<>(values);
        next.put(property, value);
        return block.stateContainer.withValues(next);
    }
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) { return with(property, value); }
    public <T extends Comparable<T>> BlockState cycle(Property<T> property) {
        List<T> vs = property.getPossibleValues();
        return with(property, vs.get((vs.indexOf(get(property)) + 1) % vs.size()));
    }

    // ---- questions answered by the block
    public boolean isAir() { return block == Blocks.AIR || block == Blocks.CAVE_AIR || block == Blocks.VOID_AIR; }
    public boolean is(Tag<Block> tag) { return block.is(tag); }
    public boolean isIn(Tag<Block> tag) { return block.is(tag); }
    /** Sets the state's direction property. */
    public BlockState withFacing(Direction facing) {
        for (Property<?> p : values.keySet()) if (p instanceof DirectionProperty) return with((DirectionProperty) p, facing);
        throw new IllegalArgumentException("No facing in " + block);
    }
    public BlockState setFacing(Direction facing) { return withFacing(facing); }
    public Material getMaterial() { return block.getMaterial(this); }
    public boolean isSolid() { return getMaterial().isSolid(); }
    public boolean isFullCube() { return block.isFullCube(this); }
    public boolean isNormalCube() { return block.isNormalCube(this); }
    public boolean isRedstoneConductor() { return block.isNormalCube(this); }
    public boolean isTopSolid() { return block.isTopSolid(this); }
    public boolean isOpaqueCube(BlockGetter world, BlockPos pos) { return block.isOpaqueCube(this); }
    public boolean canProvidePower() { return block.canProvidePower(this); }
    public boolean hasTileEntity() { return block.hasTileEntity(this); }
    public float getBlockHardness(BlockGetter world, BlockPos pos) { return block.properties.hardness; }
    public int getOpacity(BlockGetter world, BlockPos pos) { return block.getLightOpacity(this, (BlockReader) world, pos); }
    public int getLightBlock(BlockGetter world, BlockPos pos) { return getOpacity(world, pos); }
    public FluidState getFluidState() { return block.getFluidState(this); }
    public PushReaction getPushReaction() { return (PushReaction) block.getPushReaction(this); }
    public Vec3 getOffset(BlockGetter world, BlockPos pos) { return block.getOffset(this, world, pos); }

    public VoxelShape getShape(BlockGetter world, BlockPos pos) { return block.getShape(this, (IBlockReader) world, pos); }
    public VoxelShape getCollisionShape(BlockGetter world, BlockPos pos) { return block.getCollisionShape(this, (IBlockReader) world, pos); }
    public PushReaction getSideSolidity(BlockGetter world, BlockPos pos, Direction face) { return block.getSupportType((IBlockReader) world, this, pos, face); }
    public PushReaction getBlockFaceShape(BlockGetter world, BlockPos pos, Direction face) { return getSideSolidity(world, pos, face); }
    public PushReaction getFaceSupport(BlockGetter world, BlockPos pos, Direction face) { return getSideSolidity(world, pos, face); }
    public boolean canSurvive(BlockGetter world, BlockPos pos) { return block.canSurvive(this, (WorldReader) world, pos); }
    public boolean isValidPosition(BlockGetter world, BlockPos pos) { return canSurvive(world, pos); }
    public boolean isPathfindable(BlockGetter world, BlockPos pos, PathComputationType type) {
        return block.isPathfindable(this, (IBlockReader) world, pos, PathType.valueOf(type.name()));
    }
    public BlockState updateShape(Direction facing, BlockState facingState, BlockGetter world, BlockPos pos, BlockPos facingPos) {
        return block.updateShape(this, facing, facingState, (WorldAccess) world, pos, facingPos);
    }
    /** Gives each neighbour a shape update from this state. */
    public void updateNeighbors(BlockGetter world, BlockPos pos, int flags) {
        World w = (World) world;
        for (Direction d : Direction.values()) {
            BlockPos n = pos.offset(d);
            BlockState old = w.getBlockState(n);
            BlockState now = old.updateShape(d.getOpposite(), this, w, n, pos);
            if (now != old) w.setBlockState(n, now, flags & -2);
        }
    }
    public int getWeakPower(BlockGetter world, BlockPos pos, Direction side) { return block.getWeakPower(this, world, pos, side); }
    public int getSignal(BlockGetter world, BlockPos pos, Direction side) { return getWeakPower(world, pos, side); }
    public int getStrongPower(BlockGetter world, BlockPos pos, Direction side) { return block.getStrongPower(this, world, pos, side); }
    public BlockState rotate(Rotation rotation) { return block.rotate(this, rotation); }
    public BlockState mirror(Mirror mirror) { return block.mirror(this, mirror); }

    // ---- callbacks fired by the world
    public void neighborChanged(World world, BlockPos pos, Block from, BlockPos fromPos) { neighborChanged(world, pos, from, fromPos, false); }
    /**
     * The moving flag is dropped here in this stub and never reaches the block, unlike the game,
     * where the block's neighbour callback receives it.
     */
    public void neighborChanged(World world, BlockPos pos, Block from, BlockPos fromPos, boolean moving) { block.neighborChanged(this, world, pos, from, fromPos); }
    public void onBlockAdded(World world, BlockPos pos, BlockState oldState) { block.onBlockAdded(this, world, pos, oldState); }
    public void onReplaced(World world, BlockPos pos, BlockState newState, boolean moving) { block.onReplaced(this, (Level) world, pos, newState, moving); }
    public void tick(World world, BlockPos pos, Random random) { block.updateTick(this, world, pos, random); }
    public void randomTick(World world, BlockPos pos, Random random) { block.randomTick(this, (Level) world, pos, random); }
    public boolean onBlockActivated(World world, BlockPos pos, Player player, InteractionHand hand, Direction side, float x, float y, float z) {
        return block.onBlockActivated(this, (Level) world, pos, player, hand, side, x, y, z);
    }
    public boolean onBlockEventReceived(World world, BlockPos pos, int id, int param) { return block.eventReceived(this, world, pos, id, param); }
    public void entityInside(World world, BlockPos pos, Entity entity) { block.onEntityCollision(this, (Level) world, pos, entity); }
    public void dropBlockAsItem(World world, BlockPos pos, int fortune) { block.dropBlockAsItem(this, world, pos, fortune); }
    public boolean isReplaceable(BlockItemUseContext context) { return block.isReplaceable(this, context); }

    @Override public String toString() { return block + values.toString(); }
}
