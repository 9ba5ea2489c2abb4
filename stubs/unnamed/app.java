// Stand-in for the game's API (the host, not rebuilt): obfuscated comparator helper.
package unnamed;

public class app {
    /** Comparator signal of a block entity. */
    public static int a(bix entity) {
        return entity instanceof Container ? AbstractContainerMenu.getRedstoneSignalFromContainer((Container) entity) : 0;
    }
}
