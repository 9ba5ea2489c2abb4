// Stand-in for the game's API (the host, not rebuilt): a block made in one dye colour.
package unnamed;

public class ColoredBlock extends Block {
    public ColoredBlock(DyeColor color, Block.Properties properties) {
        super(properties);
    }
}
