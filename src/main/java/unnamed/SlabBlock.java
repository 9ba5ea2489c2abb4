/*
 * A half-height block with three forms held in HALF (BOTTOM, TOP and DOUBLE) plus a WATERLOGGED
 * flag. Placement either merges into an existing slab of this block, making DOUBLE, or picks TOP
 * or BOTTOM from the clicked face and the hit height. isReplaceable decides when a click on an
 * existing slab is allowed to merge. Only single slabs take water: tryFillWithFluid sets
 * WATERLOGGED and schedules a tick, onBlockStateChange drains it, and merging to DOUBLE clears it.
 * Shape, face solidity, drop count and occlusion all switch on HALF.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public class SlabBlock extends Block implements BucketPickupHandler, LiquidContainer {

   public static final EnumProperty<SlabType> HALF = BlockStateProperties.SLAB_TYPE;
   public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
   /**
    * The lower half runs from 0 to 8 in y across the full width; SHAPE_TOP is the matching upper
    * half from 8 to 16.
    */
   protected static final VoxelShape SHAPE_BOTTOM = Block
         .box(0.0D, 0.0D, 0.0D, 16.0D, 8.0D, 16.0D);
   protected static final VoxelShape SHAPE_TOP = Block
         .box(0.0D, 8.0D, 0.0D, 16.0D, 16.0D, 16.0D);

   public SlabBlock(Block.Properties properties) {
      super(properties);
      // A newly created block is a single dry bottom slab.
      setDefaultState(
            getDefaultState().with(HALF, SlabType.BOTTOM).with(WATERLOGGED,
                  false));
   }

   @Override
   public int getLightOpacity(BlockState state, BlockReader world, BlockPos pos) {
      // Every state reports the world's maximum light level as its opacity, whether it is a single
      // or a double slab.
      return world.getMaxLightLevel();
   }

   @Override
   protected void fillStateContainer(StateContainer.Builder<Block, BlockState> builder) {
      builder.add(HALF, WATERLOGGED);
   }

   @Override
   protected boolean canDropWithSilkTouch() {
      return false;
   }

   @Override
   public VoxelShape getShape(BlockState state, BlockReader world, BlockPos pos) {
      SlabType half = state.get(HALF);
      // DOUBLE gives the full cube and TOP gives the upper box. Any other value, which is only
      // BOTTOM, falls to the lower box.
      switch (half) {
      case DOUBLE:
         return VoxelShapes.fullCube();
      case TOP:
         return SHAPE_TOP;
      default:
         return SHAPE_BOTTOM;
      }
   }

   @Override
   public boolean hasSolidTop(BlockState state) {
      return state.get(HALF) == SlabType.DOUBLE
            || state.get(HALF) == SlabType.TOP;
   }

   @Override
   public PushReaction getBlockFaceShape(
         BlockReader world, BlockState state, BlockPos pos, Direction face) {
      SlabType half = state.get(HALF);
      // A DOUBLE slab is solid on every face. A single slab is solid only on the face flush with
      // the half it fills: UP for TOP and DOWN for BOTTOM. Every other case is UNDEFINED.
      if (half == SlabType.DOUBLE) {
         return PushReaction.SOLID;
      } else if (face == Direction.UP && half == SlabType.TOP) {
         return PushReaction.SOLID;
      } else {
         return face == Direction.DOWN && half == SlabType.BOTTOM ? PushReaction.SOLID
               : PushReaction.UNDEFINED;
      }
   }

   @Override
   @Nullable
   public BlockState getStateForPlacement(BlockItemUseContext context) {
      BlockPos pos = context.getPos();
      BlockState existing = context.getWorld().getBlockState(pos);
      // Placing into a slab of this same block makes it DOUBLE and clears the water flag, because
      // canFillWith never lets a DOUBLE slab hold water.
      if (existing.getBlock() == this) {
         return existing
               .with(HALF, SlabType.DOUBLE)
               .with(WATERLOGGED, false);
      } else {
         FluidState fluidState = context.getWorld().getFluidState(pos);
         BlockState state = this.getDefaultState()
               .with(HALF, SlabType.BOTTOM)
               .with(WATERLOGGED,
                     fluidState.getFluid() == Fluids.WATER);
         // Clicking a top face (UP) gives BOTTOM, and clicking a bottom face (DOWN) gives TOP. On
         // a side face, hitY 0.7 gives TOP and 0.3 gives BOTTOM. Exactly 0.5 gives BOTTOM, because
         // the test is strictly greater than.
         Direction facing = context.getFace();
         return facing != Direction.DOWN
               && (facing == Direction.UP
                     || !(context.getHitY() > 0.5D)) ? state
                     : state.with(HALF, SlabType.TOP);
      }
   }

   @Override
   public int getQuantityDropped(BlockState state, Random random) {
      // A double slab drops two, and each single form drops one.
      return state.get(HALF) == SlabType.DOUBLE ? 2 : 1;
   }

   @Override
   public boolean isOccluding(BlockState state) {
      // Only the DOUBLE form fills the whole cube, so only it occludes.
      return state.get(HALF) == SlabType.DOUBLE;
   }

   @Override
   public boolean isReplaceable(BlockState state,
         BlockItemUseContext context) {
      ItemStack stack = context.getItem();
      SlabType half = state.get(HALF);
      // Merging is allowed only into a single slab, and only while holding this block's own item.
      if (half != SlabType.DOUBLE
            && stack.getItem() == asItem()) {
         // When the click hits this slab itself, it merges only if aimed at the empty half. A
         // BOTTOM slab takes its top face or a side hit above 0.5, for example 0.7 merges but 0.3
         // does not. A TOP slab takes its bottom face or a side hit at or below 0.5. Placement
         // that lands here from an adjacent click always merges.
         if (context.replacingClickedOnBlock()) {
            boolean isUpperHalf = context.getHitY() > 0.5D;
            Direction facing = context.getFace();
            return half == SlabType.BOTTOM
                  ? facing == Direction.UP
                        || isUpperHalf && facing.getAxis().isHorizontal()
                  : facing == Direction.DOWN
                        || !isUpperHalf && facing.getAxis().isHorizontal();
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public Fluid onBlockStateChange(WorldAccess world, BlockPos pos,
         BlockState state) {
      // Draining clears WATERLOGGED and reports water as the fluid taken; a dry slab is left as is
      // and gives EMPTY.
      if (state.get(WATERLOGGED)) {
         world.setBlockState(pos, state.with(WATERLOGGED, false), 3);
         return Fluids.WATER;
      } else {
         return Fluids.EMPTY;
      }
   }

   @Override
   public FluidState getFluidState(BlockState state) {
      if (state.get(WATERLOGGED)) {
         return Fluids.WATER.getStillFluidState(false);
      } else {
         return super.getFluidState(state);
      }
   }

   @Override
   public boolean canFillWith(BlockReader world, BlockPos pos, BlockState state, Fluid fluid) {
      // A DOUBLE slab or an already-wet slab refuses fluid, and any fluid other than water is
      // refused too.
      return state.get(HALF) != SlabType.DOUBLE
            && !state.get(WATERLOGGED) && fluid == Fluids.WATER;
   }

   @Override
   public boolean tryFillWithFluid(WorldAccess world, BlockPos pos, BlockState state,
         FluidState fluidState) {
      if (state.get(HALF) != SlabType.DOUBLE
            && !state.get(WATERLOGGED)
            && fluidState.getFluid() == Fluids.WATER) {
         // The state is changed only off the client, but true is returned on both sides.
         if (!world.isClientSide()) {
            world.setBlockState(pos, state.with(WATERLOGGED, true), 3);
            world.getFluidTickScheduler().scheduleTick(pos, fluidState.getFluid(), fluidState.getFluid().getTickRate(world));
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public BlockState updateShape(BlockState state, Direction facing, BlockState facingState,
         WorldAccess world, BlockPos pos, BlockPos facingPos) {
      // While wet, every neighbour change schedules a water tick so the fluid can react.
      if (state.get(WATERLOGGED)) {
         world.getFluidTickScheduler().scheduleTick(pos, Fluids.WATER,
               Fluids.WATER.getTickRate(world));
      }

      return super.updateShape(state, facing, facingState, world, pos, facingPos);
   }

   @Override
   public boolean canPathThrough(BlockState state, BlockReader world, BlockPos pos, PathType pathType) {
      // Land paths pass only through bottom slabs. Water paths depend only on whether the fluid at
      // pos is tagged water. Air and any other type never pass.
      switch (pathType) {
      case LAND:
         return state.get(HALF) == SlabType.BOTTOM;
      case WATER:
         return world.getFluidState(pos).isIn(FluidTags.WATER);
      case AIR:
         return false;
      default:
         return false;
      }
   }
}
