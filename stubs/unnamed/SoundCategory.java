// Stand-in for the game's API (the host, not rebuilt): older name of SoundSource; its values are the SoundSource constants.
package unnamed;

public interface SoundCategory {
    SoundCategory BLOCKS = SoundSource.BLOCKS;
}
