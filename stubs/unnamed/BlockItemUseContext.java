// Stand-in for the game's API (the host, not rebuilt): a placement context name; same as BlockPlaceContext.
package unnamed;

public class BlockItemUseContext extends BlockPlaceContext {
    public BlockItemUseContext(World world, Player player, InteractionHand hand, BlockPos pos, Direction face,
                               float hitX, float hitY, float hitZ, float yaw, float pitch, boolean replacingClicked) {
        super(world, player, hand, pos, face, hitX, hitY, hitZ, yaw, pitch, replacingClicked);
    }
}
