// Stand-in for the game's API (the host, not rebuilt): the world: block states per position (air by default), block entities, scheduled ticks, neighbour updates.
package unnamed;

import java.util.*;

public class World implements IBlockReader, BlockReader, IWorldReader, LevelReader, WorldReader, IWorld, LevelAccessor, WorldAccess {
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> entities = new HashMap<>();
    public final List<Object[]> scheduledTicks = new ArrayList<>();
    public boolean isRemote = false;
    public boolean isClientSide = false;
    public final Random rand = new Random();
    public final Random random = rand;
    private long gameTime;

    public BlockState getBlockState(BlockPos pos) {
        BlockState s = states.get(pos);
        return s == null ? Blocks.AIR.getDefaultState() : s;
    }
    public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
    public boolean isAirBlock(BlockPos pos) { return getBlockState(pos).getBlock() == Blocks.AIR; }
    public boolean isClientSide() { return isClientSide; }

    public boolean setBlockState(BlockPos pos, BlockState state) { return setBlockState(pos, state, 3); }
    public boolean setBlockState(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.getBlock() == Blocks.AIR) states.remove(pos); else states.put(pos, state);
        if (old.getBlock() != state.getBlock()) entities.remove(pos);
        if ((flags & 1) != 0) notifyNeighborsOfStateChange(pos, state.getBlock());
        return true;
    }
    public boolean setBlock(BlockPos pos, BlockState state, int flags) { return setBlockState(pos, state, flags); }
    public boolean removeBlock(BlockPos pos, boolean moving) { return setBlockState(pos, Blocks.AIR.getDefaultState(), 3); }
    public boolean destroyBlock(BlockPos pos, boolean drop) { return removeBlock(pos, false); }

    public void notifyNeighborsOfStateChange(BlockPos pos, Block block) {
        for (Direction d : Direction.values()) neighborChanged(pos.offset(d), block, pos);
    }
    public void notifyNeighbors(BlockPos pos, Block block) { notifyNeighborsOfStateChange(pos, block); }
    public void updateNeighborsAt(BlockPos pos, Block block) { notifyNeighborsOfStateChange(pos, block); }
    public void neighborChanged(BlockPos pos, Block block, BlockPos from) {
        BlockState s = getBlockState(pos);
        s.neighborChanged(this, pos, block, from, false);
    }

    public BlockEntity getBlockEntity(BlockPos pos) { return entities.get(pos); }
    public TileEntity getTileEntity(BlockPos pos) {
        BlockEntity e = entities.get(pos);
        return e instanceof TileEntity ? (TileEntity) e : null;
    }
    public void setTileEntity(BlockPos pos, BlockEntity e) { if (e == null) entities.remove(pos); else entities.put(pos, e); }

    public long getGameTime() { return gameTime; }
    /** Runs the ticks scheduled for now or earlier; entries are {pos, block, dueTime}. */
    public void runScheduledTicks() {
        gameTime++;
        List<Object[]> due = new ArrayList<>();
        for (Object[] t : scheduledTicks) if ((Long) t[2] <= gameTime) due.add(t);
        scheduledTicks.removeAll(due);
        for (Object[] t : due) {
            BlockPos p = (BlockPos) t[0];
            BlockState s = getBlockState(p);
            if (s.getBlock() == t[1]) s.tick(this, p, rand);
        }
    }
    public void scheduleTick(BlockPos pos, Object what, int delay) { scheduledTicks.add(new Object[]{pos, what, gameTime + delay}); }
}
