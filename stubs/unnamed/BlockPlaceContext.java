// Stand-in for the game's API (the host, not rebuilt): the context of placing a block: world, player, hand and item,
// the position the block goes to, the clicked face and the hit point's height, and the player's look (yaw and pitch in degrees).
package unnamed;

import java.util.*;

public class BlockPlaceContext {
    private final World world;
    private final Player player;
    private final InteractionHand hand;
    private final BlockPos pos;
    private final Direction face;
    private final float hitY;
    private final float yaw, pitch;
    private final boolean replacingClicked;

    public BlockPlaceContext(World world, Player player, InteractionHand hand, BlockPos pos, Direction face,
                             float hitX, float hitY, float hitZ, float yaw, float pitch, boolean replacingClicked) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.pos = pos;
        this.face = face;
        this.hitY = hitY;
        this.yaw = yaw;
        this.pitch = pitch;
        this.replacingClicked = replacingClicked;
    }

    public World getWorld() { return world; }
    public Level getLevel() { return (Level) world; }
    public BlockPos getPos() { return pos; }
    public BlockPos getClickedPos() { return pos; }
    public Direction getFace() { return face; }
    public Direction getClickedFace() { return face; }
    public Player getPlayer() { return player; }
    public ItemStack getItem() { return player == null ? ItemStack.EMPTY : player.getItemInHand(hand); }
    public ItemStack getItemInHand() { return getItem(); }
    public float getHitY() { return hitY; }
    public float getPlacementYaw() { return yaw; }
    public boolean replacingClickedOnBlock() { return replacingClicked; }

    /** The six directions, nearest to the look first. */
    public Direction[] getNearestLookingDirections() {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        double lx = -Math.sin(yawRad) * Math.cos(pitchRad), ly = -Math.sin(pitchRad), lz = Math.cos(yawRad) * Math.cos(pitchRad);
        Direction[] dirs = Direction.values().clone();
        Arrays.sort(dirs, Comparator.comparingDouble(d -> -(d.getStepX() * lx + d.getStepY() * ly + d.getStepZ() * lz)));
        return dirs;
    }
    public Direction getNearestLookingDirection() { return getNearestLookingDirections()[0]; }
}
