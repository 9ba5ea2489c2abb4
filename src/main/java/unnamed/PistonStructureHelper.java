/*
 * Works out, for a piston at a position facing a direction, the row of blocks a push (or pull)
 * moves and the ones it breaks, within a limit of 12 moved blocks, using PistonBase.canPush.
 */
package unnamed;

import com.google.common.collect.Lists;
import java.util.List;

public class PistonStructureHelper {

   private static final int PUSH_LIMIT = 12;

   private final World world;
   private final BlockPos pistonPos;
   private final Direction pistonFacing;
   private final Direction moveDirection;
   private final BlockPos startPos;
   private final List<BlockPos> toMove = Lists.newArrayList();
   private final List<BlockPos> toDestroy = Lists.newArrayList();

   public PistonStructureHelper(World world, BlockPos pistonPos, Direction pistonFacing, boolean extending) {
      this.world = world;
      this.pistonPos = pistonPos;
      this.pistonFacing = pistonFacing;
      if (extending) {
         this.moveDirection = pistonFacing;
         this.startPos = pistonPos.offset(pistonFacing);
      } else {
         this.moveDirection = pistonFacing.getOpposite();
         this.startPos = pistonPos.offset(pistonFacing, 2);
      }
   }

   /**
    * Collects the row from the block in front; false when a block refuses or the row is too long.
    */
   public boolean canMove() {
      toMove.clear();
      toDestroy.clear();
      BlockState start = world.getBlockState(startPos);
      if (!PistonBase.canPush(start, world, startPos, moveDirection, false, pistonFacing)) {
         // A pull leaves an unmovable block where it is; a push may only break it.
         return pistonFacing != moveDirection || addDestroyed(start, startPos);
      }
      BlockPos pos = startPos;
      while (true) {
         BlockState state = world.getBlockState(pos);
         if (state.isAir()) {
            return true;
         }
         if (pos.equals(pistonPos) || !PistonBase.canPush(state, world, pos, moveDirection, true, moveDirection)) {
            return false;
         }
         if (state.getPushReaction() == PushReaction.DESTROY) {
            toDestroy.add(pos);
            return true;
         }
         if (toMove.size() >= PUSH_LIMIT) {
            return false;
         }
         toMove.add(pos);
         if (pistonFacing != moveDirection) {
            return true;
         }
         pos = pos.offset(moveDirection);
      }
   }

   private boolean addDestroyed(BlockState state, BlockPos pos) {
      if (state.getPushReaction() == PushReaction.DESTROY) {
         toDestroy.add(pos);
         return true;
      }
      return false;
   }

   public List<BlockPos> getBlocksToMove() {
      return toMove;
   }

   public List<BlockPos> getBlocksToDestroy() {
      return toDestroy;
   }
}
