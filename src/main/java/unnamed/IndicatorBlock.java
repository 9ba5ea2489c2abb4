/*
 * A block whose POWERED flag is true exactly when the block directly above is a snow block or
 * snow. The flag is set at placement and recomputed when the block above changes. The block always
 * drops dirt.
 */
package unnamed;

public class IndicatorBlock extends Block {

   public static final BooleanProperty POWERED = BlockStateProperties.POWERED;

   protected IndicatorBlock(Block.Properties properties) {
      super(properties);
      setDefaultState(stateContainer.getBaseState().with(POWERED, false));
   }

   @Override
   public BlockState updateShape(BlockState state, Direction facing, BlockState facingState,
         WorldAccess world, BlockPos pos, BlockPos facingPos) {
      // Only the neighbour above matters. The returned state recomputes the flag from the new
      // block there, so removing the snow clears it, and other directions get the default
      // handling.
      if (facing == Direction.UP) {
         Block facingBlock = facingState.getBlock();
         return state.with(POWERED,
               facingBlock == Blocks.SNOW_BLOCK || facingBlock == Blocks.SNOW);
      } else {
         return super.updateShape(state, facing, facingState, world, pos, facingPos);
      }
   }

   @Override
   public BlockState getStateForPlacement(BlockItemUseContext context) {
      // Reads the position above the placement position, the same neighbour that updateShape
      // watches through Direction.UP.
      Block block = context.getWorld().getBlockState(context.getPos().up()).getBlock();
      return getDefaultState().with(POWERED,
            block == Blocks.SNOW_BLOCK || block == Blocks.SNOW);
   }

   @Override
   protected void fillStateContainer(StateContainer.Builder<Block, BlockState> builder) {
      builder.add(POWERED);
   }

   @Override
   public ItemProvider getItemDropped(BlockState state, World world,
         BlockPos pos, int fortune) {
      return Blocks.DIRT;
   }
}
