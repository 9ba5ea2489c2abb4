/*
 * Bonemealable ground block that grows plants on and around itself. Bonemeal runs 128 short random
 * walks starting just above the block. At the end of each walk, if the spot is air, it places
 * grass or, now and then, one of the biome's flowers, but only where that plant can survive.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class PlantSpreadBlock extends SpreadingBlock implements BonemealableBlock {

	public PlantSpreadBlock(Block.Properties properties) {
		super(properties);
	}

	@Override
	public boolean isValidBonemealTarget(BlockGetter level, BlockPos pos, BlockState state, boolean isClient) {
		return true;
	}

	@Override
	public boolean isBonemealSuccess(World world, Random random, BlockPos pos, BlockState state) {
		return true;
	}

	@Override
	public void performBonemeal(World world, Random random, BlockPos pos, BlockState state) {
		BlockPos start = pos.up();
		BlockState grass = Blocks.GRASS.getDefaultState();

		// Attempt i walks i/16 steps, so the first 16 attempts place directly above; i=40 takes 2
		// steps, and the last attempts take 7.
		for(int i = 0; i < 128; ++i) {
			BlockPos walkPos = start;
			int steps = 0;

			// Random walk over this block; longer walks for later attempts
			while(true) {
				if (steps >= i / 16) {
					if (world.getBlockState(walkPos).isAir()) {
						BlockState plantState;
						// One roll in eight picks a flower from the biome's first flower feature;
						// if the biome has none, this attempt ends without placing anything.
						if (random.nextInt(8) == 0) {
							List<FlowerFeature<?>> flowers = world.getBiome(walkPos).getFlowers();
							if (flowers.isEmpty()) {
								break;
							}

							plantState = flowers.get(0).getRandomFlower(random, walkPos);
						} else {
							plantState = grass;
						}

						if (plantState.canSurvive(world, walkPos)) {
							world.setBlockState(walkPos, plantState, 3);
						}
					}
					break;
				}

				// x and z each move by -1, 0 or 1. y moves only when the second roll is 2:
				// (-1..1)*(0..2)/2 with integer division gives -1 only for -1*2 and +1 only for
				// 1*2.
				walkPos = walkPos.add(random.nextInt(3) - 1, (random.nextInt(3) - 1) * random.nextInt(3) / 2, random.nextInt(3) - 1);
				// The walk is abandoned once it steps off this block or into a full cube.
				if (world.getBlockState(walkPos.down()).getBlock() != this || world.getBlockState(walkPos).isFullCube()) {
					break;
				}

				++steps;
			}
		}

	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		return true;
	}

	@Override
	public BlockRenderLayer getRenderLayer() {
		return BlockRenderLayer.CUTOUT_MIPPED;
	}
}
