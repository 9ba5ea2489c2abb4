// Stand-in for the game's API (the host, not rebuilt): another name of a block that falls.
package unnamed;

public class BlockFalling extends FallingBlock {
    public BlockFalling(Block.Properties properties) { super(properties); }
}
