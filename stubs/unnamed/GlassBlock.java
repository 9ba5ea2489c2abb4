// Stand-in for the game's API (the host, not rebuilt): glass; a full block that lets light and sky through and does
// not conduct redstone.
package unnamed;

public class GlassBlock extends Block {
    public GlassBlock(Block.Properties properties) { super(properties); }

    @Override
    public boolean isNormalCube(BlockState state) { return false; }

    @Override
    public boolean isOpaqueCube(BlockState state) { return false; }

    @Override
    public boolean propagatesSkylightDown(BlockState state) { return true; }

    @Override
    public RenderLayer getRenderLayer() { return BlockRenderLayer.CUTOUT; }
}
