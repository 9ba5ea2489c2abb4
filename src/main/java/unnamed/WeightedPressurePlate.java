/*
 * Outputs full power and turns itself off while isSupported reports input from the block below,
 * then back on once that input is gone, with a 2-tick delay. Each switch-off is logged with the
 * game time in a static per-world list. A position that logs 8 switches within 60 ticks stays off,
 * plays a sound and smoke, and checks again after 160 ticks. neighborChanged schedules the tick,
 * updateTick reads isSupported, and checkPressed applies the change and the throttling.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;

public class WeightedPressurePlate extends SmallPlantBlock {
    public static final BooleanProperty powered = BlockStateProperties.POWERED;
    /**
     * Keyed by world; each list holds switch-off records in the order they were added, so the
     * oldest sit at index 0, where checkPressed prunes them.
     */
    private static final Map<BlockGetter, List<TimedPos>> recentPresses = Maps.newHashMap();

    protected WeightedPressurePlate(Block.Properties blockProperties) {
        super(blockProperties);
        // New instances start powered.
        this.setDefaultState(this.stateContainer.getBaseState().with(powered, true));
    }

    @Override
    public int getTickRate(IWorldReader world) {
        // Delay in ticks that neighborChanged uses when it schedules a check.
        return 2;
    }

    @Override
    public void onBlockAdded(BlockState state, World world, BlockPos pos, BlockState oldState) {
        // Each of the six neighbours is told to notify its own neighbours, so blocks two steps
        // away react to this block's output.
        for (Direction dir : Direction.values()) {
            world.notifyNeighborsOfStateChange(pos.offset(dir), this);
        }
    }

    @Override
    public void breakBlock(BlockState state, World world, BlockPos pos, BlockState newState, boolean moving) {
        // Skipped when moving is true; otherwise neighbours are notified the same way as on placement.
        if (!moving) {
            for (Direction dir : Direction.values()) {
                world.notifyNeighborsOfStateChange(pos.offset(dir), this);
            }

        }
    }

    @Override
    public int getWeakPower(BlockState blockState, BlockGetter blockAccess, BlockPos blockPos, Direction dir) {
        // While powered, gives full strength 15 to every side except upward.
        return blockState.get(powered) && Direction.UP != dir ? 15 : 0;
    }

    protected boolean isSupported(World world, BlockPos currentBlockPos, BlockState blockState) {
        // Input counts as present when the block below is powered on its DOWN side;
        // DirectionalPressurePlate reads a different neighbour instead.
        return world.isSidePowered(currentBlockPos.down(), Direction.DOWN);
    }

    @Override
    public void updateTick(BlockState blockState, World world, BlockPos currentBlockPos, Random random) {
        boolean supported = this.isSupported(world, currentBlockPos, blockState);
        checkPressed(blockState, world, currentBlockPos, random, supported);
    }

    public static void checkPressed(BlockState blockState, World world, BlockPos currentBlockPos, Random random, boolean supported) {
        List<TimedPos> listTimedPos = recentPresses.get(world);

        // Drops records older than 60 ticks from the front; because records are added in time
        // order, the loop can stop at the first recent one.
        while(listTimedPos != null && !listTimedPos.isEmpty() && world.getGameTime() - listTimedPos.get(0).time > 60L) {
            listTimedPos.remove(0);
        }

        if (blockState.get(powered)) {
            if (supported) {
                world.setBlockState(currentBlockPos, blockState.with(powered, false), 3);
                // Too many recent switches at this position: play the effect and re-check after 160 ticks
                if (updateRecentPresses(world, currentBlockPos, true)) {
                    world.playSound(null, currentBlockPos, SoundEvents.BLOCK_PRESSURE_PLATE_CLICK_OFF, SoundCategory.BLOCKS, 0.5F, 2.6F + (world.rand.nextFloat() - world.rand.nextFloat()) * 0.8F);

                    // Five smoke particles, each coordinate placed 0.2 to 0.8 into the block.
                    for (int i = 0; i < 5; ++i) {
                        double x = currentBlockPos.getX() + random.nextDouble() * 0.6D + 0.2D;
                        double y = currentBlockPos.getY() + random.nextDouble() * 0.6D + 0.2D;
                        double z = currentBlockPos.getZ() + random.nextDouble() * 0.6D + 0.2D;
                        world.addParticle(ParticleTypes.SMOKE_NORMAL, x, y, z, 0.0D, 0.0D, 0.0D);
                    }

                    world.getPendingBlockTicks().scheduleUpdate(currentBlockPos, world.getBlockState(currentBlockPos).getBlock(), 160);
                }
            }
        } else if (!supported) {
            // Without adding a record, a position that already has 8 records in the window stays
            // off; the 160-tick check from the throttled case runs this again once the old records
            // have aged out.
            if (!updateRecentPresses(world, currentBlockPos, false)) {
                world.setBlockState(currentBlockPos, blockState.with(powered, true), 3);
            }
        }
    }

    @Override
    public void neighborChanged(BlockState blockState, World world, BlockPos currentBlockPos, Block block, BlockPos neighborPos) {
        // Schedules a check only when the state must change, meaning on with input present or off
        // with input absent, and only if no tick is already pending.
        if (blockState.get(powered) == this.isSupported(world, currentBlockPos, blockState) && !world.getPendingBlockTicks().isTickScheduled(currentBlockPos, this)) {
            world.getPendingBlockTicks().scheduleUpdate(currentBlockPos, this, this.getTickRate(world));
        }
    }

    /**
     * Adds a record with the current game time when shouldRecord is set, then counts this
     * position's records and returns true once the count reaches 8. Example: 7 recent records plus
     * the new one gives 8 and true.
     */
    private static boolean updateRecentPresses(World world, BlockPos currentBlockPos, boolean shouldRecord) {
        List<TimedPos> list = recentPresses.get(world);
        if (list == null) {
            list = Lists.newArrayList();
            recentPresses.put(world, list);
        }

        if (shouldRecord) {
            list.add(new TimedPos(currentBlockPos.toImmutable(), world.getGameTime()));
        }

        int count = 0;

        for (int j = 0; j < list.size(); ++j) {
            TimedPos timedPos = list.get(j);
            if (timedPos.pos.equals(currentBlockPos)) {
                ++count;
                if (count >= 8) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public int getStrongPower(BlockState blockState, BlockGetter blockAccess, BlockPos blockPos, Direction dir) {
        // Strong output exists only downward, where it equals the weak value.
        return dir == Direction.DOWN ? blockState.getWeakPower(blockAccess, blockPos, dir) : 0;
    }

    @Override
    public boolean canProvidePower(BlockState blockState) {
        return true;
    }

    @Override
    public int getSignal(BlockState blockState) {
        return blockState.get(powered) ? super.getSignal(blockState) : 0;
    }

    @Override
    protected void createBlockState(StateContainer.Builder<Block, BlockState> builder) {
        builder.add(powered);
    }

    /**
     * A position paired with the game time at which it switched off.
     */
    public static class TimedPos {
        private final BlockPos pos;
        private final long time;

        public TimedPos(BlockPos pos, long time) {
            this.pos = pos;
            this.time = time;
        }
    }
}
