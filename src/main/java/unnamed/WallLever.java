/*
 * A wall-hung block on top of AbstractTrapDoor. Its facing points away from the supporting block,
 * which must be solid, and it becomes air when that support stops being solid. Placement tries
 * horizontal look directions in order and sets OPEN from whether the cell holds water at that
 * moment. The outline is a 2-unit-thick strip from height 4.5 to 12.5 against the wall side.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;

public class WallLever extends AbstractTrapDoor {

	public static final DirectionProperty facing = RotatableBlock.AXIS;
	/**
	 * Only horizontal facings have entries, matching what getStateForPlacement can set; e.g. EAST
	 * sits at x 0 to 2 with the wall to the west.
	 */
	private static final Map<Direction, VoxelShape> shapesByFacing = Maps.newEnumMap(ImmutableMap.of(
		Direction.NORTH, Block.makeCuboidShape(0, 4.5, 14, 16, 12.5, 16),
		Direction.SOUTH, Block.makeCuboidShape(0, 4.5, 0, 16, 12.5, 2),
		Direction.EAST,  Block.makeCuboidShape(0, 4.5, 0, 2, 12.5, 16),
		Direction.WEST,  Block.makeCuboidShape(14, 4.5, 0, 16, 12.5, 16)
	));

	public WallLever (Properties properties) {
		super(properties);
		// The default faces north with OPEN false.
		this.setDefaultState(this.stateContainer.getBaseState().with(facing, Direction.NORTH).with(OPEN, false));
	}

	@Override
	public String getTranslationKey() {
		// The translation key is the registry path alone, without a namespace.
		return this.getRegistryName().getPath();
	}

	@Override
	public VoxelShape getShape(BlockState state, IBlockReader world, BlockPos pos) {
		return shapesByFacing.get(state.get(facing));
	}

	@Override
	public boolean isValidPosition(BlockState state, IWorldReader world, BlockPos pos) {
		return world.getBlockState(pos.offset(state.get(facing).getOpposite())).getMaterial().isSolid();
	}

	@Nullable
	@Override
	public BlockState getStateForPlacement(BlockItemUseContext ctx) {
		BlockState state = this.getDefaultState();
		FluidState fluid = ctx.getWorld().getFluidState(ctx.getPos());
		IWorldReader world = ctx.getWorld();
		BlockPos pos = ctx.getPos();
		// Facing is the reverse of the look direction, and the first one with solid backing wins.
		for (Direction direction : ctx.getNearestLookingDirections()) {
			if (direction.getAxis().isHorizontal()) {
				state = state.with(facing, direction.getOpposite());
				if (state.isValidPosition(world, pos)) {
					// OPEN here reflects water in the cell at placement, not player input.
					return state.with(OPEN, fluid.getFluid() == Fluids.WATER);
				}
			}
		}

		// Null cancels placement when no horizontal side offers solid backing.
		return null;
	}

	@Override
	public BlockState updateShape(BlockState state, Direction direction, BlockState adjState, IWorld world, BlockPos currentPos, BlockPos adjPos) {
		// Only an update from the supporting side can remove the block; all others go to the
		// superclass.
		if (direction.getOpposite() == state.get(facing) && !state.isValidPosition(world, currentPos)) {
			return Blocks.AIR.getDefaultState();
		} else {
			return super.updateShape(state, direction, adjState, world, currentPos, adjPos);
		}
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
		builder.add(facing, OPEN);
	}
}
