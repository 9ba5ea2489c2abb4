// Stand-in for the game's API (the host, not rebuilt): a mob: pathfinding malus per path type, fall limit.
package unnamed;

import java.util.EnumMap;
import java.util.Map;

public class Mob extends LivingEntity {
    /** Malus set for a type; types not set use the type's default. */
    private final Map<PathType, Float> malus = new EnumMap<>(PathType.class);

    public Mob(World level) { super(level); }

    public float getPathfindingMalus(PathType type) {
        Float m = malus.get(type);
        return m != null ? m : type.getMalus();
    }
    public void setPathfindingMalus(PathType type, float value) { malus.put(type, value); }

    /** How far the mob will drop along a path. */
    public int getMaxFallDistance() { return 3; }

    /** Puffs smoke around the mob, as when it spawns or dies. */
    public void spawnExplosionParticle() {
        if (level == null) return;
        for (int i = 0; i < 20; i++) {
            level.addParticle(ParticleTypes.SMOKE_NORMAL,
                    x + (level.random.nextDouble() - 0.5D) * width, y + level.random.nextDouble() * height,
                    z + (level.random.nextDouble() - 0.5D) * width, 0.0D, 0.0D, 0.0D);
        }
    }
}
