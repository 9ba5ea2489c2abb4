// Stand-in for the game's API (the host, not rebuilt): a door; OPEN says whether it stands open.
package unnamed;

public class DoorBlock extends Block {
    public static final BooleanProperty OPEN = BooleanProperty.create("open");

    public DoorBlock(Block.Properties properties) {
        super(properties);
    }

    @Override
    protected void fillStateContainer(StateContainer.Builder<Block, BlockState> builder) { builder.add(OPEN); }

    @Override
    public boolean isFullCube(BlockState state) { return false; }
}
