// Stand-in for the game's API (the host, not rebuilt): a hopper: a container with a hollow top.
package unnamed;

public interface Hopper extends Container {
    /** The hollow inside the top part: 12x12 wide from y=11 to the top. */
    VoxelShape INSIDE_SHAPE = Block.box(2.0, 11.0, 2.0, 14.0, 16.0, 14.0);
}
