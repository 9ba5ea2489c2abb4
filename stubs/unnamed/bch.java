// Stand-in for the game's API (the host, not rebuilt): the obfuscated name of Block. Each one-letter callback here is
// the obfuscated name of a Block callback: bch overrides the first member of that callback's chain in Block to call the
// one-letter method, whose default hands back to Block, so the obfuscated blocks are reached by the same world callbacks.
package unnamed;

import java.util.Random;

public class bch extends Block {
    /** Offset type of a block's model. */
    public enum b { NONE, XZ, XYZ }

    /** The state container under its obfuscated name. */
    protected final n n;

    public bch(c properties) {
        super(properties);
        this.n = new n(stateContainer);
    }

    /** The state container's obfuscated view: b() is the base state. */
    public static class n {
        private final StateContainer<Block, BlockState> container;
        n(StateContainer<Block, BlockState> container) { this.container = container; }
        public bkr b() { return container.getBaseState(); }
    }

    /** Box in sixteenths. */
    public static cej a(double x1, double y1, double z1, double x2, double y2, double z2) { return cej.of(makeCuboidShape(x1, y1, z1, x2, y2, z2)); }
    /** Default state. */
    public final bkr p() { return getDefaultState(); }
    /** Sets the default state. */
    protected final void v(bkr state) { setDefaultState((BlockState) state); }
    /** Offset type. */
    public b q() { return b.NONE; }
    /** Per-position model offset: up to a quarter block in X and Z for the XZ type. */
    @Override public Vec3 getOffset(BlockState state, BlockGetter world, BlockPos pos) {
        if (q() == b.NONE) return super.getOffset(state, world, pos);
        long h = (pos.getX() * 3129871L) ^ pos.getZ() * 116129781L;
        h = h * h * 42317861L + h * 11L;
        // For the XYZ offset type this stub still returns a vertical offset of zero and treats it
        // like XZ, unlike the game, which also shifts XYZ models downward by up to 0.2 of a block.
        return new Vec3(((h >> 16 & 15L) / 15.0F - 0.5D) * 0.5D, 0.0D, ((h >> 24 & 15L) / 15.0F - 0.5D) * 0.5D);
    }
    /** Drops a stack at pos. */
    public static void a(axq level, ej pos, asy stack) { ((World) level).dropItem(pos, stack); }
    /** Light emitted. */
    public int m(bkr state) { return properties.lightValue; }
    /** Whether entities collide with it. */
    public boolean j() { return true; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override protected void fillStateContainer(StateContainer.Builder<Block, BlockState> builder) { a((bkt.a) builder); }
    protected void a(bkt.a<bch, bkr> builder) {}

    @Override public BlockState getStateForPlacement(BlockItemUseContext context) { return (BlockState) a((are) context); }
    public bkr a(are context) { return super.getStateForPlacement((BlockItemUseContext) context); }

    @Override public VoxelShape getShape(BlockState state, IBlockReader world, BlockPos pos) { return a(state, (axe) world, ej.of(pos)); }
    public cej a(bkr state, axe getter, ej pos) { return cej.of(super.getShape((BlockState) state, (IBlockReader) getter, pos)); }

    @Override public boolean canSurvive(BlockState state, WorldReader world, BlockPos pos) { return a(state, (axu) world, ej.of(pos)); }
    public boolean a(bkr state, axu reader, ej pos) { return super.canSurvive((BlockState) state, (WorldReader) reader, pos); }

    @Override public BlockState updateShape(BlockState state, Direction facing, BlockState facingState, WorldAccess world, BlockPos pos, BlockPos facingPos) {
        return (BlockState) a(state, (ep) facing, facingState, (axr) world, ej.of(pos), ej.of(facingPos));
    }
    public bkr a(bkr state, ep direction, bkr neighborState, axr accessor, ej pos, ej neighborPos) {
        return super.updateShape((BlockState) state, (Direction) direction, (BlockState) neighborState, (WorldAccess) accessor, pos, neighborPos);
    }

    @Override public void neighborChanged(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        a(state, (axq) world, ej.of(pos), block.obfView(), ej.of(fromPos));
    }
    public void a(bkr state, axq level, ej pos, bch block, ej fromPos) { super.neighborChanged((BlockState) state, (World) level, pos, block, fromPos); }

    @Override public void onBlockAdded(BlockState state, World world, BlockPos pos, BlockState oldState) { a(state, (axq) world, ej.of(pos), oldState); }
    public void a(bkr state, axq level, ej pos, bkr oldState) { super.onBlockAdded((BlockState) state, (World) level, pos, (BlockState) oldState); }

    @Override public void onReplaced(BlockState state, Level world, BlockPos pos, BlockState newState, boolean moving) { a(state, (axq) world, ej.of(pos), newState, moving); }
    public void a(bkr state, axq level, ej pos, bkr newState, boolean moved) { super.onReplaced((BlockState) state, (Level) level, pos, (BlockState) newState, moved); }

    @Override public void onBlockPlacedBy(Level world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        a((axq) world, ej.of(pos), state, placer, asy.of(stack));
    }
    public void a(axq level, ej pos, bkr state, aev placer, asy stack) { super.onBlockPlacedBy((Level) level, pos, (BlockState) state, (LivingEntity) placer, stack); }

    @Override public void updateTick(BlockState state, World world, BlockPos pos, Random random) { a(state, (axq) world, ej.of(pos), random); }
    public void a(bkr state, axq level, ej pos, Random random) { super.updateTick((BlockState) state, (World) level, pos, random); }

    @Override public int getTickRate(IWorldReader world) { return a((axu) world); }
    public int a(axu reader) { return super.getTickRate((IWorldReader) reader); }

    @Override public boolean onBlockActivated(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, Direction side, float x, float y, float z) {
        return a(state, (axq) world, ej.of(pos), (aoa) player, (adf) hand, (ep) side, x, y, z);
    }
    public boolean a(bkr state, axq level, ej pos, aoa player, adf hand, ep direction, float hitX, float hitY, float hitZ) {
        return super.onBlockActivated((BlockState) state, (Level) level, pos, (Player) player, (InteractionHand) hand, (Direction) direction, hitX, hitY, hitZ);
    }

    @Override public void dropBlockAsItemWithChance(BlockState state, Level world, BlockPos pos, float chance, int fortune) { a(state, (axq) world, ej.of(pos), chance, fortune); }
    public void a(bkr state, axq level, ej pos, float chance, int fortune) { super.dropBlockAsItemWithChance((BlockState) state, (Level) level, pos, chance, fortune); }

    @Override public Item getItemDrop(BlockState state, Level world, BlockPos pos, int fortune) {
        axp item = a(state, (axq) world, ej.of(pos), fortune);
        return item == null ? null : item.asItem();
    }
    public axp a(bkr state, axq level, ej pos, int fortune) { return super.getItemDrop((BlockState) state, (Level) level, pos, fortune); }

    @Override public int getQuantityDropped(BlockState state, Random random) { return a(state, random); }
    public int a(bkr state, Random random) { return super.getQuantityDropped((BlockState) state, random); }

    /** The drop count with fortune. */
    @Override public int getQuantityDropped(BlockState state, int fortune, World world, BlockPos pos, Random random) { return a(state, fortune, (axq) world, ej.of(pos), random); }
    public int a(bkr state, int fortune, axq level, ej pos, Random random) { return super.getQuantityDropped((BlockState) state, fortune, (World) level, pos, random); }

    @Override public ItemStack getPickStack(BlockReader world, BlockPos pos, BlockState state) { return a((axe) world, ej.of(pos), state); }
    public asy a(axe getter, ej pos, bkr state) { return asy.of(super.getPickStack((BlockReader) getter, pos, (BlockState) state)); }

    @Override public BlockState rotate(BlockState state, Rotation rotation) { return (BlockState) a(state, (bgq) rotation); }
    public bkr a(bkr state, bgq rotation) { return super.rotate((BlockState) state, (Rotation) rotation); }
    @Override public BlockState mirror(BlockState state, Mirror mirror) { return (BlockState) a(state, (bfo) mirror); }
    public bkr a(bkr state, bfo mirror) { return super.mirror((BlockState) state, (Mirror) mirror); }

    @Override public boolean hasComparatorInputOverride(BlockState state) { return u(state); }
    public boolean u(bkr state) { return super.hasComparatorInputOverride((BlockState) state); }
    @Override public int getComparatorInputOverride(BlockState state, Level world, BlockPos pos) { return a(state, (axq) world, ej.of(pos)); }
    public int a(bkr state, axq level, ej pos) { return super.getComparatorInputOverride((BlockState) state, (Level) level, pos); }

    @Override public PushReaction getSupportType(IBlockReader world, BlockState state, BlockPos pos, Direction face) {
        return (PushReaction) a((axe) world, state, ej.of(pos), (ep) face);
    }
    public bkq a(axe getter, bkr state, ej pos, ep direction) { return super.getSupportType((IBlockReader) getter, (BlockState) state, pos, (Direction) direction); }

    @Override public PistonBehavior getPushReaction(BlockState state) { return (PistonBehavior) j(state); }
    public byr j(bkr state) { return (byr) super.getPushReaction((BlockState) state); }

    @Override public boolean isFullCube(BlockState state) { return a((bkr) state); }
    public boolean a(bkr state) { return super.isFullCube((BlockState) state); }
    @Override public boolean propagatesSkylightDown(BlockState state) { return a_(state, null, null); }
    public boolean a_(bkr state, axe getter, ej pos) { return super.propagatesSkylightDown((BlockState) state); }
    @Override public boolean canDropWithSilkTouch() { return X_(); }
    protected boolean X_() { return super.canDropWithSilkTouch(); }
    @Override public RenderLayer getRenderLayer() { return (RenderLayer) c(); }
    public axf c() { return (axf) super.getRenderLayer(); }
    @Override public BlockRenderType getRenderType(BlockState state) { return BlockRenderType.valueOf(c((bkr) state).name()); }
    public bgn c(bkr state) { return bgn.valueOf(super.getRenderType((BlockState) state).name()); }
}
