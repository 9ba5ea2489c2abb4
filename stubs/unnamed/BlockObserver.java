// Stand-in for the game's API (the host, not rebuilt): an observer. FACING is the side it faces; it is placed facing
// the way the player looks.
package unnamed;

public class BlockObserver extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.FACING;

    public BlockObserver(Block.Properties properties) {
        super(properties);
        setDefaultState(stateContainer.getBaseState().with(FACING, Direction.SOUTH));
    }

    @Override
    protected void fillStateContainer(StateContainer.Builder<Block, BlockState> builder) { builder.add(FACING); }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return getDefaultState().with(FACING, context.getNearestLookingDirection());
    }
}
