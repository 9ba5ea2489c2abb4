// Stand-in for the game's API (the host, not rebuilt): the volume group a sound plays in.
package unnamed;

public enum SoundSource implements SoundCategory {
    BLOCKS
}
