// Stand-in for the game's API (the host, not rebuilt): a fluid type with its tick rate and its states.
package unnamed;

public class Fluid {
    private final String name;
    private final int tickRate;
    private final FluidState defaultState;
    private final FluidState source;
    private final FluidState fallingSource;

    /** A tick rate of 0 marks the empty fluid: its states have level 0 and are no source. */
    public Fluid(String name, int tickRate) {
        this.name = name;
        this.tickRate = tickRate;
        boolean empty = tickRate == 0;
        this.defaultState = new FluidState(this, empty ? 0 : 8, !empty, false);
        this.source = defaultState;
        this.fallingSource = new FluidState(this, empty ? 0 : 8, !empty, true);
    }

    public FluidState getDefaultState() { return defaultState; }

    /** The full (source) state, falling or not. */
    public FluidState getSource(boolean falling) { return falling ? fallingSource : source; }
    public FluidState getStillFluidState(boolean falling) { return getSource(falling); }

    /** Game ticks between two updates of this fluid. */
    public int getTickRate(IWorld world) { return tickRate; }
    public int getTickDelay(IWorld world) { return tickRate; }

    public boolean isEmpty() { return this == Fluids.EMPTY; }

    @Override
    public String toString() { return name; }
}
