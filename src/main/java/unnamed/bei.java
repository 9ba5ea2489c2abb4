/*
 * A block with an age from 0 to 15 and five boolean face flags that spreads itself through
 * scheduled ticks. When it is placed or a neighbour changes, its state is rebuilt by a(axe, ej).
 * That method sets each face flag from whether the adjacent block has a positive entry in the
 * encouragement table. Each tick ages the block and may call level.g on it. It also tests the six
 * adjacent blocks through tryIgnite against the flammability table, and may place new copies in a
 * box around it, weighted by the encouragement table. Both per-instance tables are filled only
 * through a(bch, int, int), which d() calls for every listed block, so a block that was never
 * registered reads as 0 in both.
 */
package unnamed;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

public class bei extends bch {
    public static final bly a = blp.W;
    public static final blq b = bfy.a;
    public static final blq c = bfy.b;
    public static final blq p = bfy.c_3;
    public static final blq q = bfy.p;
    public static final blq r = bfy.q;
    /**
     * Face flags from bfy.s keyed by direction, with the DOWN entry filtered out, so a lookup for
     * DOWN returns null and that face is skipped when flags are set.
     */
    private static final Map<ep, blq> faceFlags = bfy.s.entrySet().stream().filter(entry -> entry.getKey() != ep.DOWN).collect(k.a());
    /**
     * Per block, how strongly it lets new copies appear beside it; any value above 0 also makes
     * k() true for that block.
     */
    private final Object2IntMap<bch> encouragements = new Object2IntOpenHashMap<>();
    /**
     * Per block, the odds out of the bound given to tryIgnite that the block is consumed.
     */
    private final Object2IntMap<bch> flammabilities = new Object2IntOpenHashMap<>();

    protected bei(c properties) {
        super(properties);
        // Default state: age 0 and all five face flags false.
        v(n.b().a(a, 0).a(b, false).a(c, false).a(p, false).a(q, false).a(r, false));
    }

    @Override
    public cej a(bkr state, axe getter, ej pos) {
        return ceg.a();
    }

    @Override
    public bkr a(bkr state, ep direction, bkr neighborState, axr accessor, ej pos, ej neighborPos) {
        // When the survival check a(state, reader, pos) fails, the state becomes bci.a's default;
        // otherwise the flags are recomputed and the current age is copied back, because a(axe,
        // ej) starts from p() with age 0.
        return !a(state, (axu) accessor, pos) ? bci.a.p() : a((axe) accessor, pos).a(a, (Integer) state.c(a));
    }

    @Override
    @Nullable
    public bkr a(are context) {
        return a((axe) context.k(), context.a());
    }

    public bkr a(axe getter, ej pos) {
        bkr below = getter.a_(pos.b());

        // Face flags are filled in only when the block below fails q() and is not in the
        // encouragement table; otherwise the plain default state is returned.
        if (!below.q() && !k(below)) {
            bkr state = p();

            for (ep direction : ep.values()) {
                blq property = faceFlags.get(direction);

                if (property != null) {
                    state = state.a(property, k(getter.a_(pos.a(direction))));
                }
            }

            return state;
        } else {
            return p();
        }
    }

    @Override
    public boolean a(bkr state, axu reader, ej pos) {
        // The block may stay only if the block below passes q() or an adjacent block in any
        // direction has encouragement above 0.
        return reader.a_(pos.b()).q() || hasFlammableNeighbor(reader, pos);
    }

    @Override
    public boolean a(bkr state) {
        return false;
    }

    @Override
    public int a(bkr state, Random random) {
        return 0;
    }

    @Override
    public int a(axu reader) {
        // Base tick delay; callers add a random 0 to 9, giving 30 to 39.
        return 30;
    }

