// Stand-in for the game's API (the host, not rebuilt): the six block faces, their axes and horizontal planes.
package unnamed;

import java.util.Iterator;
import java.util.Random;
import java.util.function.Predicate;

/**
 * The six faces, each with its index, its opposite's index, its horizontal index, its unit step
 * and its axis; horizontal turns step through the SOUTH, WEST, NORTH, EAST table.
 */
public enum Direction implements ep {
    DOWN(0, 1, -1, 0, -1, 0, Axis.Y), UP(1, 0, -1, 0, 1, 0, Axis.Y),
    NORTH(2, 3, 2, 0, 0, -1, Axis.Z), SOUTH(3, 2, 0, 0, 0, 1, Axis.Z),
    WEST(4, 5, 1, -1, 0, 0, Axis.X), EAST(5, 4, 3, 1, 0, 0, Axis.X);

    private final int index, opposite, horizontalIndex, dx, dy, dz;
    private final Axis axis;
    private static final Direction[] BY_HORIZONTAL = {SOUTH, WEST, NORTH, EAST};

    Direction(int index, int opposite, int horizontalIndex, int dx, int dy, int dz, Axis axis) {
        this.index = index; this.opposite = opposite; this.horizontalIndex = horizontalIndex;
        this.dx = dx; this.dy = dy; this.dz = dz; this.axis = axis;
    }

    public int getIndex() { return index; }
    public int getHorizontalIndex() { return horizontalIndex; }
    public Direction getOpposite() { return values()[opposite]; }
    @Override public Direction d() { return getOpposite(); }
    public Axis getAxis() { return axis; }
    public int getStepX() { return dx; }
    public int getStepY() { return dy; }
    public int getStepZ() { return dz; }
    public int getXOffset() { return dx; }
    public int getYOffset() { return dy; }
    public int getZOffset() { return dz; }
    public boolean isHorizontal() { return axis != Axis.Y; }

    /** Clockwise seen from above: NORTH, EAST, SOUTH, WEST. */
    public Direction getClockWise() {
        if (axis == Axis.Y) throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        return byHorizontalIndex(horizontalIndex + 1);
    }
    public Direction getCounterClockWise() {
        if (axis == Axis.Y) throw new IllegalStateException("Unable to get CCW facing of " + this);
        return byHorizontalIndex(horizontalIndex + 3);
    }
    public Direction rotateY() { return getClockWise(); }
    public Direction rotateClockwise() { return getClockWise(); }
    public Direction rotateCounterclockwise() { return getCounterClockWise(); }
    public Direction rotateYCCW() { return getCounterClockWise(); }

    /**
     * A negative index wraps by floorMod here, so byIndex(-1) and byHorizontalIndex(-1) both give
     * EAST; the game takes the absolute remainder instead, giving UP and WEST.
     */
    public static Direction byIndex(int i) { return values()[Math.floorMod(i, 6)]; }
    public static Direction byHorizontalIndex(int i) { return BY_HORIZONTAL[Math.floorMod(i, 4)]; }
    public static Direction getRandom(Random random) { return values()[random.nextInt(6)]; }

    public enum Axis implements Predicate<Direction> {
        X, Y, Z;
        public boolean isHorizontal() { return this != Y; }
        @Override public boolean test(Direction d) { return d != null && d.getAxis() == this; }
    }

    public enum Plane implements Predicate<Direction>, Iterable<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);
        private final Direction[] faces;
        Plane(Direction... faces) { this.faces = faces; }
        @Override public boolean test(Direction d) { return d != null && (d.getAxis() == Axis.Y) == (this == VERTICAL); }
        @Override public Iterator<Direction> iterator() { return java.util.Arrays.asList(faces).iterator(); }
    }
}
