/*
 * Water-bound plant that always reports itself as a water source and can neither take in nor give
 * up water. It can only be placed into full water, and it stands on blocks with a full top face
 * other than magma. It drops only itself, and only when sheared. Bonemeal turns it into a
 * two-block tall seagrass when the space above is water.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public class DoublePlantBlock2 extends BushBlock implements BonemealableBlock, LiquidBlockContainer
{
	protected static final VoxelShape SHAPE = Block.box(2.0, 0.0, 2.0, 14.0, 12.0, 14.0);
	
	protected DoublePlantBlock2(Block.Properties properties)
	{
		super(properties);
	}
	
	@Override
	public VoxelShape getShape(BlockState state, BlockGetter getter, BlockPos pos)
	{
		return SHAPE;
	}
	
	@Override
	protected boolean canSurvive(BlockState state, BlockGetter getter, BlockPos pos)
	{
		// Magma is excluded by block identity even though its top face is full.
		return Block.isFaceFull(state.getCollisionShape(getter, pos), Direction.UP) && state.getBlock() != Blocks.MAGMA_BLOCK;
	}
	
	@Override
	@Nullable
	public BlockState getStateForPlacement(BlockPlaceContext context)
	{
		FluidState fluidstate = context.getLevel().getFluidState(context.getClickedPos());
		// Returning null refuses placement anywhere but in water at level 8.
		return fluidstate.is(FluidTags.WATER) && fluidstate.getLevel() == 8 ? super.getStateForPlacement(context) : null;
	}
	
	@Override
	public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos)
	{
		BlockState newBlockState = super.updateShape(state, direction, neighborState, level, pos, neighborPos);
		// The parent may have turned this block into air. A surviving block schedules a water tick
		// at its position, matching the water fluid state it reports.
		if (!newBlockState.isAir())
		{
			level.getLiquidTicks().scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
		}
		
		return newBlockState;
	}
	
	@Override
	public void harvestBlock(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack stack)
	{
		// With shears on the server, harvesting counts the mined stat, adds 0.005 exhaustion and
		// drops the block itself in place of the parent's harvest.
		if (!level.isClientSide && stack.getItem() == Items.SHEARS)
		{
			player.incrementStat(Stats.BLOCK_MINED.get(this));
			player.causeFoodExhaustion(0.005F);
			popResource(level, pos, new ItemStack(this));
		}
		else
		{
			super.harvestBlock(level, player, pos, state, blockEntity, stack);
		}
	}
	
	@Override
	public Item getItemDrop(BlockState state, Level level, BlockPos pos, int fortune)
	{
		return Items.AIR;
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
	public FluidState getFluidState(BlockState state)
	{
		return Fluids.WATER.getSource(false);
	}
	
	@Override
	public boolean canContainFluid(BlockGetter getter, BlockPos pos, BlockState state, Fluid fluid)
	{
		return false;
	}
	
	@Override
	public boolean receiveFluid(LevelAccessor level, BlockPos pos, BlockState state, FluidState fluidState)
	{
		return false;
	}
	
	@Override
	public int getLightOpacity(BlockState state, BlockGetter getter, BlockPos pos)
	{
		// Blocks light exactly like plain water at this position.
		return Blocks.WATER.defaultBlockState().getLightBlock(getter, pos);
	}
	
	@Override
	public void performBonemeal(Level level, Random random, BlockPos pos, BlockState state)
	{
		BlockState lowerHalf = Blocks.TALL_SEAGRASS.defaultBlockState();
		BlockState upperHalf = lowerHalf.setValue(DoublePlantBlock.HALF, DoubleBlockHalf.UPPER);
		BlockPos abovePos = pos.above();
		
		// Both halves are written, with flag 2, only when the block above is water. Otherwise
		// bonemeal changes nothing.
		if (level.getBlockState(abovePos).getBlock() == Blocks.WATER)
		{
			level.setBlock(pos, lowerHalf, 2);
			level.setBlock(abovePos, upperHalf, 2);
		}
	}
}
