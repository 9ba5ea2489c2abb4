// Stand-in for the game's API (the host, not rebuilt): obfuscated block with a block entity.
package unnamed;

public abstract class bcb extends bch {
    protected bcb(c properties) { super(properties); }
    /** Creates the block entity. */
    public abstract bix a(axe getter);
    @Override
    public boolean hasBlockEntity(BlockState state) { return true; }
    public BlockEntity newBlockEntity(BlockGetter getter) { return a((axe) getter); }
}
