/*
 * The tile entity AbstractTrapDoor owns: each right-click on the server toggles its active flag.
 */
package unnamed;

public class ActivatableTileEntity extends TileEntity {

   private boolean active;

   /**
    * Toggles the active flag for the clicking player and reports the click as handled.
    */
   public boolean activate(PlayerEntity player) {
      active = !active;
      return true;
   }
}
