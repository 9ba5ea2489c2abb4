/*
 * Tile entity of a moving piston position: carries the moved state, the push direction, whether
 * it extends and whether it is the piston's own base or head. The world ticks it: each tick
 * advances the move by half a block, and the tick after it is complete finishMove puts the carried
 * state in place of the moving piston block.
 */
package unnamed;

public class MovingPiece extends TileEntity implements ITickable {

   private final BlockState movedState;
   private final Direction direction;
   private final boolean extending;
   private final boolean isSource;
   private float progress;
   private long lastTick;

   public MovingPiece(BlockState movedState, Direction direction, boolean extending, boolean isSource) {
      this.movedState = movedState;
      this.direction = direction;
      this.extending = extending;
      this.isSource = isSource;
   }

   public BlockState getMovedState() {
      return movedState;
   }

   public boolean isExtending() {
      return extending;
   }

   /**
    * Progress of the move from 0 to 1, the given partial tick added and capped at 1.
    */
   public float getProgress(float partialTicks) {
      return Math.min(1.0f, progress + partialTicks * 0.5f);
   }

   public long getLastTick() {
      return lastTick;
   }

   /**
    * Advances the move by half a block per tick and finishes it once complete.
    */
   @Override
   public void tick() {
      lastTick = world.getGameTime();
      if (progress >= 1.0f) {
         finishMove();
         return;
      }
      progress = Math.min(1.0f, progress + 0.5f);
   }

   /**
    * Ends the move: removes this tile entity and, while the moving piston still stands here, puts
    * the carried state in its place.
    */
   public void finishMove() {
      if (world == null) {
         return;
      }
      progress = 1.0f;
      world.removeTileEntity(pos);
      remove();
      if (world.getBlockState(pos).getBlock() == Blocks.MOVING_PISTON) {
         world.setBlockState(pos, movedState, 3);
         world.neighborChanged(pos, movedState.getBlock(), pos);
      }
   }

   /**
    * The carried state's collision shape, shifted back along the move by the part not yet done; a
    * retracting base does not travel, so its shape stays in place.
    */
   public VoxelShape getCollisionShape(BlockGetter blockGetter, BlockPos blockPos) {
      float remaining = isSource && !extending ? 0.0f : extending ? progress - 1.0f : 1.0f - progress;
      return movedState.getCollisionShape(blockGetter, blockPos).withOffset(
            remaining * direction.getXOffset(), remaining * direction.getYOffset(), remaining * direction.getZOffset());
   }
}
