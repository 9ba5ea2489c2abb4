/*
 * Falling block that sometimes drops flint instead of its usual item, and does so more often as
 * fortune rises.
 */
package unnamed;

public class RandomDropBlock extends FallingBlock {

	public RandomDropBlock(Properties properties) {
		super(properties);
	}
	
	@Override
	public ItemLike getItemDropped(BlockState state, World world, BlockPos pos, int fortune) {
		// Fortune is capped at 3, so the flint odds are 1 in 10, 7, 4 or 1; at fortune 3 it always
		// drops flint.
		if(fortune>3)
			fortune=3;
		
		if(world.rand.nextInt(10-fortune*3)==0) {
			return Items.FLINT;
		} else {
			return super.getItemDropped(state, world, pos, fortune);
		}
	}
}
