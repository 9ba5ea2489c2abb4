// Stand-in for the game's API (the host, not rebuilt): a render layer name over BlockRenderLayer.
package unnamed;

public interface RenderLayer {
    RenderLayer CUTOUT = BlockRenderLayer.CUTOUT, CUTOUT_MIPPED = BlockRenderLayer.CUTOUT_MIPPED, TRANSLUCENT = BlockRenderLayer.TRANSLUCENT;
}
