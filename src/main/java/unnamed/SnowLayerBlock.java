/*
 * A stackable layer block whose LAYERS count starts at 1 and is capped at 8 by placement. The
 * outline comes from SHAPES at the layer count, and collision comes from one index lower. Placing
 * the block's own item onto it adds a layer through isReplaceable and getStateForPlacement.
 * updateShape turns the block into air when state.isValidPosition fails. Harvesting spawns drops
 * itself while getItemDropped returns AIR, and random ticks with block light above 11 remove it.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public class SnowLayerBlock extends Block {

   public static final IntegerProperty LAYERS = BlockStateProperties.LAYERS;
   /**
    * Index n is n layers, 2n sixteenths high. Index 0 is empty, so SHAPES[layers - 1] gives no
    * collision for a single layer.
    */
   protected static final VoxelShape[] SHAPES = new VoxelShape[] {
         VoxelShapes.empty(), Block.box(0.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D),
         Block.box(0.0D, 0.0D, 0.0D, 16.0D, 4.0D, 16.0D),
         Block.box(0.0D, 0.0D, 0.0D, 16.0D, 6.0D, 16.0D),
         Block.box(0.0D, 0.0D, 0.0D, 16.0D, 8.0D, 16.0D),
         Block.box(0.0D, 0.0D, 0.0D, 16.0D, 10.0D, 16.0D),
         Block.box(0.0D, 0.0D, 0.0D, 16.0D, 12.0D, 16.0D),
         Block.box(0.0D, 0.0D, 0.0D, 16.0D, 14.0D, 16.0D),
         Block.box(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D)};

   protected SnowLayerBlock(Block.Properties properties) {
      super(properties);
      setDefaultState(stateContainer.getBaseState().with(LAYERS, 1));
   }

   @Override
   public boolean canPathThrough(BlockState state, BlockReader world, BlockPos pos, PathType pathType) {
      switch (pathType) {
      case LAND:
         // Land paths pass through up to 4 layers, which is a height of 8 sixteenths or less.
         return state.get(LAYERS) < 5;
      case WATER:
         return false;
      case AIR:
         return false;
      default:
         return false;
      }
   }

   @Override
   public boolean isOccluding(BlockState state) {
      // Only a full 8-layer stack occludes.
      return state.get(LAYERS) == 8;
   }

   @Override
   public PushReaction getBlockFaceShape(BlockReader world, BlockState state, BlockPos pos, Direction face) {
      // Only the bottom face is solid, whatever the layer count.
      return face == Direction.DOWN ? PushReaction.SOLID
            : PushReaction.UNDEFINED;
   }

   @Override
   public VoxelShape getShape(BlockState state, BlockReader world, BlockPos pos) {
      // For example, 3 layers gives a box 6 sixteenths high.
      return SHAPES[state.get(LAYERS)];
   }

   /**
    * For example, 1 layer collides with the empty shape, so entities pass through it, and 8 layers
    * collides at 14 sixteenths.
    */
   @Override
   public VoxelShape getCollisionShape(BlockState state, BlockReader world,
         BlockPos pos) {
      // collision is one layer lower than the visible shape
      return SHAPES[state.get(LAYERS) - 1];
   }

   @Override
   public boolean canSurvive(BlockState state, WorldReader world, BlockPos pos) {
      BlockState below = world.getBlockState(pos.down());
      Block belowBlock = below.getBlock();
      // The block never survives on ice, packed ice or barrier. Otherwise it needs a solid top
      // face below, leaves below, or a full 8-layer stack of this same block below.
      if (belowBlock != Blocks.ICE && belowBlock != Blocks.PACKED_ICE && belowBlock != Blocks.BARRIER) {
         PushReaction belowFace = below.getBlockFaceShape(world, pos.down(), Direction.UP);
         return belowFace == PushReaction.SOLID || below.isIn(BlockTags.LEAVES)
               || belowBlock == this && below.get(LAYERS) == 8;
      } else {
         return false;
      }
   }

   @Override
   public BlockState updateShape(BlockState state, Direction facing, BlockState facingState,
         WorldAccess world, BlockPos pos, BlockPos facingPos) {
      // When the check fails, the block is replaced by air directly, with no drop made here.
      if (!state.isValidPosition(world, pos)) {
         return Blocks.AIR.getDefaultState();
      } else {
         return super.updateShape(state, facing, facingState, world, pos, facingPos);
      }
   }

   @Override
   public void harvestBlock(World world, PlayerEntity player,
         BlockPos pos, BlockState state, @Nullable TileEntity blockEntity, ItemStack stack) {
      Integer layers = state.get(LAYERS);
      // With silk touch, 8 layers gives one snow block, and fewer layers give one silk-touch drop
      // per layer, so 3 layers spawns 3 stacks. Without silk touch, one snowball stack is spawned,
      // sized to the layer count.
      if (canDropWithSilkTouch() && EnchantmentHelper.getEnchantmentLevel(Enchantments.SILK_TOUCH, stack) > 0) {
         if (layers == 8) {
            spawnAsEntity(world, pos, new ItemStack(Blocks.SNOW_BLOCK));
         } else {
            for (int i = 0; i < layers; ++i) {
               spawnAsEntity(world, pos, getSilkTouchDrop(state));
            }
         }
      } else {
         spawnAsEntity(world, pos, new ItemStack(Items.SNOWBALL, layers));
      }

      // Because drops are spawned above, this method also removes the block and records the stat
      // and exhaustion itself.
      world.removeBlock(pos);
      player.addStat(Stats.BLOCK_MINED.get(this));
      player.addExhaustion(0.005F);
   }

   @Override
   public ItemProvider getItemDropped(BlockState state, World world,
         BlockPos pos, int fortune) {
      // Returning AIR means the generic drop path yields nothing; the real drops come from
      // harvestBlock.
      return Items.AIR;
   }

   @Override
   public void randomTick(BlockState state, World world, BlockPos pos,
         Random random) {
      // Only block light is checked, so 12 removes the block and 11 leaves it.
      if (world.getLightFor(LightType.BLOCK, pos) > 11) {
         state.dropBlockAsItem(world, pos, 0);
         world.removeBlock(pos);
      }

   }

   @Override
   public boolean isReplaceable(BlockState state,
         BlockItemUseContext context) {
      int layers = state.get(LAYERS);
      // With its own item and fewer than 8 layers, a direct click merges only on the top face, and
      // any other placement that lands here merges. Any other item can replace only a single
      // layer.
      if (context.getItem().getItem() == asItem() && layers < 8) {
         if (context.replacingClickedOnBlock()) {
            return context.getFace() == Direction.UP;
         } else {
            return true;
         }
      } else {
         return layers == 1;
      }
   }

   @Override
   @Nullable
   public BlockState getStateForPlacement(BlockItemUseContext context) {
      BlockState existingState = context.getWorld().getBlockState(context.getPos());
      if (existingState.getBlock() == this) {
         int layers = existingState.get(LAYERS);
         // For example, 7 layers becomes 8, and 8 stays at 8.
         return existingState.with(LAYERS, Math.min(8, layers + 1));
      } else {
         return super.getStateForPlacement(context);
      }
   }

   @Override
   protected void fillStateContainer(
         StateContainer.Builder<Block, BlockState> builder) {
      builder.add(LAYERS);
   }

   @Override
   protected boolean canDropWithSilkTouch() {
      return true;
   }
}
