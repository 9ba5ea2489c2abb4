/*
 * A holder block that contains one other block, or nothing when the contained block is bci.a. Each
 * instance registers itself in the static map under its content. This lets the interaction code
 * find the filled variant for a held item's block. Interacting swaps the block at pos between the
 * empty bci.ex variant and a filled one, moving one item between hand and holder. Breaking drops
 * bci.ex's item plus the content.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public class bek extends bch {
    // Maps each potted block to the pot block that holds it.
    private static final Map<bch, bch> holders = Maps.newHashMap();
    protected static final cej a = bch.a(5.0D, 0.0D, 5.0D, 11.0D, 6.0D, 11.0D);
    private final bch contained;

    public bek(bch contained, c properties) {
        super(properties);
        this.contained = contained;
        // A later holder created for the same content replaces the earlier entry in the map.
        holders.put(contained, this);
    }

    @Override
    public cej a(bkr state, axe getter, ej pos) {
        return a;
    }

    @Override
    public bgn c(bkr state) {
        return bgn.MODEL;
    }

    @Override
    public boolean a(bkr state) {
        return false;
    }

    @Override
    public boolean a(bkr state, axq level, ej pos, aoa player, adf hand, ep direction, float hitX, float hitY, float hitZ) {
        asy stack = player.b(hand);
        // Items that are not ard, and blocks with no registered holder, both fall back to bci.a,
        // meaning nothing can be inserted.
        bch holder = stack.b() instanceof ard ? holders.getOrDefault(((ard) stack.b()).d(), bci.a) : bci.a;
        boolean contentEmpty = holder == bci.a;
        boolean thisEmpty = this.contained == bci.a;

        // Acts only when exactly one side is empty; if both are empty or both full, nothing
        // changes, but the method still returns true.
        if (contentEmpty != thisEmpty) {
            if (thisEmpty) {
                level.a(pos, holder.p(), 3);
                player.a(wr.aa);

                // One item is taken from the stack unless player.bV.d is set.
                if (!player.bV.d) {
                    stack.g(1);
                }
            } else {
                asy containedStack = new asy(this.contained);

                // The content goes into an empty hand; otherwise it goes to player.d, and if that
                // returns false it is passed to player.a(stack, false).
                if (stack.a()) {
                    player.a(hand, containedStack);
                } else if (!player.d(containedStack)) {
                    player.a(containedStack, false);
                }

                level.a(pos, bci.ex.p(), 3);
            }
        }

        return true;
    }

    @Override
    public asy a(axe getter, ej pos, bkr state) {
        // An empty holder uses the inherited result; a filled one yields its content.
        return this.contained == bci.a ? super.a(getter, pos, state) : new asy(this.contained);
    }

    @Override
    public axp a(bkr state, axq world, ej pos, int fortune) {
        return bci.ex;
    }

    @Override
    public void a(bkr state, axq level, ej pos, float chance, int fortune) {
        super.a(state, level, pos, chance, fortune);

        // The content drops as a separate stack, alongside whatever super produces from bci.ex.
        if (this.contained != bci.a) {
            a(level, pos, new asy(this.contained));
        }
    }

    @Override
    public bkr a(bkr state, ep direction, bkr neighborState, axr accessor, ej pos, ej neighborPos) {
        // Only an update from below runs the survival check; failing it replaces the block with
        // bci.a's default state.
        return direction == ep.DOWN && !state.a(accessor, pos) ? bci.a.p() : super.a(state, direction, neighborState, accessor, pos, neighborPos);
    }

    @Override
    public axf c() {
        return axf.CUTOUT;
    }

    @Override
    public bkq a(axe getter, bkr state, ej pos, ep direction) {
        return bkq.UNDEFINED;
    }
}
