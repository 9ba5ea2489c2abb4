// Stand-in for the game's API (the host, not rebuilt): an integer block position, with mutable and pooled variants.
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class BlockPos {
    protected int x, y, z;

    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public BlockPos(BlockPos p) { this(p.x, p.y, p.z); }
    public BlockPos(Entity e) { this(e.getX(), e.getY(), e.getZ()); }
    public BlockPos(double x, double y, double z) { this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }

    public BlockPos add(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos offset(Direction d) { return offset(d, 1); }
    public BlockPos offset(Direction d, int n) { return add(d.getStepX() * n, d.getStepY() * n, d.getStepZ() * n); }
    public BlockPos relative(Direction d) { return offset(d); }
    public BlockPos relative(Direction d, int n) { return offset(d, n); }
    public BlockPos up() { return offset(Direction.UP); }
    public BlockPos up(int n) { return offset(Direction.UP, n); }
    public BlockPos down() { return offset(Direction.DOWN); }
    public BlockPos down(int n) { return offset(Direction.DOWN, n); }
    public BlockPos above() { return up(); }
    public BlockPos below() { return down(); }
    public BlockPos north() { return offset(Direction.NORTH); }
    public BlockPos south() { return offset(Direction.SOUTH); }
    public BlockPos west() { return offset(Direction.WEST); }
    public BlockPos east() { return offset(Direction.EAST); }
    /**
     * This stub always returns a new copy, even for a plain BlockPos; the game's BlockPos returns
     * itself there and only the mutable kinds make a copy. Equality is the same either way, but
     * identity differs.
     */
    public BlockPos toImmutable() { return new BlockPos(x, y, z); }

    @Override public boolean equals(Object o) {
        return o instanceof BlockPos && ((BlockPos) o).x == x && ((BlockPos) o).y == y && ((BlockPos) o).z == z;
    }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    @Override public String toString() { return "BlockPos{" + x + ", " + y + ", " + z + "}"; }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { super(0, 0, 0); }
        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }

        public MutableBlockPos setPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
        public MutableBlockPos setPos(BlockPos p) { return setPos(p.x, p.y, p.z); }
        public MutableBlockPos set(BlockPos p) { return setPos(p); }
        public MutableBlockPos set(int x, int y, int z) { return setPos(x, y, z); }
        public MutableBlockPos move(Direction d) { return move(d, 1); }
        public MutableBlockPos move(Direction d, int n) { return setPos(x + d.getStepX() * n, y + d.getStepY() * n, z + d.getStepZ() * n); }

        /** Every position in the box spanned by a and b, yielded through one reused mutable position. */
        public static Iterable<MutableBlockPos> getAllInBoxMutable(int x0, int y0, int z0, int x1, int y1, int z1) {
            return getAllInBoxMutable(new BlockPos(x0, y0, z0), new BlockPos(x1, y1, z1));
        }
        public static Iterable<MutableBlockPos> getAllInBoxMutable(BlockPos a, BlockPos b) {
            int x0 = Math.min(a.x, b.x), y0 = Math.min(a.y, b.y), z0 = Math.min(a.z, b.z);
            int x1 = Math.max(a.x, b.x), y1 = Math.max(a.y, b.y), z1 = Math.max(a.z, b.z);
            int w = x1 - x0 + 1, h = y1 - y0 + 1;
            long total = (long) w * h * (z1 - z0 + 1);
            return () -> new Iterator<MutableBlockPos>() {
                private long i;
                private final MutableBlockPos cur = new MutableBlockPos();
                @Override public boolean hasNext() { return i < total; }
                @Override public MutableBlockPos next() {
                    if (i >= total) throw new NoSuchElementException();
                    long n = i++;
                    return cur.setPos(x0 + (int) (n % w), y0 + (int) (n / w % h), z0 + (int) (n / ((long) w * h)));
                }
            };
        }
    }

    public static class PooledMutableBlockPos extends MutableBlockPos implements AutoCloseable {
        private static final ArrayDeque<PooledMutableBlockPos> POOL = new ArrayDeque<>();
        private boolean free;

        private PooledMutableBlockPos() { }

        public static PooledMutableBlockPos retain() {
            synchronized (POOL) {
                PooledMutableBlockPos p = POOL.poll();
                if (p == null) p = new PooledMutableBlockPos();
                p.free = false;
                p.setPos(0, 0, 0);
                return p;
            }
        }
        public static PooledMutableBlockPos acquire() { return retain(); }

        @Override public PooledMutableBlockPos set(BlockPos p) { setPos(p); return this; }
        @Override public PooledMutableBlockPos move(Direction d) { super.move(d); return this; }

        /**
         * This stub pushes every released position back onto an unbounded pool and ignores a
         * second close. The game's pool keeps at most 100 positions, so any beyond that are simply
         * dropped.
         */
        @Override public void close() {
            synchronized (POOL) {
                if (!free) { free = true; POOL.push(this); }
            }
        }
    }
}
