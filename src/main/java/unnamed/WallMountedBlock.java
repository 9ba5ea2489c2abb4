/*
 * A dyed block that hangs flat against a wall. Its facing points away from the block behind it,
 * which must be solid. Placement picks the first horizontal look direction whose opposite facing
 * has solid backing. updateShape turns the block into air when that backing stops being solid. The
 * outline is a 2-unit-thick panel 12.5 units tall on the wall side, e.g. NORTH puts it at z 14 to
 * 16 with the wall to the south.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Map;

public class WallMountedBlock extends ColoredBlock {

	public static final DirectionProperty facing = RotatableBlock.AXIS;
	/**
	 * Covers only the four horizontal facings, the only ones getStateForPlacement ever sets.
	 */
	private static final Map<Direction, VoxelShape> shapesByFacing = Maps.newEnumMap(ImmutableMap.of(
		Direction.NORTH, Block.makeCuboidShape(0, 0, 14, 16, 12.5, 16),
		Direction.SOUTH, Block.makeCuboidShape(0, 0, 0, 16, 12.5, 2),
		Direction.WEST,  Block.makeCuboidShape(14, 0, 0, 16, 12.5, 16),
		Direction.EAST,  Block.makeCuboidShape(0, 0, 0, 2, 12.5, 16)
	));

	public WallMountedBlock (DyeColor color, Block.Properties properties) {
		super(color, properties);
		setDefaultState(this.stateContainer.getBaseState().with(facing, Direction.NORTH));
	}

	@Override
	public String getTranslationKey() {
		// The translation key is the registry path alone, without a namespace.
		return this.getRegistryName().getPath();
	}

	@Override
	public boolean isValidPosition(BlockState state, IWorldReader world, BlockPos pos) {
		return world.getBlockState(pos.offset(state.get(facing).getOpposite())).getMaterial().isSolid();
	}

	@Override
	public BlockState updateShape(BlockState state, Direction direction, BlockState adjState, IWorld world, BlockPos currentPos, BlockPos adjPos) {
		// Only an update from the block behind re-checks support; updates from other sides go to
		// the superclass.
		return direction == state.get(facing).getOpposite() && !state.isValidPosition(world, currentPos) ?
			Blocks.AIR.getDefaultState() : super.updateShape(state, direction, adjState, world, currentPos, adjPos);
	}

	@Override
	public VoxelShape getShape(BlockState state, IBlockReader world, BlockPos pos) {
		return shapesByFacing.get(state.get(facing));
	}

	@Override
	public BlockState getStateForPlacement(BlockItemUseContext ctx) {
		BlockState state = this.getDefaultState();
		IWorldReader world = ctx.getWorld();
		BlockPos pos = ctx.getPos();
		// Facing is the reverse of the look direction, e.g. looking north tries facing south with
		// the wall checked on the north side.
		for (Direction direction : ctx.getNearestLookingDirections()) {
			if (direction.getAxis().isHorizontal()) {
				state = state.with(facing, direction.getOpposite());
				if (state.isValidPosition(world, pos)) return state;
			}
		}

		// Null cancels placement when no horizontal side has a solid wall.
		return null;
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rotation) {
		return state.with(facing, rotation.rotate(state.get(facing)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirror) {
		return state.withFacing(mirror.mirror(state.get(facing)));
	}

	@Override
	protected void fillStateContainer(StateContainer.Builder<Block, BlockState> builder) {
		builder.add(facing);
	}
}
