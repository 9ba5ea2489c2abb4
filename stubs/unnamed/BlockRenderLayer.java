// Stand-in for the game's API (the host, not rebuilt): render layer of a block; RenderLayer and axf are names over it.
package unnamed;

public enum BlockRenderLayer implements RenderLayer, axf {
    SOLID, CUTOUT, CUTOUT_MIPPED, TRANSLUCENT
}
