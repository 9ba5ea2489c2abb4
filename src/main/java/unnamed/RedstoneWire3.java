/*
 * A block whose state records which of five faces (up and the four horizontal sides) it clings to.
 * Each set face is drawn as a one-unit slab, and on random ticks the block slowly spreads over
 * nearby surfaces. updateConnections is the shared re-check: it clears each set face that has lost
 * solid support and has no matching face on the copy directly above. updateShape, isValidPosition
 * and randomTick all run it, and the block is removed once no face remains. Placement adds one
 * face per use, either to an existing copy or to a fresh default state, and growth stops once
 * hasRoomForWire finds too many copies nearby.
 */
package unnamed;

import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

public class RedstoneWire3 extends Block {

	public static final BooleanProperty up = BlockStateProperties.UP;
	public static final BooleanProperty north = BlockStateProperties.NORTH;
	public static final BooleanProperty east = BlockStateProperties.EAST;
	public static final BooleanProperty south = BlockStateProperties.SOUTH;
	public static final BooleanProperty west = BlockStateProperties.WEST;
	/**
	 * Holds every direction except DOWN, so five entries: countConnections, isReplaceable and
	 * getSideProperty all rely on that, and a DOWN lookup yields null, which is why canConnectSide
	 * rejects DOWN first.
	 */
	public static final Map<Direction, BooleanProperty> sideProperties = BlockStateProperties.PROPERTY_BY_DIRECTION.entrySet().stream()
		.filter(entry -> entry.getKey() != Direction.DOWN).collect(Util.toMapCollector());

	/**
	 * Coordinates are in sixteenths of a block; each slab is one unit thick against the face it
	 * names, e.g. upShape spans y 15 to 16 across the whole top.
	 */
	protected static final VoxelShape upShape = Block.makeCuboidShape(0.0D, 15D, 0.0D, 16D, 16D, 16D);
	protected static final VoxelShape westShape = Block.makeCuboidShape(0.0D, 0.0D, 0.0D, 1D, 16D, 16D);
	protected static final VoxelShape eastShape = Block.makeCuboidShape(15D, 0.0D, 0.0D, 16D, 16D, 16D);
	protected static final VoxelShape northShape = Block.makeCuboidShape(0.0D, 0.0D, 0.0D, 16D, 16D, 1D);
	protected static final VoxelShape southShape = Block.makeCuboidShape(0.0D, 0.0D, 15D, 16D, 16D, 16D);

	public RedstoneWire3 (Properties properties) {
		super(properties);
		// The default has no face set, so it fails hasConnections on its own; placement and growth
		// always add a face before writing it.
		this.setDefaultState(this.stateContainer.getBaseState().with(up, false)
			.with(north, false).with(east, false).with(south, false).with(west, false));
	}


	@Override
	public VoxelShape getShape(BlockState state, IBlockReader world, BlockPos pos) {
		// Faces are unioned onto an empty shape, so a state with no face set has no outline.
		VoxelShape shape = VoxelShapes.empty();
		if (state.get(up)) shape = VoxelShapes.or(shape, upShape);
		if (state.get(north)) shape = VoxelShapes.or(shape, northShape);
		if (state.get(east)) shape = VoxelShapes.or(shape, eastShape);
		if (state.get(south)) shape = VoxelShapes.or(shape, southShape);
		if (state.get(west)) shape = VoxelShapes.or(shape, westShape);
		return shape;
	}

	@Override
	public boolean isNormalCube(BlockState state) {
		return false;
	}

	@Override
	public boolean isValidPosition(BlockState state, IWorldReader world, BlockPos pos) {
		// The state passed in is not changed; the position is valid only if at least one face
		// survives a re-check against current neighbours.
		return hasConnections(updateConnections(state, world, pos));
	}

	private boolean hasConnections(BlockState state) {
		return countConnections(state) > 0;
	}

	/**
	 * Result ranges from 0 to 5, one per entry of sideProperties.
	 */
	private int countConnections(BlockState state) {
		int count = 0;
		for (BooleanProperty property : sideProperties.values()) {
			if (state.get(property)) count++;
		}

		return count;
	}

	/**
	 * UP attaches only to a solid bottom face above. A horizontal side attaches to a solid
	 * neighbour face, or failing that, when the block directly above is this block with the same
	 * side set, so a column can hang from a supported copy.
	 */
	private boolean canConnectSide(IBlockReader world, BlockPos pos, Direction direction) {
		if (direction == Direction.DOWN) {
			return false;
		} else {
			BlockPos blockPos = pos.offset(direction);
			if (this.isSolidSupport(world, blockPos, direction)) {
				return true;
			} else {
				// DOWN has already returned, so the Y axis here can only mean UP.
				if (direction.getAxis() != Direction.Axis.Y) {

					BooleanProperty property = sideProperties.get(direction);
					BlockState blockState2 = world.getBlockState(pos.up());
					return blockState2.getBlock() == this && blockState2.get(property);
				} else {
					return false;
				}
			}
		}
	}

