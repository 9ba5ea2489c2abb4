// Stand-in for the game's API (the host, not rebuilt): obfuscated placement context; the one context class that
// tests and the example make, so it is every context name at once.
package unnamed;

public class are extends BlockItemUseContext {
    public are(World world, Player player, InteractionHand hand, BlockPos pos, Direction face,
               float hitX, float hitY, float hitZ, float yaw, float pitch, boolean replacingClicked) {
        super(world, player, hand, pos, face, hitX, hitY, hitZ, yaw, pitch, replacingClicked);
    }
    /** World. */
    public axq k() { return getWorld(); }
    /** Clicked position. */
    public ej a() { return ej.of(getClickedPos()); }
    /** Nearest looking direction of the placer. */
    public ep f() { return getNearestLookingDirection(); }
}
