// Stand-in for the game's API (the host, not rebuilt): the two kinds of light level.
package unnamed;

public enum LightType {
    BLOCK,
    SKY
}