    @Override
    public void a(bkr state, axq level, ej pos, Random random) {
        // With the rule off the method returns before scheduling any further tick.
        if (!level.W().b("doFireTick")) {
            return;
        }

        if (!state.a((axu) level, pos)) {
            level.g(pos);
        }

        bch below = level.a_(pos.b()).c();
        // Because && binds tighter than ||, this reads (level.t is a bnx and below is bci.z) or
        // below is bci.de or below is bci.ik. When it is true, the chance-based level.g step and
        // the rescheduling and removal checks below are all skipped.
        boolean burnsForever = level.t instanceof bnx && below == bci.z || below == bci.de || below == bci.ik;

        int age = (Integer) state.c(a);

        // Chance for level.g rises with age: age 0 gives 0.2, age 10 gives 0.5, age 15 gives 0.65.
        if (!burnsForever && level.Y() && a(level, pos) && random.nextFloat() < 0.2F + age * 0.03F) {
            level.g(pos);
        } else {
            // nextInt(3)/2 is 1 only when the roll is 2, so the age rises by one about a third of
            // the time and stops at 15.
            int newAge = Math.min(15, age + random.nextInt(3) / 2);

            if (age != newAge) {
                state = state.a(a, newAge);
                level.a(pos, state, 4);
            }

            if (!burnsForever) {
                // Reschedules this block after 30 to 39 ticks; in the flagged case no tick is
                // scheduled here.
                level.I().a(pos, this, a(level) + random.nextInt(10));

                // Without a neighbour in the encouragement table the tick ends here, and level.g
                // is called unless the block below passes q() and age is at most 3.
                if (!hasFlammableNeighbor(level, pos)) {
                    if (!level.a_(pos.b()).q() || age > 3) {
                        level.g(pos);
                    }

                    return;
                }

                // At the top age, a one in four roll calls level.g when the block below is not in
                // the encouragement table.
                if (age == 15 && random.nextInt(4) == 0 && !k(level.a_(pos.b()))) {
                    level.g(pos);
                    return;
                }
            }

            // When level.x is true, 50 is subtracted from each tryIgnite bound. A smaller bound
            // raises the odds: flammability 20 against 300 is 20/300, and against 250 it is
            // 20/250.
            boolean raining = level.x(pos);
            int bonus = raining ? -50 : 0;
            // The two neighbours from pos.b() and pos.a() use bound 250; the four others use 300.
            this.tryIgnite(level, pos.f(), 300 + bonus, random, age);
            this.tryIgnite(level, pos.e(), 300 + bonus, random, age);
            this.tryIgnite(level, pos.b(), 250 + bonus, random, age);
            this.tryIgnite(level, pos.a(), 250 + bonus, random, age);
            this.tryIgnite(level, pos.c(), 300 + bonus, random, age);
            this.tryIgnite(level, pos.d(), 300 + bonus, random, age);

            ej.a mutablePos = new ej.a();

            // Covers dx and dz from -1 to 1 and dy from -1 to 4, skipping the centre: 3*3*6-1 = 53
            // positions.
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    for (int dy = -1; dy <= 4; dy++) {
                        if (dx != 0 || dy != 0 || dz != 0) {
                            // Higher targets are harder to reach: odds stay 100 up to dy 1, then
                            // add 100 per level, so dy 4 gives 400.
                            int odds = 100;

                            if (dy > 1) {
                                odds += (dy - 1) * 100;
                            }

                            mutablePos.g(pos).d(dx, dy, dz);
                            // Positions that fail reader.c get 0 and are skipped.
                            int encouragement = getNeighborEncouragement(level, mutablePos);

                            if (encouragement > 0) {
                                // Integer division. Example: encouragement 60, level.ah().a() of 2
                                // and age 0 give (60+40+14)/30 = 3. Against odds 100, nextInt(100)
                                // <= 3 then succeeds 4 times in 100.
                                int chance = (encouragement + 40 + level.ah().a() * 7) / (age + 30);

                                if (raining) {
                                    // Halving with integer division turns a chance of 1 into 0,
                                    // which blocks this target entirely.
                                    chance /= 2;
                                }

                                // The target is also refused when level.Y() holds and a(level,
                                // target) is true.
                                if (chance > 0 && random.nextInt(odds) <= chance && (!level.Y() || !a(level, mutablePos))) {
                                    // nextInt(5)/4 is 1 only on a roll of 4, so the copy is one
                                    // age older a fifth of the time, capped at 15.
                                    int newerAge = Math.min(15, age + random.nextInt(5) / 4);
                                    level.a(mutablePos, a((axe) level, mutablePos).a(a, newerAge), 3);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Whether rain falls on this position or on one of its four horizontal neighbours.
    protected boolean a(axq level, ej pos) {
        return level.w(pos) || level.w(pos.e()) || level.w(pos.f()) || level.w(pos.c()) || level.w(pos.d());
    }

    /**
     * getInt returns the map's default value for unregistered blocks, which is 0 unless changed,
     * so such blocks are never consumed.
     */
    private int getFlammability(bch block) {
        return this.flammabilities.getInt(block);
    }

    private int getEncouragement(bch block) {
        return this.encouragements.getInt(block);
    }

    /**
     * Consumes the block at pos with probability flammability/bound. Consuming it either places a
     * new copy there or calls level.g(pos).
     */
    private void tryIgnite(axq level, ej pos, int bound, Random random, int age) {
        int flammability = getFlammability(level.a_(pos).c());

        if (random.nextInt(bound) < flammability) {
            // Captured before the write so the consumed block can be notified after pos has
            // already changed.
            bkr state = level.a_(pos);

            // A new copy is placed only on a roll below 5 out of age+10, which is 50% at age 0 and
            // 20% at age 15, and only where level.w(pos) is false.
            if (random.nextInt(age + 10) < 5 && !level.w(pos)) {
                int newAge = Math.min(age + random.nextInt(5) / 4, 15);
                level.a(pos, a((axe) level, pos).a(a, newAge), 3);
            } else {
                level.g(pos);
            }

            // If the consumed block was a bhy, its a(level, pos) is called after the replacement.
            bch block = state.c();

            if (block instanceof bhy) {
                ((bhy) block).a(level, pos);
            }
        }
    }

    /**
     * True as soon as any of the directions in ep.values() holds a block with encouragement above
     * 0.
     */
    private boolean hasFlammableNeighbor(axe getter, ej pos) {
        for (ep direction : ep.values()) {
            if (k(getter.a_(pos.a(direction)))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Takes the largest encouragement among the blocks around pos, not their sum.
     */
    private int getNeighborEncouragement(axu reader, ej pos) {
        if (!reader.c(pos)) {
            return 0;
        }
        int encouragement = 0;

        for (ep direction : ep.values()) {
            encouragement = Math.max(getEncouragement(reader.a_(pos.a(direction)).c()), encouragement);
        }

        return encouragement;
    }

    @Override
    public boolean j() {
        return false;
    }

    public boolean k(bkr state) {
        return getEncouragement(state.c()) > 0;
    }

    @Override
    public void a(bkr state, axq level, ej pos, bkr oldState) {
        // A change that keeps the same block, such as a new age or new flags, does nothing here.
        if (oldState.c() == state.c()) {
            return;
        }

        // When level.t.q().a() <= 0 and the bfr cast of bci.dh returns true from a(level, pos),
        // the method returns without the survival check or a tick.
        if (level.t.q().a() <= 0 && ((bfr) bci.dh).a(level, pos)) {
            return;
        }

        if (!state.a((axu) level, pos)) {
            level.g(pos);
            return;
        }

        // The first tick comes after 30 to 39 ticks, using level.s as the random source.
        level.I().a(pos, this, a(level) + level.s.nextInt(10));
    }

    @Override
    public axf c() {
        return axf.CUTOUT;
    }

    @Override
    protected void a(bkt.a<bch, bkr> builder) {
        builder.a(a, b, c, p, q, r);
    }

    @Override
    public bkq a(axe getter, bkr state, ej pos, ep direction) {
        return bkq.UNDEFINED;
    }

    /**
     * Registering a block again overwrites both of its values.
     */
    public void a(bch block, int encouragement, int flammability) {
        this.encouragements.put(block, encouragement);
        this.flammabilities.put(block, flammability);
    }

    /**
     * The cast assumes bci.ch is an instance of this class and has been created; otherwise it
     * throws. Pairs are (encouragement, flammability), e.g. (5, 20), (30, 60) and (60, 100).
     */
    public static void d() {
        bei fire = (bei) bci.ch;

        fire.a(bci.n, 5, 20);
        fire.a(bci.o, 5, 20);
        fire.a(bci.p, 5, 20);
        fire.a(bci.q, 5, 20);
        fire.a(bci.r, 5, 20);
        fire.a(bci.s, 5, 20);
        fire.a(bci.bD, 5, 20);
        fire.a(bci.bE, 5, 20);
        fire.a(bci.bF, 5, 20);
        fire.a(bci.bG, 5, 20);
        fire.a(bci.bH, 5, 20);
        fire.a(bci.bI, 5, 20);
        fire.a(bci.dN, 5, 20);
        fire.a(bci.dO, 5, 20);
        fire.a(bci.dP, 5, 20);
        fire.a(bci.dQ, 5, 20);
        fire.a(bci.dR, 5, 20);
        fire.a(bci.dS, 5, 20);
        fire.a(bci.cX, 5, 20);
        fire.a(bci.cY, 5, 20);
        fire.a(bci.cZ, 5, 20);
        fire.a(bci.da, 5, 20);
        fire.a(bci.db, 5, 20);
        fire.a(bci.dc, 5, 20);
        fire.a(bci.cj, 5, 20);
        fire.a(bci.er, 5, 20);
        fire.a(bci.eq, 5, 20);
        fire.a(bci.es, 5, 20);
        fire.a(bci.gr, 5, 20);
        fire.a(bci.gs, 5, 20);

        fire.a(bci.J, 5, 5);
        fire.a(bci.K, 5, 5);
        fire.a(bci.L, 5, 5);
        fire.a(bci.M, 5, 5);
        fire.a(bci.N, 5, 5);
        fire.a(bci.O, 5, 5);
        fire.a(bci.P, 5, 5);
        fire.a(bci.Q, 5, 5);
        fire.a(bci.R, 5, 5);
        fire.a(bci.S, 5, 5);
        fire.a(bci.T, 5, 5);
        fire.a(bci.U, 5, 5);
        fire.a(bci.ab, 5, 5);
        fire.a(bci.ac, 5, 5);
        fire.a(bci.ad, 5, 5);
        fire.a(bci.ae, 5, 5);
        fire.a(bci.af, 5, 5);
        fire.a(bci.ag, 5, 5);
        fire.a(bci.V, 5, 5);
        fire.a(bci.W, 5, 5);
        fire.a(bci.X, 5, 5);
        fire.a(bci.Y, 5, 5);
        fire.a(bci.Z, 5, 5);
        fire.a(bci.aa, 5, 5);

        fire.a(bci.ah, 30, 60);
        fire.a(bci.ai, 30, 60);
        fire.a(bci.aj, 30, 60);
        fire.a(bci.ak, 30, 60);
        fire.a(bci.al, 30, 60);
        fire.a(bci.am, 30, 60);

        fire.a(bci.cc, 30, 20);
        fire.a(bci.cb, 15, 100);

        fire.a(bci.aR, 60, 100);
        fire.a(bci.aS, 60, 100);
        fire.a(bci.aT, 60, 100);

        fire.a(bci.gu, 60, 100);
        fire.a(bci.gv, 60, 100);
        fire.a(bci.gw, 60, 100);
        fire.a(bci.gx, 60, 100);
        fire.a(bci.gy, 60, 100);
        fire.a(bci.gz, 60, 100);

        fire.a(bci.bp, 60, 100);
        fire.a(bci.bq, 60, 100);
        fire.a(bci.br, 60, 100);
        fire.a(bci.bs, 60, 100);
        fire.a(bci.bt, 60, 100);
        fire.a(bci.bu, 60, 100);
        fire.a(bci.bv, 60, 100);
        fire.a(bci.bw, 60, 100);
        fire.a(bci.bx, 60, 100);
        fire.a(bci.by, 60, 100);

        fire.a(bci.aY, 30, 60);
        fire.a(bci.aZ, 30, 60);
        fire.a(bci.ba, 30, 60);
        fire.a(bci.bb, 30, 60);
        fire.a(bci.bc, 30, 60);
        fire.a(bci.bd, 30, 60);
        fire.a(bci.be, 30, 60);
        fire.a(bci.bf, 30, 60);
        fire.a(bci.bg, 30, 60);
        fire.a(bci.bh, 30, 60);
        fire.a(bci.bi, 30, 60);
        fire.a(bci.bj, 30, 60);
        fire.a(bci.bk, 30, 60);
        fire.a(bci.bl, 30, 60);
        fire.a(bci.bm, 30, 60);
        fire.a(bci.bn, 30, 60);

        fire.a(bci.dM, 15, 100);
        fire.a(bci.go, 5, 5);
        fire.a(bci.fW, 60, 20);
        fire.a(bci.fX, 60, 20);
        fire.a(bci.fY, 60, 20);
        fire.a(bci.fZ, 60, 20);
        fire.a(bci.ga, 60, 20);
        fire.a(bci.gb, 60, 20);
        fire.a(bci.gc, 60, 20);
        fire.a(bci.gd, 60, 20);
        fire.a(bci.ge, 60, 20);
        fire.a(bci.gf, 60, 20);
        fire.a(bci.gg, 60, 20);
        fire.a(bci.gh, 60, 20);
        fire.a(bci.gi, 60, 20);
        fire.a(bci.gj, 60, 20);
        fire.a(bci.gk, 60, 20);
        fire.a(bci.gl, 60, 20);
        fire.a(bci.gm, 60, 20);

        fire.a(bci.jF, 30, 60);
    }
}
