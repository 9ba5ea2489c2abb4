// Stand-in for the game's API (the host, not rebuilt): obfuscated block state; a view over BlockState (BlockState implements it).
package unnamed;

public interface bkr {
    default BlockState st() { return (BlockState) this; }
    /** Property value. */
    default Object c(Object property) { return st().getValue((Property) property); }
    /** Copy with a property set. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default bkr a(Object property, Object value) { return (bkr) st().setValue((Property) property, (Comparable) value); }
    /** The block, as its obfuscated view (a block that is no bch is seen through a stand-in bch). */
    default bch c() { return st().getBlock().obfView(); }
    /** Whether the state is solid on top (a full block). */
    default boolean q() { return st().isSolid(); }
    default boolean a(axu reader, ej pos) { return st().canSurvive((LevelReader) reader, pos); }
    default boolean a(axr reader, ej pos) { return st().canSurvive((LevelReader) reader, pos); }
    default int b(axe getter, ej pos) { return st().getLightBlock((BlockGetter) getter, pos); }
    default cdr k(axe getter, ej pos) { Vec3 v = st().getOffset((BlockGetter) getter, pos); return new cdr(v.x, v.y, v.z); }
    default bkr a(bgq rotation) { return st().rotate((Rotation) rotation); }
}
