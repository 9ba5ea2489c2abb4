// Stand-in for the game's API (the host, not rebuilt): obfuscated state container; bkt.a is its builder (same as StateDefinition.Builder).
package unnamed;

public class bkt {
    public static class a<O, S> extends StateDefinition.Builder<O, S> {
        public a(O owner) { super(owner); }
        /** Adds properties. */
        public a<O, S> a(Object... props) {
            for (Object p : props) add((Property<?>) p);
            return this;
        }
    }
}
