/*
 * A translucent block that blocks no light and changes how entities fall on it, land on it and
 * walk on it, unless they are sneaking. A sneaking entity gets the parent behaviour in the fall
 * and landing cases. Otherwise falls pass a 0 factor to entity.fall, downward motion is reversed
 * on landing, and horizontal motion is damped while walking.
 */
package unnamed;

public class SlimeBlock extends AbstractBaseBlock {

   public SlimeBlock(Block.Properties properties) {
      super(properties);
   }

   @Override
   public BlockRenderLayer getRenderLayer() {
      return BlockRenderLayer.TRANSLUCENT;
   }

   @Override
   public void onFallenUpon(World world, BlockPos pos, Entity entity,
         float fallDistance) {
      if (entity.isSneaking()) {
         super.onFallenUpon(world, pos, entity, fallDistance);
      } else {
         // The full fall distance is passed on, but with a 0.0 factor as the second argument.
         entity.fall(fallDistance, 0.0F);
      }

   }

   @Override
   public void onLanded(BlockReader world, Entity entity) {
      if (entity.isSneaking()) {
         super.onLanded(world, entity);
      } else if (entity.motionY < 0.0D) {
         // Only downward motion is flipped. For example, motionY -0.5 becomes 0.5, or 0.4 for an
         // entity that is not a LivingEntity, after the 0.8 factor.
         entity.motionY = -entity.motionY;
         if (!(entity instanceof LivingEntity)) {
            entity.motionY *= 0.8D;
         }
      }

   }

   @Override
   public void onEntityWalk(World world, BlockPos pos, Entity entity) {
      // Applies only when vertical speed is under 0.1, so the factor stays between 0.4 and just
      // under 0.42. For example, motionY 0.05 gives 0.41, which leaves 41% of horizontal speed
      // after each call.
      if (Math.abs(entity.motionY) < 0.1D && !entity.isSneaking()) {
         double factor = 0.4D + Math.abs(entity.motionY) * 0.2D;
         entity.motionX *= factor;
         entity.motionZ *= factor;
      }

      super.onEntityWalk(world, pos, entity);
   }

   @Override
   public int getLightOpacity(BlockState state, BlockReader world, BlockPos pos) {
      return 0;
   }
}
