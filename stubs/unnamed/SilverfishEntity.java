// Stand-in for the game's API (the host, not rebuilt): a small mob.
package unnamed;

public class SilverfishEntity extends Mob {
    public SilverfishEntity(World level) {
        super(level);
        width = 0.4F;
        height = 0.3F;
    }
}
