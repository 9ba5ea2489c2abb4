// Stand-in for the game's API (the host, not rebuilt): a door. OPEN says whether it stands open; a player opens and
// closes a door by using it, except a metal one, which only redstone moves.
package unnamed;

public class DoorBlock extends Block {
    public static final BooleanProperty OPEN = BooleanProperty.create("open");

    public DoorBlock(Block.Properties properties) {
        super(properties);
        setDefaultState(stateContainer.getBaseState().with(OPEN, false));
    }

    @Override
    protected void fillStateContainer(StateContainer.Builder<Block, BlockState> builder) { builder.add(OPEN); }

    @Override
    public boolean onBlockActivated(BlockState state, World world, BlockPos pos, Player player, Hand hand, Direction side, float hitX, float hitY, float hitZ) {
        if (material == Material.METAL) return false;
        world.setBlockState(pos, state.cycle(OPEN), 10);
        return true;
    }

    @Override
    public boolean isFullCube(BlockState state) { return false; }
}
