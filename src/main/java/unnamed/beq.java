/*
 * The base count is 2 + nextInt(3), giving 2 to 4. The fortune version adds nextInt(fortune+1) and
 * passes the sum with bounds 1 and 4 to xp.a. Its item is asz.ba.
 */
package unnamed;

import java.util.Random;

public class beq extends bch {
    public beq(c properties) {
        super(properties);
    }

    @Override
    public int a(bkr state, int fortune, axq level, ej pos, Random random) {
        return xp.a(a(state, random) + random.nextInt(fortune + 1), 1, 4);
    }

    @Override
    public int a(bkr state, Random random) {
        return 2 + random.nextInt(3);
    }

    @Override
    public axp a(bkr state, axq level, ej pos, int fortune) {
        return asz.ba;
    }
}
