/*
 * The only property is facing E, taken from context.f().d() on placement, and j() reports
 * PUSH_ONLY.
 */
package unnamed;

public class bep extends bex {
    public bep(c properties) {
        super(properties);
    }

    @Override
    protected void a(bkt.a<bch, bkr> builder) {
        builder.a(E);
    }

    @Override
    public bkr a(are context) {
        return this.p().a(E, context.f().d());
    }

    @Override
    public byr j(bkr state) {
        return byr.PUSH_ONLY;
    }
}
