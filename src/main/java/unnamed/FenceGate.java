/*
 * A block built on FenceBlock that links on each horizontal side to a neighbour offering a pole or
 * solid face, and also carries an inWall flag. inWall is true unless the links form exactly a
 * straight north–south or east–west pair, and it is also true whenever the cell above is not air.
 * getStateForPlacement computes the links from all four neighbours, while updateShape recomputes
 * only the side that changed. While inWall is set, outline and collision come from the shape
 * arrays built here; otherwise the superclass shapes apply.
 */
package unnamed;

public class FenceGate extends FenceBlock {

	public final static BooleanProperty inWall = FenceGateProperties.IN_WALL;
	private final VoxelShape[] closedShapes;
	private final VoxelShape[] openShapes;

	public FenceGate(Properties properties) {
		super(0.0F, 3.0F, 0.0F, 14.0F, 24.0F, properties);
		this.setDefaultState(this.stateContainer.getBaseState().with(inWall, true).with(north, false)
			.with(east, false).with(south, false).with(west, false).with(waterlogged, false));
		this.closedShapes = this.makeShapes(4.0F, 3.0F, 16.0F, 0.0F, 14.0F);
		this.openShapes = this.makeShapes(4.0F, 3.0F, 24.0F, 0.0F, 24.0F);
	}

	@Override
	public VoxelShape getShape(BlockState state, IBlockReader world, BlockPos pos) {
		// With inWall set, the outline uses closedShapes, indexed by the superclass's
		// getShapeIndex for the current links.
		if (state.get(inWall)) {
			return this.closedShapes[this.getShapeIndex(state)];
		} else {
			return super.getShape(state, world, pos);
		}
	}

	@Override
	public VoxelShape getCollisionShape(BlockState state, IBlockReader world, BlockPos pos) {
		// Collision takes its box from openShapes, so it can differ from the outline above.
		if (state.get(inWall)) {
			return this.openShapes[this.getShapeIndex(state)];
		} else {
			return super.getCollisionShape(state, world, pos);
		}
	}

	@Override
	public boolean isNormalCube(BlockState state) {
		return false;
	}

	@Override
	public boolean isPathfindable(BlockState state, IBlockReader world, BlockPos pos, PathType type) {
		// Reported as not pathfindable for every path type.
		return false;
	}

	private boolean canConnectTo(BlockState state, PushReaction sideShape) {
		Block block = state.getBlock();
		// && binds before ||, so poleFace is a thick pole face, or a middle pole face on a trap
		// door.
		boolean poleFace = sideShape == PushReaction.MIDDLE_POLE_THICK || sideShape == PushReaction.MIDDLE_POLE && block instanceof BlockTrapDoor;
		// A solid face links only when the block is not in isExcludedFromConnection; pole faces link
		// regardless.
		return !isExcludedFromConnection(block) && sideShape == PushReaction.SOLID || poleFace;
	}

	/**
	 * Blocks listed here, plus those Block.isExceptionForConnection accepts, are refused as
	 * solid-face links by canConnectTo.
	 */
	public static boolean isExcludedFromConnection(Block block) {
		return Block.isExceptionForConnection(block) || block == Blocks.FENCE_CONNECTABLE_1 || block == Blocks.FENCE_CONNECTABLE_2 ||
			block == Blocks.FENCE_CONNECTABLE_3 || block == Blocks.FENCE_CONNECTABLE_4 ||
			block == Blocks.FENCE_CONNECTABLE_5 || block == Blocks.FENCE_CONNECTABLE_6 ||
			block == Blocks.FENCE_CONNECTABLE_7;
	}

	@Override
	public BlockState getStateForPlacement(BlockItemUseContext context) {
		IWorldReader world = context.getWorld();
		BlockPos pos = context.getPos();
		FluidState fluid = world.getFluidState(pos);
		BlockState blockNorth = world.getBlockState(pos.north());
		BlockState blockEast = world.getBlockState(pos.east());
		BlockState blockSouth = world.getBlockState(pos.south());
		BlockState blockWest = world.getBlockState(pos.west());

		// Each neighbour is tested on the face pointing back here, e.g. the north neighbour's
		// south face.
		boolean linksNorth = this.canConnectTo(blockNorth, blockNorth.getSideSolidity(world, pos.north(), Direction.SOUTH));
		boolean linksEast = this.canConnectTo(blockEast, blockEast.getSideSolidity(world, pos.east(), Direction.WEST));
		boolean linksSouth = this.canConnectTo(blockSouth, blockSouth.getSideSolidity(world, pos.south(), Direction.NORTH));
		boolean linksWest = this.canConnectTo(blockWest, blockWest.getSideSolidity(world, pos.west(), Direction.EAST));
		// The first clause is false only for north and south linked alone, the second only for
		// east and west linked alone, so notStraight is false just for a straight line.
		boolean notStraight = (!linksNorth || linksEast || !linksSouth || linksWest) && (linksNorth || !linksEast || linksSouth || !linksWest);

		return this.getDefaultState().with(inWall, notStraight || !world.isAirBlock(pos.up()))
			.with(north, linksNorth).with(east, linksEast)
			.with(south, linksSouth).with(west, linksWest)
			.with(waterlogged, fluid.getFluid() == Fluids.WATER);
	}

	@Override
	public BlockState updateShape(BlockState state, Direction facing, BlockState adjState, IWorld world, BlockPos currentPos, BlockPos adjPos) {
		// A waterlogged block schedules a water tick so the fluid keeps updating after a neighbour
		// change.
		if (state.get(waterlogged)) {
			world.getPendingFluidTicks().scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickRate(world));
		}

		if (facing == Direction.DOWN) {
			return super.updateShape(state, facing, adjState, world, currentPos, adjPos);
		} else {
			// Only the side the update came from is re-examined; the others keep their stored
			// value. Example: with only north and south linked and east changing to unlinked,
			// notStraight is false, so inWall then depends only on whether the cell above is air.
			boolean linksNorth = facing == Direction.NORTH ? this.canConnectTo(adjState, adjState.getSideSolidity(world, adjPos, facing.getOpposite())) : state.get(north);
			boolean linksEast = facing == Direction.EAST ? this.canConnectTo(adjState, adjState.getSideSolidity(world, adjPos, facing.getOpposite())) : state.get(east);
			boolean linksSouth = facing == Direction.SOUTH ? this.canConnectTo(adjState, adjState.getSideSolidity(world, adjPos, facing.getOpposite())) : state.get(south);
			boolean linksWest = facing == Direction.WEST ? this.canConnectTo(adjState, adjState.getSideSolidity(world, adjPos, facing.getOpposite())) : state.get(west);
			boolean notStraight = (!linksNorth || linksEast || !linksSouth || linksWest) && (linksNorth || !linksEast || linksSouth || !linksWest);

			return state.with(inWall, notStraight || !world.isAirBlock(currentPos.up()))
				.with(north, linksNorth).with(east, linksEast)
				.with(south, linksSouth).with(west, linksWest);
		}
	}

	@Override
	protected void fillStateContainer(StateContainer.Builder<Block, BlockState> builder) {
		builder.add(inWall, north, east, west, south, waterlogged);
	}

	@Override
	public PushReaction getSupportType(IBlockReader world, BlockState state, BlockPos pos, Direction direction) {
		// Reports thick pole sides horizontally and CENTER_BIG on top and bottom.
		return direction != Direction.UP && direction != Direction.DOWN ? PushReaction.MIDDLE_POLE_THICK : PushReaction.CENTER_BIG;
	}

}
