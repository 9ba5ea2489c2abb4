// Stand-in for the game's API (the host, not rebuilt): obfuscated player.
package unnamed;

public class aoa extends PlayerEntity {
    /** The abilities; bV.d is creative instabuild. */
    public final Abilities bV = abilities;

    public aoa(World level) { super(level); }

    /** The stack in the hand, as an asy; a plain stack there is replaced by an asy holding the same. */
    public asy b(adf hand) {
        asy stack = asy.of(getItemInHand((Hand) hand));
        setItemInHand((Hand) hand, stack);
        return stack;
    }
    public void a(adf hand, asy stack) { setItemInHand((Hand) hand, stack); }
    public void a(Stat<?> stat) { awardStat(stat); }
    public boolean d(asy stack) { return getInventory().add(stack); }
    public void a(asy stack, boolean traceItem) { drop(stack, traceItem); }
    public void a(acz container) { openMenu(container); }
}
