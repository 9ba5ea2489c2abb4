/*
 * A container block backed by an OreTileEntity, rendered as a cutout model. It drops no item and
 * gives an empty stack when picked. When broken, it drops extra experience on top of whatever the
 * parent drops.
 */
package unnamed;

public class OreBlock2 extends ContainerBlock {

   protected OreBlock2(Block.Properties properties) {
      super(properties);
   }

   @Override
   public TileEntity createTileEntity(BlockReader world) {
      return new OreTileEntity();
   }

   @Override
   public ItemProvider getItemDropped(BlockState state, World world,
         BlockPos pos, int fortune) {
      return Items.AIR;
   }

   @Override
   public void dropXpOnBlockBreak(BlockState state, World world,
         BlockPos pos, float chance, int fortune) {
      // The parent's experience drop runs first, and this amount is dropped separately afterwards.
      super.dropXpOnBlockBreak(state, world, pos, chance, fortune);
      // Each nextInt(15) is 0 to 14, so the total ranges from 15 to 43 and clusters near the
      // middle. For example, rolls of 3 and 10 give 28.
      int experience = 15 + world.rand.nextInt(15) + world.rand.nextInt(15);
      dropXp(world, pos, experience);
   }

   @Override
   public BlockRenderType getRenderType(BlockState state) {
      return BlockRenderType.MODEL;
   }

   @Override
   public BlockRenderLayer getRenderLayer() {
      return BlockRenderLayer.CUTOUT;
   }

   @Override
   public ItemStack getPickStack(BlockReader world, BlockPos pos, BlockState state) {
      return ItemStack.EMPTY;
   }
}
