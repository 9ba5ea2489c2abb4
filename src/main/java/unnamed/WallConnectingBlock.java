/*
 * Block with a boolean flag for each of its six sides, set when the neighbour on that side is not
 * the same block. Placement reads all six neighbours. Shape updates clear a side when the same
 * block appears next to it, and leave other changes to the superclass. Rotation and mirroring move
 * the flags to their turned sides. It drops its fallback block, or air when there is none.
 */
package unnamed;

import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

public class WallConnectingBlock extends Block {

	public static final BooleanProperty NORTH = SixWayBlock.NORTH;
	public static final BooleanProperty EAST = SixWayBlock.EAST;
	public static final BooleanProperty SOUTH = SixWayBlock.SOUTH;
	public static final BooleanProperty WEST = SixWayBlock.WEST;
	public static final BooleanProperty UP = SixWayBlock.UP;
	public static final BooleanProperty DOWN = SixWayBlock.DOWN;
	/**
	 * Maps each Direction to its flag; updateShape, rotate and mirror all look up sides through
	 * it.
	 */
	private static final Map<Direction, BooleanProperty> PROPERTY_BY_DIRECTION = SixWayBlock.PROPERTY_BY_DIRECTION;
	@Nullable
	private final Block fallbackBlock;

	public WallConnectingBlock(@Nullable Block fallbackBlock, Block.Properties properties) {
		super(properties);
		this.fallbackBlock = fallbackBlock;
		this.setDefaultState(this.stateContainer.getBaseState().with(NORTH, true).with(EAST, true).with(SOUTH, true)
				.with(WEST, true).with(UP, true).with(DOWN, true));
	}

	@Override
	public int getExpDrop(BlockState state, Random random) {
		// nextInt(9) gives 0..8, and after subtracting 6 and flooring at 0 the result is 0 in 7 of
		// 9 cases, and 1 or 2 in one case each.
		return Math.max(0, random.nextInt(9) - 6);
	}

	@Override
	public ItemLike getItemDropped(BlockState state, World world, BlockPos pos, int fortune) {
		// A null fallback drops air, meaning nothing.
		return fallbackBlock==null ? Items.AIR : fallbackBlock;
	}

	// A side is set unless the neighbour on that side is the same block
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		BlockGetter level = context.getWorld();
		BlockPos pos = context.getPos();
		return 
				this.getDefaultState()
				.with(DOWN, this!=level.getBlockState(pos.down()).getBlock())
				.with(UP, this!=level.getBlockState(pos.up()).getBlock())
				.with(NORTH, this!=level.getBlockState(pos.north()).getBlock())
				.with(EAST, this!=level.getBlockState(pos.east()).getBlock())
				.with(SOUTH, this!=level.getBlockState(pos.south()).getBlock())
				.with(WEST, this!=level.getBlockState(pos.west()).getBlock());
	}

	@Override
	public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level,
			BlockPos pos, BlockPos neighborPos) {
		if (neighborState.getBlock()==this) {
			// Only a neighbour of the same block changes the state here, clearing that side's
			// flag; any other neighbour leaves the flags as they are.
			return state.with(PROPERTY_BY_DIRECTION.get(direction), false);
		} else {
			return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
		}
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rotation) {
		// Every value is read from the original state, so the writes can't read back each other's
		// results; with a clockwise quarter turn, for example, NORTH's value goes to EAST.
		return state
				.with(PROPERTY_BY_DIRECTION.get(rotation.rotate(Direction.NORTH)), state.get(NORTH))
				.with(PROPERTY_BY_DIRECTION.get(rotation.rotate(Direction.SOUTH)), state.get(SOUTH))
				.with(PROPERTY_BY_DIRECTION.get(rotation.rotate(Direction.EAST)), state.get(EAST))
				.with(PROPERTY_BY_DIRECTION.get(rotation.rotate(Direction.WEST)), state.get(WEST))
				.with(PROPERTY_BY_DIRECTION.get(rotation.rotate(Direction.UP)), state.get(UP))
				.with(PROPERTY_BY_DIRECTION.get(rotation.rotate(Direction.DOWN)), state.get(DOWN));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirror) {
		// As in rotate, values come from the original state, so a mirror that swaps two opposite
		// sides exchanges their flags correctly.
		return state
				.with(PROPERTY_BY_DIRECTION.get(mirror.mirror(Direction.NORTH)), state.get(NORTH))
				.with(PROPERTY_BY_DIRECTION.get(mirror.mirror(Direction.SOUTH)), state.get(SOUTH))
				.with(PROPERTY_BY_DIRECTION.get(mirror.mirror(Direction.EAST)), state.get(EAST))
				.with(PROPERTY_BY_DIRECTION.get(mirror.mirror(Direction.WEST)), state.get(WEST))
				.with(PROPERTY_BY_DIRECTION.get(mirror.mirror(Direction.UP)), state.get(UP))
				.with(PROPERTY_BY_DIRECTION.get(mirror.mirror(Direction.DOWN)), state.get(DOWN));
	}

	@Override
	protected void createBlockStateDefinition(StateContainer.Builder<Block, BlockState> builder) {
		// All six flags must be registered here, or the default state and the with calls above
		// would fail.
		builder.add(UP, DOWN, NORTH, EAST, SOUTH, WEST);
	}
	
}