	private boolean isSolidSupport(IBlockReader world, BlockPos pos, Direction direction) {
		BlockState blockState = world.getBlockState(pos);
		// The neighbour is tested on the face pointing back at this block, e.g. for the north
		// neighbour its south face, and a solid face on an incompatible block is refused.
		return blockState.getSideSolidity(world, pos, direction.getOpposite()) == PushReaction.SOLID && !isIncompatibleBlock(blockState.getBlock());
	}

	/**
	 * Blocks listed here never count as support, even when their face is solid.
	 */
	protected static boolean isIncompatibleBlock(Block incompatible) {
		return incompatible instanceof ShulkerBoxBlock || incompatible instanceof GlassBlock ||
			incompatible == Blocks.INCOMPATIBLE_1 ||
			incompatible == Blocks.INCOMPATIBLE_2 ||
			incompatible == Blocks.INCOMPATIBLE_3 ||
			incompatible == Blocks.INCOMPATIBLE_4 ||
			incompatible == Blocks.INCOMPATIBLE_5 ||
			incompatible == Blocks.INCOMPATIBLE_6 ||
			incompatible.isIn(BlockTags.WALLS);
	}

	/**
	 * Faces are only ever turned off here, never on: a face already false is skipped, so the
	 * result has at most the faces of the input.
	 */
	private BlockState updateConnections(BlockState state, IBlockReader world, BlockPos pos) {
		BlockPos blockPos = pos.up();

		if (state.get(up)) {
			state = state.with(up, this.isSolidSupport(world, blockPos, Direction.UP));
		}

		BlockState blockState = null;

		for (Direction direction : Direction.Plane.HORIZONTAL) {
			BooleanProperty property = getSideProperty(direction);
			if (state.get(property)) {
				boolean canConnectSide = this.canConnectSide(world, pos, direction);
				if (!canConnectSide) {
					// The block above is read lazily, at most once per call, and only when some
					// side lost direct support.
					if (blockState == null) blockState = world.getBlockState(blockPos);
					canConnectSide = blockState.getBlock() == this && blockState.get(property);
				}

				state = state.with(property, canConnectSide);
			}
		}

		return state;
	}

	@Override
	public BlockState updateShape(BlockState state, Direction direction, BlockState adjState, IWorld world, BlockPos currentPos, BlockPos adjPos) {
		// No face points down, so changes below cannot affect attachment and are left to the
		// superclass.
		if (direction == Direction.DOWN) {
			return super.updateShape(state, direction, adjState, world, currentPos, adjPos);
		} else {
			BlockState blockState = this.updateConnections(state, world, currentPos);
			// Replacing the block with air once the last face is gone keeps the rule that every
			// copy clings to something.
			if (!hasConnections(blockState)) {
				return Blocks.AIR.getDefaultState();
			} else {
				return blockState;
			}
		}
	}

