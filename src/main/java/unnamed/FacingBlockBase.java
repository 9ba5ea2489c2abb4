/*
 * The project's base for blocks that face one of six directions (PistonBase, PistonHead); its
 * FACING property is also the one ShulkerBoxBlock reads.
 */
package unnamed;

public class FacingBlockBase extends Block {

   public static final DirectionProperty FACING = BlockStateProperties.FACING;

   protected FacingBlockBase(Block.Properties properties) {
      super(properties);
   }

   /**
    * True while the block does not stand extended; a plain facing block never extends.
    */
   public boolean isNotExtended(BlockState state) {
      return true;
   }
}
