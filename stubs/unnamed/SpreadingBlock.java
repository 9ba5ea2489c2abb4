// Stand-in for the game's API (the host, not rebuilt): a grass-like ground block. On a random tick it turns back to
// dirt when a full block covers it, and otherwise, when lit, spreads onto dirt nearby that has open air above.
package unnamed;

import java.util.Random;

public class SpreadingBlock extends Block {
    public SpreadingBlock(Block.Properties properties) { super(properties); }

    @Override
    public void randomTick(BlockState state, World world, BlockPos pos, Random random) {
        if (world.isRemote) return;
        if (!canStayGrassy(world, pos)) {
            world.setBlockState(pos, Blocks.DIRT.getDefaultState(), 3);
            return;
        }
        if (world.getRawBrightness(pos.up()) < 9) return;
        for (int i = 0; i < 4; i++) {
            BlockPos target = pos.add(random.nextInt(3) - 1, random.nextInt(5) - 3, random.nextInt(3) - 1);
            if (world.getBlockState(target).getBlock() == Blocks.DIRT && canStayGrassy(world, target)) {
                world.setBlockState(target, getDefaultState(), 3);
            }
        }
    }

    /** Grass stays only under a block that is not a full cube. */
    private static boolean canStayGrassy(World world, BlockPos pos) {
        BlockState above = world.getBlockState(pos.up());
        return above.isAir() || !above.isFullCube();
    }
}
