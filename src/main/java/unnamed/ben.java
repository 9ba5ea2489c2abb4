/*
 * Every query this block overrides returns a constant, among them a CUTOUT layer and zero from the
 * Random-taking count.
 */
package unnamed;

import java.util.Random;

public class ben extends beu {
    public ben(c properties) {
        super(properties);
    }

    @Override
    public boolean a_(bkr state, axe getter, ej pos) {
        return true;
    }

    @Override
    public int a(bkr state, Random random) {
        return 0;
    }

    @Override
    public axf c() {
        return axf.CUTOUT;
    }

    @Override
    public boolean a(bkr state) {
        return false;
    }

    @Override
    protected boolean X_() {
        return true;
    }
}
