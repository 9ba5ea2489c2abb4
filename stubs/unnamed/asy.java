// Stand-in for the game's API (the host, not rebuilt): obfuscated item stack.
package unnamed;

public class asy extends ItemStack {
    public static final asy a_3 = new asy((ItemLike) null);
    public asy(ItemLike item) { super(item); }
    public asy(ItemLike item, int count) { super(item, count); }
    public asy(bch block) { super((ItemLike) block); }
    /** The stack itself if it is an asy, else an asy with the same item, count and tag. */
    public static asy of(ItemStack stack) {
        if (stack instanceof asy) return (asy) stack;
        if (stack == null) return new asy((ItemLike) null);
        asy copy = new asy(stack.isEmpty() ? null : stack.getItem(), stack.getCount());
        copy.setTag(stack.getTag());
        return copy;
    }
    public Item b() { return getItem(); }
    public boolean a() { return isEmpty(); }
    public void g(int n) { shrink(n); }
    public boolean s() { return hasCustomHoverName(); }
    public Object q() { return getHoverName(); }
}
