// Stand-in for the game's API (the host, not rebuilt): reads enchantment levels from a stack's tag.
package unnamed;

public class EnchantmentHelper {
    /** The level under the stack's tag Enchantments.<id>, or 0. */
    public static int getEnchantmentLevel(Enchantments enchantment, ItemStack stack) {
        if (stack == null || stack.isEmpty() || !stack.hasTag()) return 0;
        return stack.getTag().getCompound("Enchantments").getInt(enchantment.id);
    }
}
