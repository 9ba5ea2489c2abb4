/*
 * Two-block plant tied to a base block: shears yield two of the base block, and tall grass
 * sometimes drops wheat seeds from its lower half.
 */
package unnamed;

public class TallPlantBlock extends DoublePlantBlock
{
	private final Block baseBlock;
	
	public TallPlantBlock(Block baseBlock, Block.Properties properties)
	{
		super(properties);
		this.baseBlock = baseBlock;
	}
	
	@Override
	public boolean canReplace(BlockState state, BlockPlaceContext context)
	{
		boolean canReplace = super.canReplace(state, context);
		// Placing this block's own item never replaces it, even where the parent would allow it.
		return canReplace && context.getItemInHand().getItem() == this.asItem() ? false : canReplace;
	}
	
	@Override
	protected void dropFromHalf(BlockState state, Level level, BlockPos pos, ItemStack stack)
	{
		if (stack.getItem() == Items.SHEARS)
		{
			popResource(level, pos, new ItemStack(this.baseBlock, 2));
		}
		else
		{
			super.dropFromHalf(state, level, pos, stack);
		}
	}
	
	@Override
	public Item getItemDrop(BlockState state, Level level, BlockPos pos, int fortune)
	{
		// Only the lower half of TALL_GRASS rolls a 1-in-8 chance for wheat seeds, and everything
		// else drops nothing here.
		if (state.getValue(HALF) == DoubleBlockHalf.LOWER && this == Blocks.TALL_GRASS && level.random.nextInt(8) == 0)
		{
			return Items.WHEAT_SEEDS;
		}
		
		return Items.AIR;
	}
}
