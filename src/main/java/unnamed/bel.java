/*
 * A block with an age of 0 to 3. Each scheduled tick advances the age through tryGrow, and at age
 * 3 tryGrow calls b(state, level, pos) instead. After that happens, each adjacent copy also gets a
 * tryGrow. A copy that only aged is rescheduled 20 to 40 ticks later. Any tick that does not reach
 * b reschedules this position, so aging keeps going.
 */
package unnamed;

import java.util.Random;

public class bel extends bez {
    public static final bly a = blp.T;

    public bel(c properties) {
        super(properties);
        v(n.b().a(a, 0));
    }

    @Override
    public void a(bkr state, axq level, ej pos, Random random) {
        // Three conditions are checked in order, and tryGrow runs only if the first two hold.
        // First, a one in three roll or fewer than four adjacent copies. Second, level.C(pos) must
        // exceed 11 minus age minus state.b. For example, age 2 with state.b of 0 needs C above 9.
        if ((random.nextInt(3) == 0 || hasFewerCopiesAround(level, pos, 4)) && level.C(pos) > 11 - (Integer) state.c(a) - state.b(level, pos) && tryGrow(state, level, pos)) {
            ej.b mutablePos = ej.b.r();
            Throwable throwable = null;

            // The mutable position is closed on every exit. If close fails after an earlier
            // exception, that failure is attached as suppressed instead of replacing it.
            try {
                for (ep direction : ep.values()) {
                    mutablePos.j(pos).d(direction);
                    bkr neighbor = level.a_(mutablePos);

                    if (neighbor.c() == this && !tryGrow(neighbor, level, mutablePos)) {
                        level.I().a(mutablePos, this, xp.a(random, 20, 40));
                    }
                }
            } catch (Throwable t) {
                throwable = t;
                throw t;
            } finally {
                if (mutablePos != null) {
                    if (throwable != null) {
                        try {
                            mutablePos.close();
                        } catch (Throwable t) {
                            throwable.addSuppressed(t);
                        }
                    } else {
                        mutablePos.close();
                    }
                }

            }
        } else {
            level.I().a(pos, this, xp.a(random, 20, 40));
        }
    }

    /**
     * Returns true only when the age was already 3 and b was called; otherwise it stores age+1
     * with flag 2.
     */
    private boolean tryGrow(bkr state, axq level, ej pos) {
        int age = (Integer) state.c(a);

        if (age < 3) {
            level.a(pos, state.a(a, age + 1), 2);
            return false;
        } else {
            b(state, level, pos);
            return true;
        }
    }

    @Override
    public void a(bkr state, axq level, ej pos, bch block, ej fromPos) {
        // A change from another copy calls b when fewer than two adjacent blocks are copies, before
        // the inherited handling runs.
        if (block == this && hasFewerCopiesAround(level, pos, 2)) {
            b(state, level, pos);
        }

        super.a(state, level, pos, block, fromPos);
    }

    // Returns false once at least the given number of neighbours are this block.
    private boolean hasFewerCopiesAround(axe getter, ej pos, int limit) {
        int count = 0;
        ej.b mutablePos = ej.b.r();
        Throwable throwable = null;

        try {
            for (ep direction : ep.values()) {
                mutablePos.j(pos).d(direction);

                if (getter.a_(mutablePos).c() == this) {
                    ++count;

                    // Stops at the limit, so a limit of 4 returns false after the fourth copy is
                    // found.
                    if (count >= limit) {
                        return false;
                    }
                }
            }

            return true;
        } catch (Throwable t) {
            throwable = t;
            throw t;
        } finally {
            if (mutablePos != null) {
                if (throwable != null) {
                    try {
                        mutablePos.close();
                    } catch (Throwable t) {
                        throwable.addSuppressed(t);
                    }
                } else {
                    mutablePos.close();
                }
            }

        }
    }

    @Override
    protected void a(bkt.a<bch, bkr> builder) {
        builder.a(a);
    }

    @Override
    public asy a(axe getter, ej pos, bkr state) {
        return asy.a_3;
    }
}
