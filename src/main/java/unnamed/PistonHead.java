/*
 * Piston head block: the plate and arm standing in front of an extended base. Its shape joins a
 * 4-pixel plate on the facing side with an arm that reaches 4 pixels into the block behind, or
 * stops at the block edge when SHORT is set. It survives only with a piston, sticky piston or
 * moving piston behind it, and forwards neighbour changes to that block. Breaking the head in
 * creative mode removes the base behind it, and replacing the head breaks an extended base behind
 * it with a drop.
 */
package unnamed;

import java.util.Random;

public class PistonHead
extends FacingBlockBase{
    public static final EnumProperty<PistonType> type = BlockStateProperties.PISTON_TYPE;
    /**
     * When set, the arm is shortened so it does not reach into the block behind.
     */
    public static final BooleanProperty SHORT = BlockStateProperties.SHORT;

    /**
     * Plates are the 4-pixel slab on the facing side; for example, facing east spans x 12 to 16.
     */
    protected static final VoxelShape eastShape  = Block.makeCuboidShape(12.0d,  0.0d,  0.0d, 16.0d, 16.0d, 16.0d);
    protected static final VoxelShape westShape  = Block.makeCuboidShape(0.0d,   0.0d,  0.0d,  4.0d, 16.0d, 16.0d);
    protected static final VoxelShape southShape = Block.makeCuboidShape(0.0d,   0.0d, 12.0d, 16.0d, 16.0d, 16.0d);
    protected static final VoxelShape northShape = Block.makeCuboidShape(0.0d,   0.0d,  0.0d, 16.0d, 16.0d,  4.0d);
    protected static final VoxelShape upShape    = Block.makeCuboidShape(0.0d,  12.0d,  0.0d, 16.0d, 16.0d, 16.0d);
    protected static final VoxelShape downShape  = Block.makeCuboidShape(0.0d,   0.0d,  0.0d, 16.0d,  4.0d, 16.0d);
    /**
     * Full arms reach 4 pixels past the block into the base behind, for example y -4 to 12 when
     * facing up; the short variants stop at the block edge.
     */
    protected static final VoxelShape upArm         = Block.makeCuboidShape(6.0d, -4.0d,  6.0d, 10.0d, 12.0d, 10.0d);
    protected static final VoxelShape downArm       = Block.makeCuboidShape(6.0d,  4.0d,  6.0d, 10.0d, 20.0d, 10.0d);
    protected static final VoxelShape southArm      = Block.makeCuboidShape(6.0d,  6.0d, -4.0d, 10.0d, 10.0d, 12.0d);
    protected static final VoxelShape northArm      = Block.makeCuboidShape(6.0d,  6.0d,  4.0d, 10.0d, 10.0d, 20.0d);
    protected static final VoxelShape eastArm       = Block.makeCuboidShape(-4.0d, 6.0d,  6.0d, 12.0d, 10.0d, 10.0d);
    protected static final VoxelShape westArm       = Block.makeCuboidShape( 4.0d, 6.0d,  6.0d, 20.0d, 10.0d, 10.0d);
    protected static final VoxelShape upArmShort    = Block.makeCuboidShape(6.0d, 0.0d,  6.0d, 10.0d, 12.0d, 10.0d);
    protected static final VoxelShape downArmShort  = Block.makeCuboidShape(6.0d, 4.0d,  6.0d, 10.0d, 16.0d, 10.0d);
    protected static final VoxelShape southArmShort = Block.makeCuboidShape(6.0d, 6.0d, 0.0d, 10.0d, 10.0d, 12.0d);
    protected static final VoxelShape northArmShort = Block.makeCuboidShape(6.0d, 6.0d, 4.0d, 10.0d, 10.0d, 16.0d);
    protected static final VoxelShape eastArmShort  = Block.makeCuboidShape(0.0d,  6.0d, 6.0d, 12.0d, 10.0d, 10.0d);
    protected static final VoxelShape westArmShort  = Block.makeCuboidShape(4.0d,  6.0d, 6.0d, 16.0d, 10.0d, 10.0d);

    public PistonHead(Block.Properties properties){
        super(properties);
        this.setDefaultState(this.stateContainer.getBaseState()
                                                                                            .with(FACING, Direction.NORTH)
                                                                                            .with(type, PistonType.DEFAULT)
                                                                                            .with(SHORT, false));
    }

    private VoxelShape getBaseShape(BlockState blockState){
        // The switch falls through to downShape for DOWN.
        switch((Direction)blockState.get(FACING)){
            case UP:{
                return upShape;
            }
            case NORTH:{
                return northShape;
            }
            case SOUTH:{
                return southShape;
            }
            case WEST:{
                return westShape;
            }
            case EAST:{
                return eastShape;
            }
        }
        return downShape;
    }

    @Override
    public VoxelShape getShape(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos){
        return VoxelShapes.or(this.getBaseShape(blockState), this.getArmShape(blockState));
    }

    private VoxelShape getArmShape(BlockState blockState){
        boolean isShort = blockState.get(SHORT);
        // The switch falls through to the down arms for DOWN, picking the short one when SHORT is
        // set.
        switch((Direction)blockState.get(FACING)){
            case UP:{
                return isShort ? upArmShort : upArm;
            }
            case NORTH:{
                return isShort ? northArmShort : northArm;
            }
            case SOUTH:{
                return isShort ? southArmShort : southArm;
            }
            case WEST:{
                return isShort ? westArmShort : westArm;
            }
            case EAST:{
                return isShort ? eastArmShort : eastArm;
            }
        }
        return isShort ? downArmShort : downArm;
    }

    @Override
    public boolean isTopSolid(BlockState blockState){
        // Only a head facing up has a solid top, its plate.
        return blockState.get(FACING) == Direction.UP;
    }

    @Override
    public void onBlockHarvested(World world, BlockPos blockPos, BlockState blockState, PlayerEntity playerEntity){
        // On the server in creative mode, breaking the head also removes a piston or sticky piston
        // behind it.
        if(!world.isRemote && playerEntity.abilities.isCreativeMode){
            BlockPos basePos = blockPos.offset(blockState.get(FACING).getOpposite());
            Block block = world.getBlockState(basePos).getBlock();
            if(block == Blocks.PISTON || block == Blocks.STICKY_PISTON){
                world.removeBlock(basePos);
            }
        }
        super.onBlockHarvested(world, blockPos, blockState, playerEntity);
    }

    @Override
    public void onReplaced(BlockState blockState, World world, BlockPos blockPos,
                           BlockState newState, boolean isMoving)
    {
        // A state change that keeps the head block does nothing.
        if(blockState.getBlock() == newState.getBlock()){return;}
        super.onReplaced(blockState, world, blockPos, newState, isMoving);
        Direction direction = ((Direction)blockState.get(FACING)).getOpposite();
        blockPos = blockPos.offset(direction);
        BlockState baseState = world.getBlockState(blockPos);
        // Only a powered piston or sticky piston behind is dropped as an item and removed.
        if(!(baseState.getBlock() == Blocks.PISTON || baseState.getBlock() == Blocks.STICKY_PISTON) ||
           !baseState.get(PistonBase.powered)){return;}
        baseState.dropBlockAsItem(world, blockPos, 0);
        world.removeBlock(blockPos);

    }

    @Override
    public boolean isOpaqueCube(BlockState blockState){
        return false;
    }

    @Override
    public int getItemCount(BlockState blockState, Random random){
        // The head drops no items itself.
        return 0;
    }

    @Override
    public BlockState updateShape(BlockState blockState, Direction direction, BlockState facingState,
                                  IWorld world, BlockPos blockPos, BlockPos facingPos)
    {
        // Re-checked only when the update comes from behind, the side opposite the facing; a head
        // left without a valid base turns into air.
        if(direction.getOpposite() == blockState.get(FACING) &&
           !blockState.isValidPosition(world, blockPos))
        {
            return Blocks.AIR.getDefaultState();
        }
        return super.updateShape(blockState, direction, facingState, world, blockPos, facingPos);
    }

    @Override
    public boolean canSurvive(BlockState blockState, IWorldReader worldReader, BlockPos blockPos){
        // Reads the block behind the head, opposite its facing.
        Block block = worldReader.getBlockState(blockPos.offset(((Direction)blockState.get(FACING)).getOpposite())).getBlock();
        return block == Blocks.PISTON || block == Blocks.STICKY_PISTON || block == Blocks.MOVING_PISTON;
    }

    @Override
    public void neighborChanged(BlockState blockState, World world, BlockPos blockPos, Block block, BlockPos fromPos){
        // Does nothing when the base is gone; otherwise forwards the change to the base, whose
        // neighborChanged re-checks power.
        if(!blockState.isValidPosition((IWorldReader)world, blockPos)){return;}
        BlockPos basePos = blockPos.offset(blockState.get(FACING).getOpposite());
        world.getBlockState(basePos).neighborChanged(world, basePos, block, fromPos);
    }

    @Override
    public ItemStack getPickBlock(BlockGetter blockGetter, BlockPos blockPos, BlockState blockState){
        // Picking gives a sticky or plain piston item, matching the head type.
        return new ItemStack(blockState.get(type) == PistonType.STICKY ? Blocks.STICKY_PISTON : Blocks.PISTON);
    }

    @Override
    public BlockState rotate(BlockState blockState, Rotation rotation){
        return blockState.with(FACING, rotation.rotate((Direction)blockState.get(FACING)));
    }

    @Override
    public BlockState mirror(BlockState blockState, Mirror mirror){
        return blockState.rotate(mirror.toRotation((Direction)blockState.get(FACING)));
    }

    @Override
    protected void fillStateContainer(StateContainer.Builder<Block, BlockState> builder){
        builder.add(FACING, type, SHORT);
    }

    @Override
    public BlockFaceShape getBlockFaceShape(BlockGetter blockGetter, BlockState blockState, BlockPos blockPos, Direction direction){
        // Only the plate face, on the facing side, is solid.
        if(direction == blockState.get(FACING)){
            return BlockFaceShape.SOLID;
        }
        return BlockFaceShape.UNDEFINED;
    }
}
