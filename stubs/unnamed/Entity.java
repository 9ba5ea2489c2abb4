// Stand-in for the game's API (the host, not rebuilt): an entity in a world: position, motion, size, sneaking, falls.
package unnamed;

public class Entity {
    /** The world the entity is in. */
    public World level;
    /** Position of the entity's feet centre. */
    public double x, y, z;
    /** Motion per tick. */
    public double motionX, motionY, motionZ;
    /** Footprint width and height in blocks. */
    public float width = 0.6F, height = 1.8F;
    public float maxUpStep = 0.6F;
    public boolean onGround;
    /** Set by the test or example; read by isSneaking. */
    public boolean sneaking;
    /** Total fall damage this entity took, and the last fall's damage. */
    public float fallDamage, lastFallDamage;

    public Entity(World level) { this.level = level; }

    public void setWorld(World level) { this.level = level; }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void setPosition(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    /** Puts the entity at the block's low corner. */
    public void setPos(BlockPos pos) { setPosition(pos.getX(), pos.getY(), pos.getZ()); }
    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPosition(x, y, z);
    }
    public void setLocationAndAngles(double x, double y, double z, float yRot, float xRot) { moveTo(x, y, z, yRot, xRot); }

    public Vec3 getMotion() { return new Vec3(motionX, motionY, motionZ); }
    public void setMotion(double x, double y, double z) { motionX = x; motionY = y; motionZ = z; }

    /** The box of width x height x width centred on x and z, from the feet up. */
    public AABB getBoundingBox() {
        double h = width / 2.0D;
        return new AABB(x - h, y, z - h, x + h, y + height, z + h);
    }

    public boolean isSneaking() { return sneaking; }
    public boolean isSpectator() { return false; }

    /** True when the block at the feet holds water. */
    public boolean isInWater() {
        return level != null && level.getFluidState(new BlockPos(x, y, z)).is(FluidTags.WATER);
    }

    /** Lands after falling distance blocks: the first 3 blocks are free, the rest hurt times multiplier. */
    public void fall(float distance, float multiplier) {
        lastFallDamage = Math.max(0, (float) Math.ceil((distance - 3.0F) * multiplier));
        fallDamage += lastFallDamage;
    }
}
