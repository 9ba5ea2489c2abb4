/*
 * Reads the raw power of a PowerSourceBlock position: the number of players holding its block
 * entity open, 0 where there is none.
 */
package unnamed;

public final class PowerUtil {

   private PowerUtil() {
   }

   public static int getPower(BlockGetter level, BlockPos pos) {
      BlockEntity blockEntity = level.getBlockEntity(pos);
      return blockEntity instanceof PowerSourceBlockEntity ? ((PowerSourceBlockEntity) blockEntity).openCount : 0;
   }
}
