/*
 * A block that drops four snowballs when broken. On a random tick with block light above 11, it
 * drops its items and removes itself.
 */
package unnamed;

import java.util.Random;

public class TemporaryBlock extends Block {

   protected TemporaryBlock(Block.Properties properties) {
      super(properties);
   }

   @Override
   public ItemProvider getItemDropped(BlockState state, World world,
         BlockPos pos, int fortune) {
      return Items.SNOWBALL;
   }

   @Override
   public int getQuantityDropped(BlockState state, Random random) {
      return 4;
   }

   @Override
   public void randomTick(BlockState state, World world, BlockPos pos,
         Random random) {
      // Only block light is checked, so 12 removes the block and 11 leaves it. The drop is made
      // with 0 as the last argument before the block is removed.
      if (world.getLightFor(LightType.BLOCK, pos) > 11) {
         state.dropBlockAsItem(world, pos, 0);
         world.removeBlock(pos);
      }
   }

}
