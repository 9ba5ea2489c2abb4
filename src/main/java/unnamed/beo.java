/*
 * Drops asz.a; everything else comes from bfb.
 */
package unnamed;

public class beo extends bfb {
    protected beo(c properties) {
        super(properties);
    }

    @Override
    public axp a(bkr state, axq level, ej pos, int fortune) {
        return asz.a;
    }
}
