/*
 * The MaterialEntry constants that BlockMaterialSet reads: five per set letter A to N.
 */
package unnamed;

/**
 * Holds only static constants and no behaviour: the class is final and its only constructor is
 * private, so it cannot be subclassed or instantiated from outside.
 */
public final class MaterialEntries {

   /**
    * Empty and private; every entry is reached as a static field, such as MaterialEntries.A_BASE.
    */
   private MaterialEntries() {
   }

   /**
    * Each name is the constant's own identifier passed through String.toLowerCase(), which follows
    * the JVM's default locale, so "A_BASE" yields "a_base", the text MaterialEntry.toString
    * returns. All 70 entries are created in declaration order when the class is first initialised,
    * so reading any one constant builds the whole set.
    */
   public static final MaterialEntry A_BASE = new MaterialEntry("A_BASE".toLowerCase());
   /**
    * MaterialEntry overrides neither equals nor hashCode, so entries compare by identity: a new
    * MaterialEntry("a_primary") would not equal A_PRIMARY, and callers must use these shared
    * constants.
    */
   public static final MaterialEntry A_PRIMARY = new MaterialEntry("A_PRIMARY".toLowerCase());
   public static final MaterialEntry A_SECONDARY = new MaterialEntry("A_SECONDARY".toLowerCase());
   public static final MaterialEntry A_TERTIARY = new MaterialEntry("A_TERTIARY".toLowerCase());
   public static final MaterialEntry A_QUATERNARY = new MaterialEntry("A_QUATERNARY".toLowerCase());
   /**
    * Set B keeps A's role order of base, primary, secondary, tertiary and quaternary, giving the
    * names "b_base" through "b_quaternary".
    */
   public static final MaterialEntry B_BASE = new MaterialEntry("B_BASE".toLowerCase());
   public static final MaterialEntry B_PRIMARY = new MaterialEntry("B_PRIMARY".toLowerCase());
   public static final MaterialEntry B_SECONDARY = new MaterialEntry("B_SECONDARY".toLowerCase());
   public static final MaterialEntry B_TERTIARY = new MaterialEntry("B_TERTIARY".toLowerCase());
   public static final MaterialEntry B_QUATERNARY = new MaterialEntry("B_QUATERNARY".toLowerCase());
   /**
    * Set C: toString gives "c_base", "c_primary", "c_secondary", "c_tertiary" and "c_quaternary".
    */
   public static final MaterialEntry C_BASE = new MaterialEntry("C_BASE".toLowerCase());
   public static final MaterialEntry C_PRIMARY = new MaterialEntry("C_PRIMARY".toLowerCase());
   public static final MaterialEntry C_SECONDARY = new MaterialEntry("C_SECONDARY".toLowerCase());
   public static final MaterialEntry C_TERTIARY = new MaterialEntry("C_TERTIARY".toLowerCase());
   public static final MaterialEntry C_QUATERNARY = new MaterialEntry("C_QUATERNARY".toLowerCase());
   /**
    * Set D follows the same order, from "d_base" to "d_quaternary".
    */
   public static final MaterialEntry D_BASE = new MaterialEntry("D_BASE".toLowerCase());
   public static final MaterialEntry D_PRIMARY = new MaterialEntry("D_PRIMARY".toLowerCase());
   public static final MaterialEntry D_SECONDARY = new MaterialEntry("D_SECONDARY".toLowerCase());
   public static final MaterialEntry D_TERTIARY = new MaterialEntry("D_TERTIARY".toLowerCase());
   public static final MaterialEntry D_QUATERNARY = new MaterialEntry("D_QUATERNARY".toLowerCase());
   /**
    * Set E: "e_base" through "e_quaternary", each a separate object from the D entries of the same
    * role.
    */
   public static final MaterialEntry E_BASE = new MaterialEntry("E_BASE".toLowerCase());
   public static final MaterialEntry E_PRIMARY = new MaterialEntry("E_PRIMARY".toLowerCase());
   public static final MaterialEntry E_SECONDARY = new MaterialEntry("E_SECONDARY".toLowerCase());
   public static final MaterialEntry E_TERTIARY = new MaterialEntry("E_TERTIARY".toLowerCase());
   public static final MaterialEntry E_QUATERNARY = new MaterialEntry("E_QUATERNARY".toLowerCase());
   /**
    * Set F, named "f_base" to "f_quaternary".
    */
   public static final MaterialEntry F_BASE = new MaterialEntry("F_BASE".toLowerCase());
   public static final MaterialEntry F_PRIMARY = new MaterialEntry("F_PRIMARY".toLowerCase());
   public static final MaterialEntry F_SECONDARY = new MaterialEntry("F_SECONDARY".toLowerCase());
   public static final MaterialEntry F_TERTIARY = new MaterialEntry("F_TERTIARY".toLowerCase());
   public static final MaterialEntry F_QUATERNARY = new MaterialEntry("F_QUATERNARY".toLowerCase());
   /**
    * Set G, named "g_base" to "g_quaternary".
    */
   public static final MaterialEntry G_BASE = new MaterialEntry("G_BASE".toLowerCase());
   public static final MaterialEntry G_PRIMARY = new MaterialEntry("G_PRIMARY".toLowerCase());
   public static final MaterialEntry G_SECONDARY = new MaterialEntry("G_SECONDARY".toLowerCase());
   public static final MaterialEntry G_TERTIARY = new MaterialEntry("G_TERTIARY".toLowerCase());
   public static final MaterialEntry G_QUATERNARY = new MaterialEntry("G_QUATERNARY".toLowerCase());
   /**
    * Set H, named "h_base" to "h_quaternary".
    */
   public static final MaterialEntry H_BASE = new MaterialEntry("H_BASE".toLowerCase());
   public static final MaterialEntry H_PRIMARY = new MaterialEntry("H_PRIMARY".toLowerCase());
   public static final MaterialEntry H_SECONDARY = new MaterialEntry("H_SECONDARY".toLowerCase());
   public static final MaterialEntry H_TERTIARY = new MaterialEntry("H_TERTIARY".toLowerCase());
   public static final MaterialEntry H_QUATERNARY = new MaterialEntry("H_QUATERNARY".toLowerCase());
   /**
    * Set I: its names are lowered through the same default-locale call as all the others.
    */
   public static final MaterialEntry I_BASE = new MaterialEntry("I_BASE".toLowerCase());
   public static final MaterialEntry I_PRIMARY = new MaterialEntry("I_PRIMARY".toLowerCase());
   public static final MaterialEntry I_SECONDARY = new MaterialEntry("I_SECONDARY".toLowerCase());
   public static final MaterialEntry I_TERTIARY = new MaterialEntry("I_TERTIARY".toLowerCase());
   public static final MaterialEntry I_QUATERNARY = new MaterialEntry("I_QUATERNARY".toLowerCase());
   /**
    * Set J, named "j_base" to "j_quaternary".
    */
   public static final MaterialEntry J_BASE = new MaterialEntry("J_BASE".toLowerCase());
   public static final MaterialEntry J_PRIMARY = new MaterialEntry("J_PRIMARY".toLowerCase());
   public static final MaterialEntry J_SECONDARY = new MaterialEntry("J_SECONDARY".toLowerCase());
   public static final MaterialEntry J_TERTIARY = new MaterialEntry("J_TERTIARY".toLowerCase());
   public static final MaterialEntry J_QUATERNARY = new MaterialEntry("J_QUATERNARY".toLowerCase());
   /**
    * Set K, named "k_base" to "k_quaternary".
    */
   public static final MaterialEntry K_BASE = new MaterialEntry("K_BASE".toLowerCase());
   public static final MaterialEntry K_PRIMARY = new MaterialEntry("K_PRIMARY".toLowerCase());
   public static final MaterialEntry K_SECONDARY = new MaterialEntry("K_SECONDARY".toLowerCase());
   public static final MaterialEntry K_TERTIARY = new MaterialEntry("K_TERTIARY".toLowerCase());
   public static final MaterialEntry K_QUATERNARY = new MaterialEntry("K_QUATERNARY".toLowerCase());
   /**
    * Set L, named "l_base" to "l_quaternary".
    */
   public static final MaterialEntry L_BASE = new MaterialEntry("L_BASE".toLowerCase());
   public static final MaterialEntry L_PRIMARY = new MaterialEntry("L_PRIMARY".toLowerCase());
   public static final MaterialEntry L_SECONDARY = new MaterialEntry("L_SECONDARY".toLowerCase());
   public static final MaterialEntry L_TERTIARY = new MaterialEntry("L_TERTIARY".toLowerCase());
   public static final MaterialEntry L_QUATERNARY = new MaterialEntry("L_QUATERNARY".toLowerCase());
   /**
    * Set M, named "m_base" to "m_quaternary".
    */
   public static final MaterialEntry M_BASE = new MaterialEntry("M_BASE".toLowerCase());
   public static final MaterialEntry M_PRIMARY = new MaterialEntry("M_PRIMARY".toLowerCase());
   public static final MaterialEntry M_SECONDARY = new MaterialEntry("M_SECONDARY".toLowerCase());
   public static final MaterialEntry M_TERTIARY = new MaterialEntry("M_TERTIARY".toLowerCase());
   public static final MaterialEntry M_QUATERNARY = new MaterialEntry("M_QUATERNARY".toLowerCase());
   /**
    * Set N is the last five of the 70, named "n_base" to "n_quaternary".
    */
   public static final MaterialEntry N_BASE = new MaterialEntry("N_BASE".toLowerCase());
   public static final MaterialEntry N_PRIMARY = new MaterialEntry("N_PRIMARY".toLowerCase());
   public static final MaterialEntry N_SECONDARY = new MaterialEntry("N_SECONDARY".toLowerCase());
   public static final MaterialEntry N_TERTIARY = new MaterialEntry("N_TERTIARY".toLowerCase());
   public static final MaterialEntry N_QUATERNARY = new MaterialEntry("N_QUATERNARY".toLowerCase());
}
