// Stand-in for the game's API (the host, not rebuilt): block construction settings (material, hardness,
// collision, random ticks, light). Block.Properties and c are its names.
package unnamed;

public class Properties {
    public Material material;
    public float hardness;
    public boolean hasCollision = true;
    public boolean ticksRandomly;
    public int lightValue;
    public Properties() {}
    public Properties(Material material) { this.material = material; }
}
