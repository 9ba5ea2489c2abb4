package unnamed;

public abstract class RotatableBlock extends Block {

	public static final DirectionProperty FACING = BlockStateProperties.FACING;
	public static final DirectionProperty AXIS = FACING;
	
	protected RotatableBlock(Properties properties) {
		super(properties);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rotation) {
		return state.with(FACING, rotation.rotate(state.get(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirror) {
		return state.rotate(mirror.toRotation(state.get(FACING)));
	}
	
}
