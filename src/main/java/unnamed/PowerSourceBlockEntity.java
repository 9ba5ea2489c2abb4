/*
 * The block entity of PowerSourceBlock: a chest content holder whose power is its count of
 * players that have it open (read by PowerUtil.getPower).
 */
package unnamed;

public class PowerSourceBlockEntity extends BlockEntity {

   int openCount;
}
