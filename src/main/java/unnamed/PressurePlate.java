/*
 * Keeps the powered property in line with whether the position receives power: it switches on as
 * soon as power arrives and off only after a four-tick delay, which neighborChanged schedules and
 * updateTick carries out. Its signal is the superclass value while powered and 0 otherwise.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public class PressurePlate extends Block {
    /**
     * Uses the same property object as WeightedPressurePlate.
     */
    public static final BooleanProperty powered = WeightedPressurePlate.powered;

    public PressurePlate(Block.Properties blockProperties) {
        super(blockProperties);
        setDefaultState(getDefaultState().with(powered, false));
    }

    @Override
    public int getSignal(BlockState blockState) {
        return blockState.get(powered) ? super.getSignal(blockState) : 0;
    }

    @Override
    public void onBlockAdded(BlockState state, World world, BlockPos pos, BlockState oldState) {
        super.onBlockAdded(state, world, pos, oldState);
    }

    @Override
    @Nullable
    public BlockState getStateForPlacement(BlockItemUseContext context) {
        // Starts powered when placed on a position that already receives power.
        return this.getDefaultState().with(powered, context.getWorld().isBlockPowered(context.getPos()));
    }

    @Override
    public void neighborChanged(BlockState blockState, World world, BlockPos currentBlockPos, Block block, BlockPos neighborPos) {
        if (!world.isRemote) {
            boolean wasPowered = blockState.get(powered);
            // Acts only when the property and the actual input disagree: switching on happens at
            // once, while switching off waits for updateTick.
            if (wasPowered != world.isBlockPowered(currentBlockPos)) {
                if (wasPowered) {
                    world.getPendingBlockTicks().scheduleUpdate(currentBlockPos, this, 4);
                } else {
                    world.setBlockState(currentBlockPos, blockState.cycle(powered), 2);
                }
            }
        }
    }

    @Override
    public void updateTick(BlockState blockState, World world, BlockPos currentBlockPos, Random random) {
        if (!world.isRemote) {
            // Switches off only if power is still absent when the delayed tick runs, so a gap
            // shorter than the delay leaves the block on.
            if (blockState.get(powered) && !world.isBlockPowered(currentBlockPos)) {
                world.setBlockState(currentBlockPos, blockState.cycle(powered), 2);
            }

        }
    }

    @Override
    protected void createBlockState(StateContainer.Builder<Block, BlockState> builder) {
        builder.add(powered);
    }
}
