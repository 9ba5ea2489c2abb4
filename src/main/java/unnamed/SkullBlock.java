/*
 * A small floor-standing block that stores a 16-step ROTATION. The rotation is set from the
 * placer's yaw, and rotate and mirror remap it within the same 16 steps. The outline is a low
 * centred box, and the render shape is always empty.
 */
package unnamed;

public class SkullBlock extends AbstractSkullBlock {

   public static final IntegerProperty ROTATION = BlockStateProperties.ROTATION;
   /**
    * The box is 8 sixteenths wide and 8 tall, centred on the floor of the block.
    */
   protected static final VoxelShape SHAPE = Block
         .box(4.0D, 0.0D, 4.0D, 12.0D, 8.0D, 12.0D);

   protected SkullBlock(SkullBlock.SkullTypeHolder skullType,
         Block.Properties properties) {
      super(skullType, properties);
      setDefaultState(stateContainer.getBaseState()
            .with(ROTATION, 0));
   }

   @Override
   public VoxelShape getShape(BlockState state, BlockReader world, BlockPos pos) {
      return SHAPE;
   }

   @Override
   public VoxelShape getRenderShape(BlockState state, BlockReader world,
         BlockPos pos) {
      return VoxelShapes.empty();
   }

   /**
    * For example, yaw 90 gives 90*16/360 = 4, plus 0.5 is 4.5, floored to 4. Yaw 355 gives 15.78 +
    * 0.5, floored to 16, and & 15 wraps it to 0. Yaw -90 gives -3.5, floored to -4, and & 15 turns
    * that into 12.
    */
   @Override
   public BlockState getStateForPlacement(BlockItemUseContext context) {
      // maps the placement yaw onto one of 16 rotation steps
      return getDefaultState().with(ROTATION,
            Mth.floor(
                  (context.getPlacementYaw() * 16.0F) / 360.0F + 0.5D) & 15);
   }

   @Override
   public BlockState rotate(BlockState state, Rotation rotation) {
      return state.with(ROTATION,
            rotation.rotateIndex(state.get(ROTATION), 16));
   }

   @Override
   public BlockState mirror(BlockState state, Mirror mirror) {
      return state.with(ROTATION,
            mirror.mirrorIndex(state.get(ROTATION), 16));
   }

   @Override
   protected void fillStateContainer(
         StateContainer.Builder<Block, BlockState> builder) {
      builder.add(ROTATION);
   }

   /**
    * A marker interface with no members. The constructor takes this type, so it accepts the
    * SkullType values or any other implementation.
    */
   public interface SkullTypeHolder {
   }

   public enum SkullType implements SkullBlock.SkullTypeHolder {
      SKELETON, WITHER_SKELETON, PLAYER, ZOMBIE, CREEPER, DRAGON;
   }
}
