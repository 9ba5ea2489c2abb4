// Stand-in for the game's API (the host, not rebuilt): a game base class for small blocks; it adds nothing to Block.
package unnamed;

public class SmallPlantBlock extends Block {
    public SmallPlantBlock(Block.Properties properties) { super(properties); }
}