	@Override
	public void randomTick(BlockState state, World world, BlockPos pos, Random random) {
		// Growth and removal run only on the server side of the world.
		if (world.isRemote) return;

		BlockState newState = this.updateConnections(state, world, pos);
		// If the re-check changed the state, the block keeps its remaining faces, or is dropped
		// and removed when none remain; growth is tried only when nothing changed.
		if (newState != state) {
			if (this.hasConnections(newState)) {
				world.setBlockState(pos, newState, 2);
			} else {
				state.dropBlockAsItem(world, pos, 0);
				world.removeBlock(pos);
			}

		} else {
			// nextInt(4) yields 0 to 3, so growth goes on in only one of four unchanged ticks.
			if (world.rand.nextInt(4) != 0) return;

			// One of six directions: an unset horizontal side grows sideways; UP, DOWN or an
			// already set side goes to the else branch.
			Direction direction = Direction.getRandom(random);
			BlockPos blockPos = pos.up();
			if (direction.getAxis().isHorizontal() && !state.get(getSideProperty(direction))) {
				if (this.hasRoomForWire(world, pos)) {
					BlockPos blockPos2 = pos.offset(direction);
					BlockState blockState2 = world.getBlockState(blockPos2);
					// For an air neighbour, the new copy either continues along a wall or wraps a
					// corner. Example with direction NORTH: direction2 is WEST and direction3 is
					// EAST. If this block has a west face and the cell north-west shows a solid
					// east face, a copy with a west face goes north. Failing both sides, a copy
					// goes north-west, clinging south to the block this one hangs on. Otherwise,
					// with a 5% chance, it hangs under a solid block above the neighbour.
					if (blockState2.isAir()) {
						Direction direction2 = direction.rotateCounterclockwise();
						Direction direction3 = direction.rotateClockwise();
						boolean bl = state.get(getSideProperty(direction2));
						boolean bl2 = state.get(getSideProperty(direction3));
						BlockPos adjPos = blockPos2.offset(direction2);
						BlockPos adjPos2 = blockPos2.offset(direction3);
						Direction directionOpo = direction.getOpposite();

						// Create side
						if (bl && this.isSolidSupport(world, adjPos, direction2)) {
							world.setBlockState(blockPos2, this.getDefaultState().with(getSideProperty(direction2), true), 2);
						} else if (bl2 && this.isSolidSupport(world, adjPos2, direction3)) {
							world.setBlockState(blockPos2, this.getDefaultState().with(getSideProperty(direction3), true), 2);
						} else if (bl && world.isAirBlock(adjPos) && this.isSolidSupport(world, pos.offset(direction2), directionOpo)) {
							world.setBlockState(adjPos, this.getDefaultState().with(getSideProperty(directionOpo), true), 2);
						} else if (bl2 && world.isAirBlock(adjPos2) && this.isSolidSupport(world, pos.offset(direction3), directionOpo)) {
							world.setBlockState(adjPos2, this.getDefaultState().with(getSideProperty(directionOpo), true), 2);
						} else if (world.rand.nextFloat() < 0.05D && this.isSolidSupport(world, blockPos2.up(), Direction.UP)) {
							world.setBlockState(blockPos2, this.getDefaultState().with(up, true), 2);
						}
					} else if (this.isSolidSupport(world, blockPos2, direction)) {
						world.setBlockState(pos, state.with(getSideProperty(direction), true), 2);
					}
				}
			} else {
				// Create up
				if (direction == Direction.UP && pos.getY() < 255) {
					if (this.canConnectSide(world, pos, direction)) {
						world.setBlockState(pos, state.with(up, true), 2);
						return;
					}

					// Growing upward copies this state into the air cell above; each horizontal
					// face survives only if the coin flip is false and the neighbour of the upper
					// cell in that direction has a solid bottom face.
					if (world.isAirBlock(blockPos)) {
						if (!this.hasRoomForWire(world, pos)) {
							return;
						}

						BlockState blockState2 = state;

						for (Direction direction5 : Direction.Plane.HORIZONTAL) {
							if (!random.nextBoolean() && this.isSolidSupport(world, blockPos.offset(direction5), Direction.UP)) {
								continue;
							}
							blockState2 = blockState2.with(getSideProperty(direction5), false);
						}

						if (this.hasHorizontalConnection(blockState2)) {
							world.setBlockState(blockPos, blockState2, 2);
						}

						// Returning here, even when nothing was placed, stops an upward attempt
						// from also spreading down.
						return;
					}
				}

				// Spread downward
				if (pos.getY() > 0) {
					BlockPos downPos = pos.down();
					BlockState blockState = world.getBlockState(downPos);
					// Air below gets a fresh copy, and an existing copy below is merged into; the
					// write happens only if faces were added and one is horizontal.
					if (blockState.isAir() || blockState.getBlock() == this) {
						BlockState blockState2 = blockState.isAir() ? this.getDefaultState() : blockState;
						BlockState blockState3 = this.randomlyConnect(state, blockState2, random);
						if (blockState2 != blockState3 && this.hasHorizontalConnection(blockState3)) {
							world.setBlockState(downPos, blockState3, 2);
						}
					}

				}
			}
		}
	}

	/**
	 * Each horizontal side has an independent half chance of copying a set face from oldState;
	 * faces already on newState are never cleared, e.g. two source faces give a one-in-four chance
	 * of adding nothing.
	 */
	private BlockState randomlyConnect(BlockState oldState, BlockState newState, Random random) {
		for (Direction direction : Direction.Plane.HORIZONTAL) {
			if (random.nextBoolean()) {
				BooleanProperty property = getSideProperty(direction);
				if (oldState.get(property)) {
					newState = newState.with(property, true);
				}
			}
		}

		return newState;
	}

	/**
	 * The up face is ignored, so a copy clinging only upward does not count as connected here.
	 */
	private boolean hasHorizontalConnection(BlockState state) {
		return state.get(east) || state.get(south)
			|| state.get(west) || state.get(north);
	}

