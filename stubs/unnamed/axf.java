// Stand-in for the game's API (the host, not rebuilt): obfuscated render layer, a name over BlockRenderLayer.
package unnamed;

public interface axf {
    axf CUTOUT = BlockRenderLayer.CUTOUT;
}
