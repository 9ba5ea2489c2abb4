// Stand-in for the game's API (the host, not rebuilt): a plant two blocks tall. HALF tells the halves apart; placing
// the lower half places the upper one above it, and when either half goes the other turns into air on its shape
// update. The upper half stays only on its own lower half; the lower half stands on soil like any plant. A player
// harvesting a half gets that half's drops through dropFromHalf.
package unnamed;

public class DoublePlantBlock extends BushBlock {
    public static final EnumProperty<DoubleBlockHalf> HALF = EnumProperty.create("half", DoubleBlockHalf.class);

    public DoublePlantBlock(Block.Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(HALF, DoubleBlockHalf.LOWER));
    }

    @Override
    protected void createBlockStateDefinition(StateContainer.Builder<Block, BlockState> builder) { builder.add(HALF); }

    /** The lower half, if the space above is free for the upper half. */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockPos pos = context.getClickedPos();
        BlockState above = context.getLevel().getBlockState(pos.above());
        return pos.getY() < context.getLevel().getHeight() - 1 && above.getMaterial().isReplaceable() ? super.getStateForPlacement(context) : null;
    }

    @Override
    public void setPlacedBy(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        world.setBlockState(pos.above(), state.setValue(HALF, DoubleBlockHalf.UPPER), 3);
    }

    @Override
    public boolean isValidPosition(BlockState state, LevelReader world, BlockPos pos) {
        if (state.getValue(HALF) == DoubleBlockHalf.LOWER) return super.isValidPosition(state, world, pos);
        BlockState below = world.getBlockState(pos.below());
        return below.getBlock() == this && below.getValue(HALF) == DoubleBlockHalf.LOWER;
    }

    @Override
    public BlockState updateShape(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos) {
        DoubleBlockHalf half = state.getValue(HALF);
        if (facing == (half == DoubleBlockHalf.LOWER ? Direction.UP : Direction.DOWN)
                && !(facingState.getBlock() == this && facingState.getValue(HALF) != half)) {
            return Blocks.AIR.getDefaultState();
        }
        return super.updateShape(state, facing, facingState, world, pos, facingPos);
    }

    @Override
    public void onBlockHarvested(World world, PlayerEntity player, BlockPos pos, BlockState state, TileEntity te, ItemStack stack) {
        dropFromHalf(state, (Level) world, pos, stack);
    }

    /** Drops what the harvested half gives, with the tool's fortune. */
    protected void dropFromHalf(BlockState state, Level level, BlockPos pos, ItemStack stack) {
        dropBlockAsItemWithChance(state, level, pos, 1.0F, EnchantmentHelper.getEnchantmentLevel(Enchantments.FORTUNE, stack));
    }
}
