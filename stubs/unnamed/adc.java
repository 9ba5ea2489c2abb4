// Stand-in for the game's API (the host, not rebuilt): obfuscated container dropper.
package unnamed;

public class adc {
    /** Drops the content of the block entity at pos. */
    public static void a(axq level, ej pos, bjj entity) {
        if (entity instanceof Container) {
            InventoryHelper.dropContents((World) level, pos, (Container) entity);
        }
    }
}
