/*
 * A block with a facing and a boolean flag, backed by a bjj block entity created by a(axe). On the
 * side where level.C is false, an interaction passes the entity to player.a. Placing it from a
 * stack where s() is true copies the stack's q() value into the entity. When the block type
 * changes, the entity goes to adc.a and level.c is notified before super runs. The value read
 * through app.a uses the same entity.
 */
package unnamed;

public class bem extends bcb {
    public static final blt a = bex.E;
    public static final blq b = bgl.a_4;

    protected bem(c properties) {
        super(properties);
        v(n.b().a(a, ep.NORTH).a(b, false));
    }

    @Override
    public int m(bkr state) {
        // While the flag is false this returns 0 rather than the inherited value.
        return (Boolean) state.c(b) ? super.m(state) : 0;
    }

    @Override
    public boolean a(bkr state, axq level, ej pos, aoa player, adf hand, ep direction, float hitX, float hitY, float hitZ) {
        // When level.C is true the call returns true without touching the entity.
        if (level.C) {
            return true;
        } else {
            bix entity = level.f(pos);

            if (entity instanceof bjj) {
                player.a((bjj) entity);
                player.a(wr.af);
            }

            return true;
        }
    }

    @Override
    public bix a(axe getter) {
        return new bjj();
    }

    @Override
    public bkr a(are context) {
        return this.p().a(a, context.f().d());
    }

    @Override
    public void a(axq level, ej pos, bkr state, aev placer, asy stack) {
        // The stack's value is copied only when s() holds and the entity really is a bjj.
        if (stack.s()) {
            bix entity = level.f(pos);
            if (entity instanceof bjj) {
                ((bjj) entity).a(stack.q());
            }
        }
    }

    @Override
    public void a(bkr state, axq level, ej pos, bkr newState, boolean moved) {
        // A state change within the same block keeps the entity; only a different block releases
        // it.
        if (state.c() != newState.c()) {
            bix entity = level.f(pos);

            if (entity instanceof bjj) {
                adc.a(level, pos, (bjj) entity);
                level.c(pos, this);
            }

            super.a(state, level, pos, newState, moved);
        }
    }

    @Override
    public boolean u(bkr state) {
        return true;
    }

    @Override
    public int a(bkr state, axq level, ej pos) {
        // The value is computed by app.a from the entity at pos.
        return app.a(level.f(pos));
    }

    @Override
    public bgn c(bkr state) {
        return bgn.MODEL;
    }

    @Override
    public bkr a(bkr state, bgq rot) {
        return state.a(a, rot.a(state.c(a)));
    }

    @Override
    public bkr a(bkr state, bfo mirror) {
        return state.a(mirror.a(state.c(a)));
    }

    @Override
    protected void a(bkt.a<bch, bkr> builder) {
        builder.a(a, b);
    }
}
