/*
 * Pillar-like block with one AXIS property: placement aligns it to the axis of the clicked face,
 * and quarter-turn rotations swap X and Z while Y stays.
 */
package unnamed;

public class LogBlock extends Block
{
	public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.AXIS;
	
	public LogBlock(Block.Properties properties)
	{
		super(properties);
		registerDefaultState(defaultBlockState().setValue(AXIS, Direction.Axis.Y));
	}
	
	@Override
	public BlockState rotate(BlockState state, Rotation rotation)
	{
		switch (rotation)
		{
			case COUNTERCLOCKWISE_90:
			case CLOCKWISE_90:
				switch (state.getValue(AXIS))
				{
					case X:
						return state.setValue(AXIS, Direction.Axis.Z);
					case Z:
						return state.setValue(AXIS, Direction.Axis.X);
					default:
						return state;
				}
			default:
				return state;
		}
	}
	
	@Override
	protected void fillStateContainer(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.add(AXIS);
	}
	
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context)
	{
		// Clicking the east or west face of a block gives AXIS X, and clicking its top or bottom
		// gives Y.
		return defaultBlockState().setValue(AXIS, context.getClickedFace().getAxis());
	}
}
