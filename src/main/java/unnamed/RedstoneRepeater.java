/*
 * Diode block whose state holds a facing direction, a DELAY setting, a LOCKED flag and POWERED.
 * Players who may build cycle DELAY by clicking, and getDelay turns that setting into twice as
 * many ticks. LOCKED comes from side power through isLocked. It is set at placement and recomputed
 * on the server whenever a neighbour off the facing axis changes.
 */
package unnamed;

public class RedstoneRepeater extends RedstoneDiode
{
	public static final BooleanProperty LOCKED = BlockStateProperties.LOCKED;
	public static final IntegerProperty DELAY = BlockStateProperties.DELAY;
	
	protected RedstoneRepeater(Block.Properties properties)
	{
		super(properties);
		this.registerDefaultState(this.stateDefinition.any().setValue(AXIS, Direction.NORTH).setValue(DELAY, 1).setValue(LOCKED, false).setValue(POWERED, false));
	}
	
	@Override
	public boolean onBlockActivated(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, Direction face, float hitX, float hitY, float hitZ)
	{
		if (!player.abilities.mayBuild)
		{
			return false;
		}
		else
		{
			level.setBlock(pos, state.cycle(DELAY), 3);
			return true;
		}
	}
	
	@Override
	protected int getDelay(BlockState state)
	{
		// A DELAY of 3 yields 6, so each step of the setting adds two to the delay.
		return state.getValue(DELAY) * 2;
	}
	
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context)
	{
		BlockState placementState = super.getStateForPlacement(context);
		return placementState.setValue(LOCKED, this.isLocked(context.getLevel(), context.getClickedPos(), placementState));
	}
	
	@Override
	public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos)
	{
		// Only side neighbours can lock the repeater. Changes in front or behind fall through to
		// the diode's normal handling, and client-side updates never touch LOCKED.
		if (!level.isClientSide() && direction.getAxis() != state.getValue(AXIS).getAxis())
		{
			return state.setValue(LOCKED, this.isLocked(level, pos, state));
		}
		else
		{
			return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
		}
	}
	
	@Override
	public boolean isLocked(LevelReader level, BlockPos pos, BlockState state)
	{
		return getPowerOnSides(level, pos, state) > 0;
	}
	
	@Override
	protected boolean isSolidSide(BlockState state)
	{
		return isDiode(state);
	}
	
	@Override
	protected void fillStateContainer(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.add(AXIS, DELAY, LOCKED, POWERED);
	}
}
