/*
 * An immutable bundle of two movement factors and five MaterialEntry values, with fourteen
 * predefined instances from SET_A to SET_N. Each set takes its five entries from the
 * MaterialEntries constants with the matching letter. Twelve sets use 1.0 for both factors; SET_E
 * has jumpFactor 1.5 and SET_K has speedFactor 0.3. The getters expose both factors and the
 * primary, secondary and quaternary entries.
 */
package unnamed;

public class BlockMaterialSet {

   /**
    * In every set the first two arguments are speedFactor and jumpFactor, followed by the base,
    * primary, secondary, tertiary and quaternary entries.
    */
   public final static BlockMaterialSet SET_A = new BlockMaterialSet(1.0f, 1.0f, MaterialEntries.A_BASE, MaterialEntries.A_PRIMARY,
         MaterialEntries.A_SECONDARY, MaterialEntries.A_TERTIARY, MaterialEntries.A_QUATERNARY);
   public final static BlockMaterialSet SET_B = new BlockMaterialSet(1.0f, 1.0f, MaterialEntries.B_BASE, MaterialEntries.B_PRIMARY,
         MaterialEntries.B_SECONDARY, MaterialEntries.B_TERTIARY, MaterialEntries.B_QUATERNARY);
   public final static BlockMaterialSet SET_C = new BlockMaterialSet(1.0f, 1.0f, MaterialEntries.C_BASE, MaterialEntries.C_PRIMARY,
         MaterialEntries.C_SECONDARY, MaterialEntries.C_TERTIARY, MaterialEntries.C_QUATERNARY);
   public final static BlockMaterialSet SET_D = new BlockMaterialSet(1.0f, 1.0f, MaterialEntries.D_BASE, MaterialEntries.D_PRIMARY,
         MaterialEntries.D_SECONDARY, MaterialEntries.D_TERTIARY, MaterialEntries.D_QUATERNARY);
   /**
    * SET_E differs from the default sets only in its jumpFactor of 1.5.
    */
   public final static BlockMaterialSet SET_E = new BlockMaterialSet(1.0f, 1.5f, MaterialEntries.E_BASE, MaterialEntries.E_PRIMARY,
         MaterialEntries.E_SECONDARY, MaterialEntries.E_TERTIARY, MaterialEntries.E_QUATERNARY);
   public final static BlockMaterialSet SET_F = new BlockMaterialSet(1.0f, 1.0f, MaterialEntries.F_BASE, MaterialEntries.F_PRIMARY,
         MaterialEntries.F_SECONDARY, MaterialEntries.F_TERTIARY, MaterialEntries.F_QUATERNARY);
   public final static BlockMaterialSet SET_G = new BlockMaterialSet(1.0f, 1.0f, MaterialEntries.G_BASE, MaterialEntries.G_PRIMARY,
         MaterialEntries.G_SECONDARY, MaterialEntries.G_TERTIARY, MaterialEntries.G_QUATERNARY);
   public final static BlockMaterialSet SET_H = new BlockMaterialSet(1.0f, 1.0f, MaterialEntries.H_BASE, MaterialEntries.H_PRIMARY,
         MaterialEntries.H_SECONDARY, MaterialEntries.H_TERTIARY, MaterialEntries.H_QUATERNARY);
   public final static BlockMaterialSet SET_I = new BlockMaterialSet(1.0f, 1.0f, MaterialEntries.I_BASE, MaterialEntries.I_PRIMARY,
         MaterialEntries.I_SECONDARY, MaterialEntries.I_TERTIARY, MaterialEntries.I_QUATERNARY);
   public final static BlockMaterialSet SET_J = new BlockMaterialSet(1.0f, 1.0f, MaterialEntries.J_BASE, MaterialEntries.J_PRIMARY,
         MaterialEntries.J_SECONDARY, MaterialEntries.J_TERTIARY, MaterialEntries.J_QUATERNARY);
   /**
    * SET_K differs only in its speedFactor of 0.3, the one factor in any set below 1.0.
    */
   public final static BlockMaterialSet SET_K = new BlockMaterialSet(0.3f, 1.0f, MaterialEntries.K_BASE, MaterialEntries.K_PRIMARY, MaterialEntries.K_SECONDARY,
         MaterialEntries.K_TERTIARY, MaterialEntries.K_QUATERNARY);
   public final static BlockMaterialSet SET_L = new BlockMaterialSet(1.0f, 1.0f, MaterialEntries.L_BASE, MaterialEntries.L_PRIMARY,
         MaterialEntries.L_SECONDARY, MaterialEntries.L_TERTIARY, MaterialEntries.L_QUATERNARY);
   public final static BlockMaterialSet SET_M = new BlockMaterialSet(1.0f, 1.0f, MaterialEntries.M_BASE, MaterialEntries.M_PRIMARY,
         MaterialEntries.M_SECONDARY, MaterialEntries.M_TERTIARY, MaterialEntries.M_QUATERNARY);
   public final static BlockMaterialSet SET_N = new BlockMaterialSet(1.0f, 1.0f, MaterialEntries.N_BASE, MaterialEntries.N_PRIMARY,
         MaterialEntries.N_SECONDARY, MaterialEntries.N_TERTIARY, MaterialEntries.N_QUATERNARY);

   /**
    * The factors are both public final fields and getter results, and both give the same value.
    */
   public final float speedFactor;
   public final float jumpFactor;
   private final MaterialEntry baseItem;
   private final MaterialEntry primaryItem;
   private final MaterialEntry secondaryItem;
   private final MaterialEntry tertiaryItem;
   private final MaterialEntry quaternaryItem;

   /**
    * Stores every argument exactly as given, with no range or null checks.
    */
   public BlockMaterialSet(float speedFactor, float jumpFactor, MaterialEntry baseItem,
         MaterialEntry primaryItem, MaterialEntry secondaryItem,
         MaterialEntry tertiaryItem, MaterialEntry quaternaryItem) {
      this.speedFactor = speedFactor;
      this.jumpFactor = jumpFactor;
      this.baseItem = baseItem;
      this.primaryItem = primaryItem;
      this.secondaryItem = secondaryItem;
      this.tertiaryItem = tertiaryItem;
      this.quaternaryItem = quaternaryItem;
   }

   public float getSpeedFactor() {
      return speedFactor;
   }

   public float getJumpFactor() {
      return jumpFactor;
   }

   public MaterialEntry getPrimaryItem() {
      return primaryItem;
   }

   public MaterialEntry getSecondaryItem() {
      return secondaryItem;
   }

   public MaterialEntry getQuaternaryItem() {
      return quaternaryItem;
   }
}
