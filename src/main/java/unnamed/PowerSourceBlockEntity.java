/*
 * The block entity of PowerSourceBlock: a chest content holder whose power is its count of
 * players that have it open (read by PowerUtil.getPower). Each open and close tells the block's
 * neighbours and the block below, which its strong power reaches.
 */
package unnamed;

public class PowerSourceBlockEntity extends bjj {

   int openCount;

   public PowerSourceBlockEntity() {
      super(27);
   }

   @Override
   public void startOpen(Player player) {
      ++openCount;
      powerChanged();
   }

   @Override
   public void stopOpen(Player player) {
      --openCount;
      powerChanged();
   }

   private void powerChanged() {
      if (level != null) {
         Block block = getBlockState().getBlock();
         level.updateNeighborsAt(pos, block);
         level.updateNeighborsAt(pos.down(), block);
      }
   }
}
