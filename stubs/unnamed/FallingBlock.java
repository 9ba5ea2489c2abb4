// Stand-in for the game's API (the host, not rebuilt): a block that falls. When it is set or a neighbour changes it
// schedules a tick; on the tick, if the block below is air, liquid or replaceable, it moves straight down onto the
// first block it cannot fall through.
package unnamed;

import java.util.Random;

public class FallingBlock extends Block {
    public FallingBlock(Block.Properties properties) { super(properties); }

    @Override
    public void onBlockAdded(BlockState state, World world, BlockPos pos, BlockState oldState) {
        world.getPendingBlockTicks().scheduleTick(pos, this, getTickRate(world));
    }

    @Override
    public void onNeighborChange(BlockState state, Level world, BlockPos pos, BlockState neighbor) {
        world.getPendingBlockTicks().scheduleTick(pos, this, getTickRate(world));
    }

    @Override
    public int tickRate(WorldReader world) { return 2; }

    @Override
    public void updateTick(BlockState state, World world, BlockPos pos, Random random) {
        if (world.isRemote || world.getBlockState(pos) != state) return;
        BlockPos landing = pos;
        while (landing.getY() > 0 && canFallThrough(world.getBlockState(landing.down()))) landing = landing.down();
        if (landing.equals(pos)) return;
        world.setBlockState(pos, Blocks.AIR.getDefaultState(), 3);
        world.setBlockState(landing, state, 3);
    }

    private static boolean canFallThrough(BlockState state) {
        Material material = state.getMaterial();
        return state.isAir() || material.isLiquid() || material.isReplaceable();
    }
}
