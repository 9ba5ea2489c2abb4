/*
 * Stackable bush whose AGE, kept between 1 and 4 by this code, counts copies placed in one spot,
 * and whose ENABLED flag marks that it holds water. canReplace and getStateForPlacement together
 * raise AGE. AGE then picks the outline, the drop count and the extra flammability. ENABLED drives
 * bucket pickup, fluid reception and water ticks, and bonemeal scatters more blocks only while it
 * is set.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public class CocoaBlock extends BushBlock implements BonemealableBlock, BucketPickup, LiquidBlockContainer
{
	public static final IntegerProperty AGE = BlockStateProperties.PICKLES;
	public static final BooleanProperty ENABLED = BlockStateProperties.WATERLOGGED;
	protected static final VoxelShape SHAPE_SMALL = Block.box(6.0, 0.0, 6.0, 10.0, 6.0, 10.0);
	protected static final VoxelShape SHAPE_MEDIUM = Block.box(3.0, 0.0, 3.0, 13.0, 6.0, 13.0);
	protected static final VoxelShape SHAPE_LARGE = Block.box(2.0, 0.0, 2.0, 14.0, 6.0, 14.0);
	protected static final VoxelShape SHAPE_LARGEST = Block.box(2.0, 0.0, 2.0, 14.0, 7.0, 14.0);
	
	protected CocoaBlock(Block.Properties properties)
	{
		super(properties);
		this.registerDefaultState(this.stateDefinition.any().setValue(AGE, 1).setValue(ENABLED, true));
	}
	
	@Override
	public int getFlammability(BlockState state)
	{
		// A block without water never burns. Otherwise each AGE step adds 3, so AGE 4 adds 12 to
		// the base flammability.
		return this.isDisabled(state) ? 0 : super.getFlammability(state) + 3 * state.getValue(AGE);
	}
	
	@Override
	@Nullable
	public BlockState getStateForPlacement(BlockPlaceContext context)
	{
		BlockState clickedState = context.getLevel().getBlockState(context.getClickedPos());
		
		if (clickedState.getBlock() == this)
		{
			// Clicking an existing block of this kind adds one to its AGE, capped at 4. canReplace
			// is what lets this path run.
			return clickedState.setValue(AGE, Math.min(4, clickedState.getValue(AGE) + 1));
		}
		else
		{
			FluidState fluidstate = context.getLevel().getFluidState(context.getClickedPos());
			// Only full water (level 8) makes the new block start out holding water.
			final boolean enabled = fluidstate.is(FluidTags.WATER) && fluidstate.getLevel() == 8;
			return super.getStateForPlacement(context).setValue(ENABLED, enabled);
		}
	}
	
	private boolean isDisabled(BlockState state)
	{
		return !state.getValue(ENABLED);
	}
	
	@Override
	protected boolean canSurvive(BlockState state, BlockGetter level, BlockPos pos)
	{
		// Receives the supporting state, not this block's own, and is true when that block's
		// collision shape has a non-empty top face.
		return !Shapes.getFaceShape(state.getCollisionShape(level, pos), Direction.UP).isEmpty();
	}
	
	@Override
	public boolean isValidPosition(BlockState state, LevelReader level, BlockPos pos)
	{
		BlockPos posBelow = pos.below();
		BlockState blockStateBelow = level.getBlockState(posBelow);
		return this.canSurvive(blockStateBelow, level, posBelow);
	}
	
	@Override
	public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos)
	{
		// A block that lost its support turns into air, and a surviving block that holds water
		// schedules a water tick at its own position.
		if (!state.canSurvive(level, pos))
		{
			return Blocks.AIR.defaultBlockState();
		}
		else
		{
			if (state.getValue(ENABLED))
			{
				level.getLiquidTicks().scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
			}
			
			return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
		}
	}
	
	@Override
	public boolean canReplace(BlockState state, BlockPlaceContext context)
	{
		// Holding this block's own item allows replacement while AGE is below 4, which feeds the
		// stacking branch of getStateForPlacement.
		if (context.getItemInHand().getItem() == this.asItem() && state.getValue(AGE) < 4)
		{
			return true;
		}
		else
		{
			return super.canReplace(state, context);
		}
	}
	
	@Override
	public VoxelShape getShape(BlockState state, BlockGetter getter, BlockPos pos)
	{
		switch (state.getValue(AGE))
		{
			case 2:
				return SHAPE_MEDIUM;
			case 3:
				return SHAPE_LARGE;
			case 4:
				return SHAPE_LARGEST;
			default:
				return SHAPE_SMALL;
		}
	}
	
	@Override
	public Fluid pickupFluid(LevelAccessor level, BlockPos pos, BlockState state)
	{
		// Removing water clears ENABLED and reports WATER; a dry block gives EMPTY.
		if (state.getValue(ENABLED))
		{
			level.setBlock(pos, state.setValue(ENABLED, false), 3);
			return Fluids.WATER;
		}
		else
		{
			return Fluids.EMPTY;
		}
	}
	
	@Override
	public FluidState getFluidState(BlockState state)
	{
		if (state.getValue(ENABLED))
		{
			return Fluids.WATER.getSource(false);
		}
		else
		{
			return super.getFluidState(state);
		}
	}
	
	@Override
	public boolean canContainFluid(BlockGetter getter, BlockPos pos, BlockState state, Fluid fluid)
	{
		return !state.getValue(ENABLED) && fluid == Fluids.WATER;
	}
	
	@Override
	public boolean receiveFluid(LevelAccessor level, BlockPos pos, BlockState state, FluidState fluidState)
	{
		if (!state.getValue(ENABLED) && fluidState.getType() == Fluids.WATER)
		{
			if (!level.isClientSide())
			{
				level.setBlock(pos, state.setValue(ENABLED, true), 3);
				level.getLiquidTicks().scheduleTick(pos, fluidState.getType(), fluidState.getType().getTickDelay(level));
			}
			
			return true;
		}
		else
		{
			return false;
		}
	}
	
	@Override
	protected void fillStateContainer(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.add(AGE, ENABLED);
	}
	
	@Override
	public int getDropCount(BlockState state, Random random)
	{
		// One item drops per AGE step, e.g. AGE 3 drops 3.
		return state.getValue(AGE);
	}
	
	@Override
	public boolean isValidBonemealTarget(BlockGetter getter, BlockPos pos, BlockState state, boolean isClient)
	{
		return true;
	}
	
	@Override
	public boolean canUseBonemeal(Level level, Random random, BlockPos pos, BlockState state)
	{
		return true;
	}
	
	@Override
	public void performBonemeal(Level level, Random random, BlockPos pos, BlockState state)
	{
		if (!this.isDisabled(state))
		{
			BlockState blockStateBelow = level.getBlockState(pos.below());
			
			// Scattering runs only for a water-holding block that stands on a block in the coral
			// tag.
			if (blockStateBelow.is(BlockTags.CORAL_BLOCKS))
			{
				int rowLength = 1;
				int row = 0;
				int startX = pos.getX() - 2;
				int zOffset = 0;
				
				// Scatter new blocks in a diamond around this one, on coral blocks in water
				for (int dx = 0; dx < 5; ++dx)
				{
					for (int dz = 0; dz < rowLength; ++dz)
					{
						// topY is one above this block, so the inner loop visits two layers: this
						// block's own y and the one below.
						int topY = 2 + pos.getY() - 1;
						
						for (int y = topY - 2; y < topY; ++y)
						{
							BlockPos spreadPos = new BlockPos(startX + dx, y, pos.getZ() - zOffset + dz);
							
							// Each spot has a 1-in-6 chance and must be a water block resting on
							// coral before a new block with AGE 1 to 4 is placed there.
							if (spreadPos != pos && random.nextInt(6) == 0 && level.getBlockState(spreadPos).getBlock() == Blocks.WATER)
							{
								BlockState spreadStateBelow = level.getBlockState(spreadPos.below());
								
								if (spreadStateBelow.is(BlockTags.CORAL_BLOCKS))
								{
									level.setBlock(spreadPos, Blocks.SEA_PICKLE.defaultBlockState().setValue(AGE, random.nextInt(4) + 1), 3);
								}
							}
						}
					}
					
					// Rows widen from 1 to 3 to 5 and then shrink to 3 and 1. zOffset runs
					// 0,1,2,1,0 and keeps each row centred on this block's z. The five columns
					// from x-2 to x+2 therefore form a diamond.
					if (row < 2)
					{
						rowLength += 2;
						++zOffset;
					}
					else
					{
						rowLength -= 2;
						--zOffset;
					}
					
					++row;
				}
				
				// Afterwards this block is set to AGE 4, however many spots were filled.
				level.setBlock(pos, state.setValue(AGE, 4), 2);
			}
		}
	}
}
