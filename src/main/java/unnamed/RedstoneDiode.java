/*
 * Base of the diode blocks: a rotatable block with the AXIS facing and a POWERED flag. Placement
 * faces it away from the placer. Its side input is the power of the two neighbours off the facing
 * axis, each counted only when isSolidSide accepts that neighbour's state: a wire gives its power
 * level, anything else the strong power it sends into this block. A diode that is not locked by
 * that input says so through isLocked. A POWERED diode gives 15 out of its front, toward the block
 * opposite its facing, and nothing elsewhere.
 */
package unnamed;

public abstract class RedstoneDiode extends RotatableBlock
{
	public static final BooleanProperty POWERED = BlockStateProperties.POWERED;

	protected RedstoneDiode(Block.Properties properties)
	{
		super(properties);
	}

	protected abstract int getDelay(BlockState state);

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context)
	{
		return this.getDefaultState().setValue(AXIS, context.getNearestLookingDirection().getOpposite());
	}

	public boolean isLocked(LevelReader level, BlockPos pos, BlockState state)
	{
		return false;
	}

	/** The highest accepted power from the two sides off the facing axis. */
	protected int getPowerOnSides(LevelReader level, BlockPos pos, BlockState state)
	{
		Direction facing = state.getValue(AXIS);
		Direction left = facing.rotateClockwise();
		Direction right = facing.rotateCounterclockwise();
		return Math.max(this.getPowerOnSide(level, pos.offset(left), left), this.getPowerOnSide(level, pos.offset(right), right));
	}

	protected int getPowerOnSide(LevelReader level, BlockPos pos, Direction side)
	{
		BlockState state = level.getBlockState(pos);
		if (!this.isSolidSide(state))
		{
			return 0;
		}
		if (state.has(RedstoneWire.power))
		{
			return state.getValue(RedstoneWire.power);
		}
		return state.getStrongPower(level, pos, side);
	}

	protected boolean isSolidSide(BlockState state)
	{
		return false;
	}

	@Override
	public int getStrongPower(BlockState state, BlockGetter level, BlockPos pos, Direction side)
	{
		return state.getValue(POWERED) && state.getValue(AXIS) == side ? 15 : 0;
	}

	@Override
	public int getWeakPower(BlockState state, BlockGetter level, BlockPos pos, Direction side)
	{
		return state.getStrongPower(level, pos, side);
	}

	public static boolean isDiode(BlockState state)
	{
		return state.getBlock() instanceof RedstoneDiode;
	}
}