	/**
	 * Scans a 9x3x9 box (243 cells) centred on pos, which includes the block itself, and fails at
	 * the fifth copy found, so at most three other copies may be nearby.
	 */
	private boolean hasRoomForWire(IBlockReader world, BlockPos pos) {
		Iterable<BlockPos.MutableBlockPos> iterable = BlockPos.MutableBlockPos.getAllInBoxMutable(pos.getX() - 4, pos.getY() - 1, pos.getZ() - 4, pos.getX() + 4, pos.getY() + 1, pos.getZ() + 4);
		int j = 5;

		for (BlockPos blockPos : iterable) {
			if (world.getBlockState(blockPos).getBlock() == this) {
				--j;
				if (j <= 0) {
					return false;
				}
			}
		}

		return true;
	}

	@Override
	public boolean isReplaceable(BlockState state, BlockItemUseContext context) {
		BlockState newState = context.getWorld().getBlockState(context.getPos());
		if (newState.getBlock() == this) {
			// Using the item on an existing copy is allowed only while fewer than all five faces
			// are set.
			return countConnections(newState) < sideProperties.size();
		} else {
			return super.isReplaceable(state, context);
		}
	}

	@Override
	@Nullable
	public BlockState getStateForPlacement(BlockItemUseContext context) {
		BlockState blockState = context.getWorld().getBlockState(context.getPos());
		boolean useExistingState = blockState.getBlock() == this;
		BlockState newState = useExistingState ? blockState : this.getDefaultState();

		// Look directions are tried in order, skipping DOWN and faces already set; the first side
		// that can attach is added and returned.
		for (Direction direction : context.getNearestLookingDirections()) {
			if (direction != Direction.DOWN) {
				BooleanProperty property = getSideProperty(direction);
				boolean connected = useExistingState && blockState.get(property);
				if (!connected && this.canConnectSide(context.getWorld(), context.getPos(), direction)) {
					return newState.with(property, true);
				}
			}
		}

		// If no face could be added, an existing copy is returned unchanged and a fresh placement
		// is cancelled with null.
		return useExistingState ? newState : null;
	}

	@Override
	public IItemProvider getItemDropped(BlockState state, World world, BlockPos pos, int fortune) {
		// Normal breaking drops nothing; only the shears branch of onBlockHarvested spawns an
		// item.
		return Items.AIR;
	}

	@Override
	public void onBlockHarvested(World world, PlayerEntity player, BlockPos pos, BlockState state, @Nullable TileEntity te, ItemStack stack) {
		// With shears on the server, it records the stat, adds exhaustion and drops a
		// DROPPED_BLOCK stack; other tools fall through to the superclass.
		if (!world.isRemote && stack.getItem() == Items.SHEARS) {
			player.addStat(Stats.BLOCK_MINED.get(this));
			player.addExhaustion(0.005F);
			spawnAsEntity(world, pos, new ItemStack(Blocks.DROPPED_BLOCK));
		} else {
			super.onBlockHarvested(world, player, pos, state, te, stack);
		}
	}

	@Override
	public BlockRenderLayer getRenderLayer() {
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	protected void fillStateContainer(StateContainer.Builder<Block, BlockState> builder) {
		// These five flags are the ones the default state, countConnections and every with call
		// rely on.
		builder.add(up, north, east, south, west);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rotation) {
		// Flags move around the compass, e.g. CLOCKWISE_90 moves west to north and north to east;
		// the up face is unchanged.
		switch (rotation) {
			case CLOCKWISE_180:
				return state.with(east, state.get(west)).with(south, state.get(north)).with(west, state.get(east)).with(north, state.get(south));
			case COUNTERCLOCKWISE_90:
				return state.with(north, state.get(east)).with(east, state.get(south)).with(south, state.get(west)).with(west, state.get(north));
			case CLOCKWISE_90:
				return state.with(north, state.get(west)).with(east, state.get(north)).with(south, state.get(east)).with(west, state.get(south));
			default:
				return state;
		}
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirror) {
		switch (mirror) {
			case LEFT_RIGHT:
				// LEFT_RIGHT swaps north and south and FRONT_BACK swaps east and west; any other
				// mirror goes to the superclass.
				return state.with(north, state.get(south)).with(south, state.get(north));
			case FRONT_BACK:
				return state.with(east, state.get(west)).with(west, state.get(east));
			default:
				return super.mirror(state, mirror);
		}
	}

	/**
	 * Returns null for DOWN, which has no entry in sideProperties.
	 */
	public static BooleanProperty getSideProperty(Direction direction) {
		return sideProperties.get(direction);
	}

	@Override
	public PushReaction getSupportType(IBlockReader world, BlockState state, BlockPos pos, Direction direction) {
		return PushReaction.UNDEFINED;
	}

}
