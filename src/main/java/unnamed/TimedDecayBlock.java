/*
 * Translucent, ice-like block that lets light through the way water does. It turns into water when
 * harvested without silk touch over a solid or liquid block, or on a random tick when block light
 * is too bright. In dimensions where water vaporizes it is simply removed. It never gives
 * experience and moves normally with pistons.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public class TimedDecayBlock extends AbstractBaseBlock {

	public TimedDecayBlock(Properties properties) {
		super(properties);
	}
	
	@Override
	public int getLightOpacity(BlockState state, BlockGetter world, BlockPos pos) {
		return Blocks.WATER.getDefaultState().getOpacity(world, pos);
	}
	
	@Override
	public BlockRenderLayer getRenderLayer() {
		return BlockRenderLayer.TRANSLUCENT;
	}

	@Override
	public void harvestBlock(World world, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack tool) {
		player.addStat(Stats.BLOCK_MINED.get(this));
		player.addExhaustion(0.005f);
		// Silk touch, where the block allows it, drops the block itself via createLoot.
		if (this.canSilkHarvest() && EnchantmentHelper.getEnchantmentLevel(Enchantments.SILK_TOUCH, tool)>0) {
			spawnAsEntity(world, pos, this.createLoot(state));
		} else {
			// In a dimension where water vaporizes, the block is removed with no drops.
			if(world.dimension.doesWaterVaporize()) {
				world.removeBlock(pos);
				return;
			}
			int enchantLevel = EnchantmentHelper.getEnchantmentLevel(Enchantments.FORTUNE, tool);
			state.dropBlockAsItem(world, pos, enchantLevel);
			Material material = world.getBlockState(pos.down()).getMaterial();
			// Water replaces the block only when the block below blocks movement or is liquid.
			if(material.blocksMovement() || material.isLiquid()) {
				world.setBlockState(pos, Blocks.WATER.getDefaultState());
			}
		}
	}
	
	@Override
	public int getExpDrop(BlockState state, Random random) {
		return 0;
	}
	
	@Override
	public void randomTick(BlockState state, World world, BlockPos pos, Random random) {
		// The threshold drops as opacity rises: with opacity 1, block light above 10 melts it.
		if (world.getLightFor(LightType.BLOCK, pos)>11-state.getOpacity(world, pos)) {
			this.melt(state, world, pos);
		}
	}
	
	// Turns the block into water, or removes it where water cannot exist
	protected void melt(BlockState state, World world, BlockPos pos) {
		if(world.dimension.doesWaterVaporize()) {
			world.removeBlock(pos);
			return;
		}
		// The block drops its items first; then water is set and a neighbour update is sent at pos
		// so the new water reacts.
		state.dropBlockAsItem(world, pos, 0);
		world.setBlockState(pos, Blocks.WATER.getDefaultState());
		world.neighborChanged(pos, Blocks.WATER, pos);
	}

	@Override
	public PistonBehavior getPushReaction(BlockState state) {
		return PistonBehavior.NORMAL;
	}

}
