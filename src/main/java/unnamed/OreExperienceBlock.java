/*
 * Solid block that drops prismarine crystals and some experience.
 */
package unnamed;

import java.util.Random;

public class OreExperienceBlock extends Block
{
	public OreExperienceBlock(Block.Properties properties)
	{
		super(properties);
	}
	
	@Override
	public int getExpDrop(BlockState state, int fortune, Level level, BlockPos pos, Random random)
	{
		// The base of 2 or 3 plus a roll from 0 to fortune is clamped to 1..5, so a base of 3 and
		// a roll of 3 gives 6, clamped to 5. fortune below 0 makes nextInt throw.
		return Mth.clamp(this.getExpAmount(state, random) + random.nextInt(fortune + 1), 1, 5);
	}
	
	@Override
	public Item getItemDrop(BlockState state, Level level, BlockPos pos, int fortune)
	{
		return Items.PRISMARINE_CRYSTALS;
	}
	
	@Override
	public int getExpAmount(BlockState state, Random random)
	{
		return 2 + random.nextInt(2);
	}
	
	@Override
	protected boolean isSolid()
	{
		return true;
	}
}
