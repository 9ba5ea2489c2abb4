/*
 * Hopper-like container block backed by a HopperBlockEntity, with a FACING state (down or
 * horizontal) and an ENABLED flag. Placement picks the facing from the clicked face, and the
 * facing selects both the outline and the collision shape. Adding the block and any neighbour
 * change call updatePowered, which clears ENABLED while redstone powers the block. Right-clicking
 * on the server opens the inventory. Removing the block drops its contents and updates
 * comparators, which read their signal from the container.
 */
package unnamed;

public class DirectionalTileBlock extends ContainerBlock {

	public static final DirectionProperty FACING = BlockStateProperties.HOPPER_FACING;
	public static final BooleanProperty ENABLED = BlockStateProperties.ENABLED;
	/**
	 * Top slab from y=10 to 16 across the full footprint; the bowl below is an 8-wide block from
	 * y=4 to 10.
	 */
	private static final VoxelShape BASE_SHAPE = Block.box(0.0, 10.0, 0.0, 16.0, 16.0, 16.0);
	private static final VoxelShape BOWL_SHAPE = Block.box(4.0, 4.0, 4.0, 12.0, 10.0, 12.0);
	private static final VoxelShape BOWL_SHAPE_FULL = VoxelShapes.or(BOWL_SHAPE, BASE_SHAPE);
	/**
	 * ONLY_FIRST keeps the parts of the combined top and bowl that lie outside the hopper's inside
	 * shape, hollowing out the interior.
	 */
	private static final VoxelShape BASE_SHAPE_SOLID = VoxelShapes.join(BOWL_SHAPE_FULL, Hopper.INSIDE_SHAPE, BooleanOp.ONLY_FIRST);

	/**
	 * Each outline adds a 4x4 spout: facing down at y=0..4 in the centre, sideways at y=4..8
	 * touching the matching edge.
	 */
	private static final VoxelShape SHAPE_DOWN = VoxelShapes.or(BASE_SHAPE_SOLID, Block.box(6.0, 0.0, 6.0, 10.0, 4.0, 10.0));
	private static final VoxelShape SHAPE_EAST = VoxelShapes.or(BASE_SHAPE_SOLID, Block.box(12.0, 4.0, 6.0, 16.0, 8.0, 10.0));
	private static final VoxelShape SHAPE_NORTH = VoxelShapes.or(BASE_SHAPE_SOLID, Block.box(6.0, 4.0, 0.0, 10.0, 8.0, 4.0));
	private static final VoxelShape SHAPE_SOUTH = VoxelShapes.or(BASE_SHAPE_SOLID, Block.box(6.0, 4.0, 12.0, 10.0, 8.0, 16.0));
	private static final VoxelShape SHAPE_WEST = VoxelShapes.or(BASE_SHAPE_SOLID, Block.box(0.0, 4.0, 6.0, 4.0, 8.0, 10.0));

	/**
	 * Collision shapes start from the hopper's inside shape; sideways facings add a 4-wide box at
	 * y=8..10 on the facing edge.
	 */
	private static final VoxelShape SHAPE_DOWN_TOP = Hopper.INSIDE_SHAPE;
	private static final VoxelShape SHAPE_EAST_TOP = VoxelShapes.or(Hopper.INSIDE_SHAPE, Block.box(12.0, 8.0, 6.0, 16.0, 10.0, 10.0));
	private static final VoxelShape SHAPE_NORTH_TOP = VoxelShapes.or(Hopper.INSIDE_SHAPE, Block.box(6.0, 8.0, 0.0, 10.0, 10.0, 4.0));
	private static final VoxelShape SHAPE_SOUTH_TOP = VoxelShapes.or(Hopper.INSIDE_SHAPE, Block.box(6.0, 8.0, 12.0, 10.0, 10.0, 16.0));
	private static final VoxelShape SHAPE_WEST_TOP = VoxelShapes.or(Hopper.INSIDE_SHAPE, Block.box(0.0, 8.0, 6.0, 4.0, 10.0, 10.0));

