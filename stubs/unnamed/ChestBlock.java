// Stand-in for the game's API (the host, not rebuilt): a chest. Using it on the server opens its block entity as
// a container and counts the opening stat; comparators read how full that container is. It does not conduct redstone.
package unnamed;

public class ChestBlock extends ContainerBlock {
    private static final Stat<Item> OPEN_CHEST = new Stat<>("open_chest");

    public ChestBlock(Block.Properties properties) { super(properties); }

    /** The stat counted each time a player opens it. */
    protected Stat<Item> getOpenStat() { return OPEN_CHEST; }

    @Override
    public boolean onBlockActivated(BlockState state, World world, BlockPos pos, Player player, Hand hand, Direction side, float hitX, float hitY, float hitZ) {
        if (world.isRemote) return true;
        BlockEntity blockEntity = world.getBlockEntity(pos);
        if (blockEntity instanceof Inventory) {
            player.openContainer((Inventory) blockEntity);
            player.awardStat(getOpenStat());
        }
        return true;
    }

    @Override
    public boolean isNormalCube(BlockState state) { return false; }

    @Override
    public boolean hasComparatorInputOverride(BlockState state) { return true; }

    @Override
    public int getAnalogOutputSignal(BlockState state, World world, BlockPos pos) {
        return Container.calcRedstone(world.getBlockEntity(pos));
    }

    @Override
    public BlockRenderType getRenderType(BlockState state) { return BlockRenderType.ENTITYBLOCK_ANIMATED; }
}
