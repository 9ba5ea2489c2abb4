/*
 * A container block that can hold still water and owns an ActivatableTileEntity. Its only block
 * state is the OPEN flag, which is backed by the waterlogged property. tryFillWithFluid sets the
 * flag and schedules a water tick, and getFluidState reports still water while the flag is set.
 * onBlockStateChange clears the flag and hands the water back. While the flag is set, updateShape
 * keeps scheduling water ticks so the fluid reacts to neighbour changes. Right-clicks are handled
 * only on the server, where the tile entity does the work.
 */
package unnamed;

public abstract class AbstractTrapDoor extends ContainerBlock implements BucketPickupHandler, LiquidContainer {

   /**
    * OPEN reuses the waterlogged property, so any code that reads the waterlogged flag sees the
    * same value that this class sets and clears.
    */
   public static final BooleanProperty OPEN = BlockStateProperties.WATERLOGGED;
   /**
    * The box spans 4 to 12 on both horizontal axes and 0 to 16 vertically, in sixteenths of a
    * block. That makes an 8-wide column of full height, whatever the state.
    */
   protected static final VoxelShape SHAPE = Block
         .box(4.0D, 0.0D, 4.0D, 12.0D, 16.0D, 12.0D);

   protected AbstractTrapDoor(Block.Properties properties) {
      super(properties);
   }

   @Override
   public BlockState updateShape(BlockState state, Direction facing, BlockState facingState,
         WorldAccess world, BlockPos pos, BlockPos facingPos) {
      // While the block holds water, every neighbour change schedules a water tick here, so the
      // fluid can spread into the changed neighbour.
      if (state.get(OPEN)) {
         world.getFluidTickScheduler().scheduleTick(pos, Fluids.WATER,
               Fluids.WATER.getTickRate(world));
      }

      return super.updateShape(state, facing, facingState, world, pos, facingPos);
   }

   @Override
   public VoxelShape getShape(BlockState state, BlockReader world,
         BlockPos pos) {
      return SHAPE;
   }

   @Override
   public boolean isOccluding(BlockState state) {
      return false;
   }

   @Override
   public boolean isSolidCube() {
      return false;
   }

   @Override
   public TileEntity createTileEntity(BlockReader world) {
      return new ActivatableTileEntity();
   }

   @Override
   public boolean onBlockActivated(BlockState state, World world,
         BlockPos pos, PlayerEntity player, Hand hand, Direction face,
         float hitX, float hitY, float hitZ) {
      // On the client the click counts as handled and nothing else happens; the server path below
      // does the real work.
      if (world.isRemote) {
         return true;
      } else {
         TileEntity blockEntity = world.getTileEntity(pos);
         // Returns false when the tile entity is missing or of another type; otherwise the result
         // is whatever activate reports.
         return blockEntity instanceof ActivatableTileEntity
               && ((ActivatableTileEntity) blockEntity).activate(player);
      }
   }

   @Override
   public PushReaction getBlockFaceShape(BlockReader world, BlockState state, BlockPos pos, Direction face) {
      return PushReaction.UNDEFINED;
   }

   @Override
   public Fluid onBlockStateChange(WorldAccess world, BlockPos pos,
         BlockState state) {
      if (state.get(OPEN)) {
         // Draining clears the flag and reports water as the fluid taken. A dry block is left
         // unchanged and gives EMPTY.
         world.setBlockState(pos, state.with(OPEN, false), 3);
         return Fluids.WATER;
      } else {
         return Fluids.EMPTY;
      }
   }

   @Override
   public FluidState getFluidState(BlockState state) {
      if (state.get(OPEN)) {
         return Fluids.WATER.getStillFluidState(false);
      } else {
         return super.getFluidState(state);
      }
   }

   @Override
   public boolean canFillWith(BlockReader world, BlockPos pos, BlockState state, Fluid fluid) {
      // Only a dry block accepts fluid, and only water, so filling an already-filled block is
      // refused.
      return !state.get(OPEN) && fluid == Fluids.WATER;
   }

   @Override
   public boolean tryFillWithFluid(WorldAccess world, BlockPos pos, BlockState state,
         FluidState fluidState) {
      if (!state.get(OPEN) && fluidState.getFluid() == Fluids.WATER) {
         // The state change and the tick happen only off the client. The client still returns
         // true, so callers see the fill as accepted on both sides.
         if (!world.isClientSide()) {
            world.setBlockState(pos, state.with(OPEN, true), 3);
            world.getFluidTickScheduler().scheduleTick(pos, fluidState.getFluid(), fluidState.getFluid().getTickRate(world));
         }

         return true;
      } else {
         return false;
      }
   }
}
