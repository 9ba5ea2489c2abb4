/*
 * One named entry of a BlockMaterialSet; the constants live in MaterialEntries.
 */
package unnamed;

public class MaterialEntry {

   private final String name;

   public MaterialEntry(String name) {
      this.name = name;
   }

   @Override
   public String toString() {
      return name;
   }
}
