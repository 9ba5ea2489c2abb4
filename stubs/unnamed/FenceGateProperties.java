// Stand-in for the game's API (the host, not rebuilt): the block-state property of a fence gate set into a wall.
package unnamed;

public class FenceGateProperties {
    public static final BooleanProperty IN_WALL = BooleanProperty.create("in_wall");
}
