/*
 * Block that stands in for a position whose content is in motion during a piston move. Drops and
 * collision come from the MovingPiece tile entity at its position, which PistonBase attaches with
 * setTileEntity right after setting this block. Replacing it with another block finishes the
 * pending move through that tile entity and skips the normal removal path. The block has no
 * outline, no pick item and no drops of its own. A leftover instance without a tile entity is
 * cleared when a player uses it on the server.
 */
package unnamed;

import javax.annotation.Nullable;

public class PistonMoving
extends BlockContainer {
    /**
     * Both properties are the head's own property objects, so PistonBase sets facing and type here
     * with the same values it gives a head.
     */
    public static final DirectionProperty facing         = PistonHead.FACING;
    public static final EnumProperty<PistonType> type    = PistonHead.type;

    public PistonMoving(Block.Properties properties){
        super(properties);
        this.setDefaultState(this.stateContainer.getBaseState()
                                                                                            .with(facing, Direction.NORTH)
                                                            .with(type, PistonType.DEFAULT));
    }

    @Override
    @Nullable
    public TileEntity createTileEntity(BlockGetter blockGetter){
        // No tile entity is made here; PistonBase attaches the MovingPiece itself through
        // setTileEntity after placing this block.
        return null;
    }

    /**
     * Factory PistonBase uses for each moving position: the state being carried, the push
     * direction, whether it extends, and isSource, which PistonBase sets true for its own base or
     * head and false for pushed blocks.
     */
    public static TileEntity createMovingPiece(BlockState blockState, Direction direction,
                                               boolean extending, boolean isSource){
        return new MovingPiece(blockState, direction, extending, isSource);
    }

    @Override
    public void onReplaced(BlockState blockState, World world, BlockPos blockPos, BlockState newState, boolean isMoving){
        // A change that keeps this block and only alters its state must not end the move.
        if(blockState.getBlock() == newState.getBlock()){return;}
        TileEntity tileEntity = world.getTileEntity(blockPos);
        // With a moving piece present, finishMove handles the position and super is skipped; super
        // runs only when no piece exists.
        if(tileEntity instanceof MovingPiece){
            ((MovingPiece)tileEntity).finishMove();
            return;
        }
        super.onReplaced(blockState, world, blockPos, newState, isMoving);
    }

    @Override
    public void removeHead(IWorld world, BlockPos blockPos, BlockState blockState){
        // Looks behind the facing, where the piston base sits; the block there is removed only if
        // it is an extended PistonBase.
        BlockPos basePos = blockPos.offset(blockState.get(facing).getOpposite());
        BlockState baseState = world.getBlockState(basePos);
        if((baseState.getBlock() instanceof PistonBase) && baseState.get(PistonBase.powered)){
            world.removeBlock(basePos);
        }
    }

    @Override
    public boolean isFullCube(BlockState blockState){
        return false;
    }

    @Override
    public boolean isOpaqueCube(BlockState blockState){
        return false;
    }

    @Override
    public boolean onBlockActivated(BlockState blockState, World world,
                     BlockPos blockPos, PlayerEntity playerEntity,
                     Hand hand, Direction direction,
                     float hitX, float hitY, float hitZ)
    {
        // Applies only on the server and only when no tile entity is present, so an instance with
        // nothing to move is cleared by using it.
        if(!world.isRemote && world.getTileEntity(blockPos) == null){
            world.removeBlock(blockPos);
            return true;
        }
        return false;
    }

    @Override
    public IItemProvider getItemDropped(BlockState blockState, World world,
                                        BlockPos blockPos, int fortune)
    {
        // The block itself drops nothing; any drop comes from dropBlockAsItemWithChance below.
        return Items.AIR;
    }

    @Override
    public void dropBlockAsItemWithChance(BlockState blockState, World world, BlockPos blockPos, float chance, int fortune){
        if(world.isRemote){return;}
        MovingPiece movingPiece = this.getMovingPiece(world, blockPos);
        // Without a moving piece at the position there is nothing to drop.
        if(movingPiece == null){return;}
        // drops come from the block being moved
        blockState = movingPiece.getMovedState();
        // Fortune is always passed as 0, whatever value the caller gave.
        blockState.dropBlockAsItem(world, blockPos, 0);
    }

    @Override
    public VoxelShape getShape(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos){
        return VoxelShapes.empty();
    }

    @Override
    public VoxelShape getCollisionShape(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos){
        // Collision is delegated to the moving piece at this position, and is empty when there is
        // none.
        MovingPiece movingPiece = this.getMovingPiece(blockGetter, blockPos);
        if(movingPiece != null){
            return movingPiece.getCollisionShape(blockGetter, blockPos);
        }
        return VoxelShapes.empty();
    }

    /**
     * Null when the position has no tile entity or one of another type.
     */
    @Nullable
    private MovingPiece getMovingPiece(BlockGetter blockGetter, BlockPos blockPos){
        TileEntity tileEntity = blockGetter.getTileEntity(blockPos);
        return tileEntity instanceof MovingPiece
                ? (MovingPiece)tileEntity
                : null;
    }

    @Override
    public ItemStack getPickBlock(BlockGetter blockGetter, BlockPos blockPos, BlockState blockState){
        return ItemStack.EMPTY;
    }

    @Override
    public BlockState rotate(BlockState blockState, Rotation rotation){
        return blockState.with(facing, rotation.rotate((Direction)blockState.get(facing)));
    }

    @Override
    public BlockState mirror(BlockState blockState, Mirror mirror){
        // Mirroring is turned into the rotation that maps the current facing, so it reuses rotate.
        return blockState.rotate(mirror.toRotation(blockState.get(facing)));
    }

    @Override
    protected void fillStateContainer(StateContainer.Builder<Block, BlockState> builder){
        builder.add(facing, type);
    }

    @Override
    public BlockFaceShape getBlockFaceShape(BlockGetter blockGetter, BlockState blockState,
                                            BlockPos blockPos, Direction direction)
    {
        return BlockFaceShape.UNDEFINED;
    }

    @Override
    public boolean canPathThrough(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, PathComputationType pathComputationType){
        return false;
    }
}
