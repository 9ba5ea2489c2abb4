// Stand-in for the game's API (the host, not rebuilt): the particles the mod shows.
package unnamed;

public enum ParticleTypes {
    SMOKE_NORMAL
}
