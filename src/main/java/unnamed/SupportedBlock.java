/*
 * Non-full block with the crop outline that survives only while the block above is non-solid or a
 * trapdoor. When placed where it can't survive, or when the block above changes so it can't, it
 * becomes dirt, and it always drops dirt. It gives solid support only on its bottom face and is
 * never pathfindable.
 */
package unnamed;

public class SupportedBlock extends Block {
	protected static final VoxelShape SHAPE = BlockCrops.SHAPE;

	protected SupportedBlock(Block.Properties properties) {
		super(properties);
	}

	@Override
	public int getLightOpacity(BlockState state, BlockGetter world, BlockPos pos) {
		// Opacity is the world's maximum light level, so no light passes through.
		return world.getMaxLightLevel();
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Placing where survival fails yields dirt straight away, with nudgeEntitiesWithNewState
		// handling the switch from this state to dirt.
		if (!getDefaultState().canSurvive(context.getWorld(), context.getPos())) {
			return Block.nudgeEntitiesWithNewState(getDefaultState(), Blocks.DIRT.getDefaultState(), context.getWorld(), context.getPos());
		}
		return super.getStateForPlacement(context);
	}

	@Override
	public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		// Only a change above is rechecked, because survival depends on the block above alone.
		if(direction == Direction.UP && !state.canSurvive(level, pos))
			return Block.nudgeEntitiesWithNewState(state, Blocks.DIRT.getDefaultState(), level, pos);
		
		return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
	}
	
	@Override
	public boolean canSurvive(BlockState state, LevelReader world, BlockPos pos) {
		BlockState above = world.getBlockState(pos.up());
		// A trapdoor above is allowed even if its material is solid; any other solid material
		// above fails.
		return !above.getMaterial().isSolid() || above.getBlock() instanceof TrapDoorBlock;
	}
	
	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos) {
		return SHAPE;
	}
	
	@Override
	public boolean isFullCube(BlockState state) {
		return false;
	}

	@Override
	public ItemLike getItemDropped(BlockState state, World world, BlockPos pos, int fortune) {
		return Blocks.DIRT;
	}

	@Override
	public PushReaction getSupportType(BlockGetter world, BlockState state, BlockPos pos, Direction direction) {
		// Only the bottom face reports SOLID; every other face is UNDEFINED.
		if (direction == Direction.DOWN) {
			return PushReaction.SOLID;
		}
		return PushReaction.UNDEFINED;
	}
	
	@Override
	public boolean isPathfindable(BlockState state, BlockGetter world, BlockPos pos, PathComputationType type) {
		return false;
	}
}
