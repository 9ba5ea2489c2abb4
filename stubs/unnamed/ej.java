// Stand-in for the game's API (the host, not rebuilt): obfuscated name of BlockPos, with a mutable (ej.a) and a pooled mutable (ej.b) position.
package unnamed;

import java.util.ArrayDeque;

public class ej extends BlockPos {
    public ej(int x, int y, int z) { super(x, y, z); }
    /** The obfuscated view of a position: the same position when it already is one, else a copy. */
    public static ej of(BlockPos p) { return p instanceof ej ? (ej) p : new ej(p.getX(), p.getY(), p.getZ()); }

    /** Neighbour one step along d. */
    public ej a(ep d) { Direction f = (Direction) d; return new ej(x + f.getStepX(), y + f.getStepY(), z + f.getStepZ()); }
    public ej a() { return a(ep.UP); }
    public ej b() { return a(ep.DOWN); }
    public ej c() { return a(ep.NORTH); }
    public ej d() { return a(ep.SOUTH); }
    public ej e() { return a(ep.WEST); }
    public ej f() { return a(ep.EAST); }

    public static class a extends ej {
        public a() { super(0, 0, 0); }
        /** Set to p. */
        public a g(BlockPos p) { this.x = p.getX(); this.y = p.getY(); this.z = p.getZ(); return this; }
        /** Move by the given offsets. */
        public a d(int dx, int dy, int dz) { this.x += dx; this.y += dy; this.z += dz; return this; }
    }

    public static class b extends a implements AutoCloseable {
        private static final ArrayDeque<b> POOL = new ArrayDeque<>();
        private boolean free;

        private b() { }

        /** Take a position from the pool, at the origin. */
        public static b r() {
            synchronized (POOL) {
                b p = POOL.poll();
                if (p == null) p = new b();
                p.free = false;
                p.g(new BlockPos(0, 0, 0));
                return p;
            }
        }
        /** Set to p. */
        public b j(BlockPos p) { g(p); return this; }
        /** Move one step along d. */
        public b d(ep d) { Direction f = (Direction) d; d(f.getStepX(), f.getStepY(), f.getStepZ()); return this; }

        @Override public void close() {
            synchronized (POOL) {
                if (!free) { free = true; POOL.push(this); }
            }
        }
    }
}
