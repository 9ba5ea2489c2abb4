// Stand-in for the game's API (the host, not rebuilt): the fluid at a position: its fluid, level (0..8), source and falling flags.
package unnamed;

public class FluidState {
    private final Fluid fluid;
    private final int amount;
    private final boolean source;
    private final boolean falling;

    public FluidState(Fluid fluid, int amount, boolean source, boolean falling) {
        this.fluid = fluid;
        this.amount = amount;
        this.source = source;
        this.falling = falling;
    }

    public Fluid getFluid() { return fluid; }
    public Fluid getType() { return fluid; }

    /** The fluid level: 8 for a source, 0 for no fluid. */
    public int getLevel() { return amount; }
    public boolean isSource() { return source; }
    public boolean isEmpty() { return fluid == Fluids.EMPTY; }

    public boolean is(Tag<Fluid> tag) { return tag.contains(fluid); }
    public boolean isIn(Tag<Fluid> tag) { return is(tag); }

    @Override
    public String toString() { return fluid + "[" + amount + (source ? ",source" : "") + (falling ? ",falling" : "") + "]"; }
}
