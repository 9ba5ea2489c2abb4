/*
 * Its shape is the box from 5,0,5 to 11,10,11, moved per position by the offset from state.k, with
 * q() reporting XZ.
 */
package unnamed;

public class bej extends bcp {
    protected static final cej a = bch.a(5.0D, 0.0D, 5.0D, 11.0D, 10.0D, 11.0D);

    public bej(c properties) {
        super(properties);
    }

    @Override
    public cej a(bkr state, axe getter, ej pos) {
        cdr offset = state.k(getter, pos);
        return a.a(offset.b, offset.c, offset.d);
    }

    @Override
    public bch.b q() {
        return bch.b.XZ;
    }
}
