/*
 * Block paired with a base block. Each constructor records the base-to-derived link in a static
 * identity map, which isDerived and getDerivedState read to go from a base block to its derived
 * block. Its loot stack is the base block. Its normal drops are replaced by a silverfish that
 * spawns on the server when tile drops are on. It gives no experience.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Random;

public class DerivedBlock extends Block {

	private final Block baseBlock;
	/**
	 * Compared by identity; a later DerivedBlock built with the same base replaces the earlier
	 * entry.
	 */
	private static final Map<Block, Block> BY_BASE = Maps.<Block, Block>newIdentityHashMap();
	
	public DerivedBlock(Block baseBlock, Properties properties) {
		super(properties);
		this.baseBlock = baseBlock;
		BY_BASE.put(baseBlock, this);
	}
	
	@Override
	public int getExpDrop(BlockState state, Random random) {
		return 0;
	}
	
	public Block getBaseBlock() {
		return this.baseBlock;
	}
	
	// True when the state's block is a base block that has a derived block
	public static boolean isDerived(BlockState state) {
		// Tests the map's keys, so it is true for a base block, not for the derived block itself.
		return BY_BASE.containsKey(state.getBlock());
	}

	@Override
	protected ItemStack createLoot(BlockState state) {
		return new ItemStack(this.baseBlock);
	}

	@Override
	public void spawnDrops(BlockState state, World world, BlockPos pos, float chance, int fortune) {
		if(!world.isRemote && world.getGameRules().getBoolean("doTileDrops")) {
			// No item drops; a silverfish spawns at the centre of the block's x and z, at its
			// lower y.
			SilverfishEntity silverfish = new SilverfishEntity(world);
			silverfish.setLocationAndAngles(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0.0f, 0.0f);
			world.spawnEntity(silverfish);
			silverfish.spawnExplosionParticle();
		}
	}
	
	public static BlockState getDerivedState(Block block) {
		// Callers must pass a registered base block, such as one that passed isDerived; any other
		// block makes get return null and this call throw.
		return BY_BASE.get(block).getDefaultState();
	}
}
