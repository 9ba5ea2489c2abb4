// Stand-in for the game's API (the host, not rebuilt): how two shapes combine.
package unnamed;

public enum BooleanOp {
    OR, AND, ONLY_FIRST;

    public boolean apply(boolean a, boolean b) {
        switch (this) {
            case OR: return a || b;
            case AND: return a && b;
            default: return a && !b;
        }
    }
}