	public DirectionalTileBlock(Properties properties) {
		super(properties);
		// Defaults to facing down and enabled; both properties must be registered in
		// createBlockStateDefinition for these with calls to work.
		this.setDefaultState(this.stateContainer.getBaseState().with(FACING, Direction.DOWN).with(ENABLED, Boolean.valueOf(true)));
	}
	
	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos) {
		switch ((Direction)state.get(FACING)) {
		case DOWN:
			return SHAPE_DOWN;
		case NORTH:
			return SHAPE_NORTH;
		case SOUTH:
			return SHAPE_SOUTH;
		case WEST:
			return SHAPE_WEST;
		case EAST:
			return SHAPE_EAST;
		default:
			return BASE_SHAPE_SOLID;
		}
	}

	@Override
	public VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos) {
		switch ((Direction)state.get(FACING)) {
		case DOWN:
			return SHAPE_DOWN_TOP;
		case NORTH:
			return SHAPE_NORTH_TOP;
		case SOUTH:
			return SHAPE_SOUTH_TOP;
		case WEST:
			return SHAPE_WEST_TOP;
		case EAST:
			return SHAPE_EAST_TOP;
		default:
			return Hopper.INSIDE_SHAPE;
		}
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Facing points back toward the clicked block: clicking a block's north face places this
		// to its north, facing SOUTH. A clicked top or bottom face gives DOWN, since upward facing
		// is never chosen.
		Direction direction = context.getFace().getOpposite();
		return this.getDefaultState().with(FACING, direction.getAxis()==Direction.Axis.Y ? Direction.DOWN : direction).with(ENABLED, Boolean.valueOf(true));
	}
	
	@Override
	public BlockEntity newBlockEntity(BlockGetter world) {
		return new HopperBlockEntity();
	}
	
	@Override
	public void setPlacedBy(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		// A renamed item passes its name to the block entity.
		if(stack.hasDisplayName()) {
			BlockEntity blockEntity = world.getBlockEntity(pos);
			if(blockEntity instanceof HopperBlockEntity) {
				((HopperBlockEntity)blockEntity).setCustomName(stack.getDisplayName());
			}
		}
	}
	
	@Override
	public boolean hasBlockEntity(BlockState state) {
		return true;
	}
	
	@Override
	public void onBlockAdded(BlockState state, World world, BlockPos pos, BlockState oldState) {
		// Power is rechecked only when a different block was replaced, not when this block's own
		// state changes.
		if (oldState.getBlock()!=state.getBlock()) {
			this.updatePowered(world, pos, state);
		}
	}

	@Override
	public void neighborChanged(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
		this.updatePowered(world, pos, state);
	}
	
	@Override
	public boolean onBlockActivated(BlockState state, World world, BlockPos pos, Player player, Hand hand,
			Direction face, float hitX, float hitY, float hitZ) {
		// The client returns true without acting; the server opens the block entity as a container
		// and records the inspect stat.
		if(world.isRemote) {
			return true;
		} else {
			BlockEntity blockEntity = world.getBlockEntity(pos);
			if (blockEntity instanceof HopperBlockEntity) {
				player.openContainer((Inventory)((HopperBlockEntity)blockEntity));
				player.addCustomStat(Stats.INSPECT_HOPPER);
			}
			return true;
		}
	}
	
	// Enabled while the block receives no redstone power
	private void updatePowered(World world, BlockPos pos, BlockState state) {
		boolean enabled = !world.isBlockPowered(pos);
		// Writes only when ENABLED actually changes, so repeated neighbour updates don't rewrite
		// the state.
		if (enabled!=state.get(ENABLED)) {
			world.setBlockState(pos, state.with(ENABLED, enabled), 4);
		}
	}
	
	@Override
	public void onRemove(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Contents drop and the superclass cleanup runs only when the block is replaced by another
		// block; a state change of this block keeps its block entity and items.
		if (state.getBlock()!=newState.getBlock()) {
			BlockEntity blockEntity = world.getBlockEntity(pos);
			if (blockEntity instanceof HopperBlockEntity) {
				InventoryHelper.dropInventoryItems(world, pos, (HopperBlockEntity)blockEntity);
				world.updateComparatorOutputLevel(pos, this);
			}
			super.onRemove(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public BlockRenderType getRenderShape(BlockState state) {
		return BlockRenderType.MODEL;
	}

	@Override
	public boolean isFullCube(BlockState state) {
		return false;
	}

	@Override
	public boolean hasComparatorInputOverride(BlockState state) {
		return true;
	}

	@Override
	public int getAnalogOutputSignal(BlockState state, World world, BlockPos pos) {
		// Comparator strength is computed from whatever block entity sits at pos.
		return Container.calcRedstone(world.getBlockEntity(pos));
	}

	@Override
	public BlockRenderLayer getRenderLayer() {
		return BlockRenderLayer.CUTOUT_MIPPED;
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rotation) {
		return state.with(FACING, rotation.rotate(state.get(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirror) {
		// The mirror is turned into a rotation based on the current facing, then applied through
		// rotate.
		return state.rotate(mirror.toRotation(state.get(FACING)));
	}

	@Override
	protected void createBlockStateDefinition(StateContainer.Builder<Block, BlockState> builder) {
		builder.add(FACING, ENABLED);
	}

	@Override
	public PushReaction getSupportType(BlockGetter world, BlockState state, BlockPos pos, Direction direction) {
		// Only the top face reports BOWL support; the other faces are UNDEFINED.
		if (direction == Direction.UP) {
			return PushReaction.BOWL;
		}
		return PushReaction.UNDEFINED;
	}
	
	@Override
	public void entityInside(BlockState state, World world, BlockPos pos, Entity entity) {
		// Entities inside the block are handed to the block entity's collision handler.
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if(blockEntity instanceof HopperBlockEntity) {
			((HopperBlockEntity)blockEntity).onEntityCollision(entity);
		}
	}
	
	@Override
	public boolean isPathfindable(BlockState state, BlockGetter world, BlockPos pos, PathComputationType type) {
		return false;
	}
}
