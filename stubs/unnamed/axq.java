// Stand-in for the game's API (the host, not rebuilt): the obfuscated name of the world. World extends it; its
// one-letter members are names over World's.
package unnamed;

import java.util.Random;

public abstract class axq implements axr {
    /** Client side. */
    public boolean C;
    /** Random source. */
    public Random s;
    /** Dimension. */
    public bnw t = new bnw();
    /** Difficulty of a region; a() is its level. */
    public static class Difficulty {
        public int level = 2;
        public int a() { return level; }
    }
    private final Difficulty difficulty = new Difficulty();

    private World w() { return (World) this; }
    /** Game rules. */
    public GameRules W() { return w().getGameRules(); }
    /** Removes the block. */
    public boolean g(ej pos) { return w().removeBlock(pos, false); }
    /** Raining. */
    public boolean Y() { return w().raining; }
    /** Raining at pos (open sky). */
    public boolean w(ej pos) { return w().raining && w().getLightFor(LightType.SKY, pos) == 15; }
    /** High humidity at pos. */
    public boolean x(ej pos) { return w().humid; }
    /** Sets the state. */
    public boolean a(ej pos, bkr state, int flags) { return w().setBlockState(pos, (BlockState) state, flags); }
    /** Block tick scheduler. */
    public World.TickScheduler<Block> I() { return w().getBlockTicks(); }
    /** Difficulty. */
    public Difficulty ah() { return difficulty; }
    /** Light at pos. */
    public int C(ej pos) { return w().getRawBrightness(pos); }
    /** Comparator output update. */
    public void c(ej pos, bch block) { w().updateComparatorOutputLevel(pos, block); }
    /** Block entity. */
    public bix f(ej pos) { BlockEntity e = w().getBlockEntity(pos); return e instanceof bix ? (bix) e : null; }
}
