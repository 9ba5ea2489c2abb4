// Stand-in for the game's API (the host, not rebuilt): mirroring of a block across a vertical plane.
package unnamed;

public enum Mirror implements bfo {
    NONE, LEFT_RIGHT, FRONT_BACK;

    /** Mirrors one of max rotation steps (0 faces south, steps turn clockwise), as mirror does the directions. */
    public int mirrorIndex(int index, int max) {
        switch (this) {
            case LEFT_RIGHT: return (max / 2 - index + max) % max;
            case FRONT_BACK: return (max - index) % max;
            default: return index;
        }
    }
    /** The rotation that has the same effect on a block facing d. */
    public Rotation toRotation(Direction d) {
        Direction.Axis axis = d.getAxis();
        boolean flips = (this == FRONT_BACK && axis == Direction.Axis.X) || (this == LEFT_RIGHT && axis == Direction.Axis.Z);
        return flips ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
    public Rotation getRotation(Direction d) { return toRotation(d); }

    public Direction mirror(Direction d) {
        if (this == FRONT_BACK && d.getAxis() == Direction.Axis.X) return d.getOpposite();
        if (this == LEFT_RIGHT && d.getAxis() == Direction.Axis.Z) return d.getOpposite();
        return d;
    }
}
