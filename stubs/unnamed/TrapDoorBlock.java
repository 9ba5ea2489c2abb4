// Stand-in for the game's API (the host, not rebuilt): a trapdoor; OPEN says whether it stands open.
package unnamed;

public class TrapDoorBlock extends Block {
    public static final BooleanProperty OPEN = DoorBlock.OPEN;

    public TrapDoorBlock(Block.Properties properties) {
        super(properties);
    }

    @Override
    protected void fillStateContainer(StateContainer.Builder<Block, BlockState> builder) { builder.add(OPEN); }

    @Override
    public boolean isFullCube(BlockState state) { return false; }
}
