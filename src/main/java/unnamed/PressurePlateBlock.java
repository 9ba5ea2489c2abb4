/*
 * A block with a collision box 14 sixteenths tall that slows the horizontal motion of entities
 * inside it. On random ticks it places a bubble column at the position above. Placing the block
 * and any neighbour change both schedule a block tick tickRate ticks ahead, and no path type
 * passes through it.
 */
package unnamed;

import java.util.Random;

public class PressurePlateBlock extends Block {

   /**
    * The box is full width but 2 sixteenths short of a full cube at the top.
    */
   protected static final VoxelShape SHAPE = Block.box(
         0.0D, 0.0D, 0.0D, 16.0D, 14.0D, 16.0D);

   public PressurePlateBlock(Block.Properties properties) {
      super(properties);
   }

   @Override
   public VoxelShape getCollisionShape(BlockState state, BlockReader world, BlockPos pos) {
      return SHAPE;
   }

   @Override
   public void slowEntityMovement(BlockState state, World world, BlockPos pos,
         Entity entity) {
      // Each call keeps 40% of horizontal speed, so motionX 1.0 becomes 0.4 and then 0.16 on the
      // next call, while vertical motion is untouched.
      entity.motionX *= 0.4D;
      entity.motionZ *= 0.4D;
   }

   @Override
   public void randomTick(BlockState state, World world, BlockPos pos,
         Random random) {
      // The column goes at the position directly above, with false as the last argument.
      BubbleColumnBlock.placeBubbleColumn(world, pos.up(), false);
   }

   @Override
   public void onNeighborChange(BlockState state, World world, BlockPos pos,
         Block neighbor, BlockPos neighborPos) {
      // Every neighbour change schedules a tick, using the 20 from tickRate.
      world.getBlockTickScheduler().scheduleTick(pos, this, tickRate(world));
   }

   @Override
   public int tickRate(WorldReader world) {
      return 20;
   }

   @Override
   public void onBlockAdded(BlockState state, World world, BlockPos pos,
         BlockState oldState) {
      world.getBlockTickScheduler().scheduleTick(pos, this, tickRate(world));
   }

   @Override
   public boolean canPathThrough(BlockState state, BlockReader world, BlockPos pos, PathType pathType) {
      // Refuses every path type regardless of state.
      return false;
   }
}
