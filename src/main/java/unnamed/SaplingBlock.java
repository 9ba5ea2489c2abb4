/*
 * Bush-shaped plant with a two-stage AGE counter, driven by both random ticks and bonemeal through
 * grow. The first call to grow advances AGE from 0. Any later call hands off to the TreeGrower to
 * grow the tree.
 */
package unnamed;

import java.util.Random;

public class SaplingBlock extends BushBlock implements BonemealableBlock
{
	public static final IntegerProperty AGE = BlockStateProperties.STAGE;
	protected static final VoxelShape SHAPE = Block.box(2.0, 0.0, 2.0, 14.0, 12.0, 14.0);
	private final TreeGrower treeGrower;
	
	protected SaplingBlock(TreeGrower treeGrower, Block.Properties properties)
	{
		super(properties);
		this.treeGrower = treeGrower;
		this.registerDefaultState(this.stateDefinition.any().setValue(AGE, 0));
	}
	
	@Override
	public VoxelShape getShape(BlockState state, BlockGetter getter, BlockPos pos)
	{
		return SHAPE;
	}
	
	@Override
	public void randomTick(BlockState state, Level level, BlockPos pos, Random random)
	{
		super.randomTick(state, level, pos, random);
		
		// Growth needs light level 9 or more at the block above plus a 1-in-7 roll, so a well-lit
		// sapling grows on about one random tick in seven.
		if (level.getRawBrightness(pos.above()) >= 9 && random.nextInt(7) == 0)
		{
			this.grow(level, pos, state, random);
		}
	}
	
	public void grow(LevelAccessor level, BlockPos pos, BlockState state, Random random)
	{
		if (state.getValue(AGE) == 0)
		{
			level.setBlock(pos, state.cycle(AGE), 4);
		}
		else
		{
			this.treeGrower.grow(level, pos, state, random);
		}
	}
	
	@Override
	public boolean isValidBonemealTarget(BlockGetter getter, BlockPos pos, BlockState state, boolean isClient)
	{
		return true;
	}
	
	@Override
	public boolean canUseBonemeal(Level level, Random random, BlockPos pos, BlockState state)
	{
		// Draws from the level's random rather than the passed one, and each bonemeal use succeeds
		// with a 45% chance.
		return level.random.nextFloat() < 0.45D;
	}
	
	@Override
	public void performBonemeal(Level level, Random random, BlockPos pos, BlockState state)
	{
		this.grow(level, pos, state, random);
	}
	
	@Override
	protected void fillStateContainer(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.add(AGE);
	}
}
