// Stand-in for the game's API (the host, not rebuilt): obfuscated shared state properties.
package unnamed;

public class blp {
    public static final bly W = (bly) IntegerProperty.create("age", 0, 15);
    public static final bly T = (bly) IntegerProperty.create("age", 0, 3);
}
