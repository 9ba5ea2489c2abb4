/*
 * Piston base block whose powered property marks it as extended. Placement, addition and neighbour
 * changes run checkForMove on the server, which compares input from isPowered with the powered
 * state and queues a block event: 0 extends, 1 retracts and pulls when sticky, 2 retracts without
 * pulling. eventReceived re-checks power on the server, then either calls doMove to push blocks
 * and place a moving head in front, or turns the base into a moving piston and, for a sticky base
 * on event 1, calls doMove to pull. doMove takes the positions to move and destroy from
 * PistonStructureHelper, while canPush holds per-block rules on what may be moved.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

public class PistonBase extends FacingBlockBase {
    /**
     * True while extended, with a head or moving head standing in front.
     */
    public static final BooleanProperty powered              = BlockStateProperties.POWERED;

    /**
     * Extended shapes are the full block cut by 4 pixels on the facing side, where the head sits;
     * for example, facing east keeps x from 0 to 12.
     */
    protected static final VoxelShape eastShape    = Block.makeCuboidShape(0.0d, 0.0d,  0.0d, 12.0d, 16.0d, 16.0d);
    protected static final VoxelShape westShape    = Block.makeCuboidShape(4.0d, 0.0d,  0.0d, 16.0d, 16.0d, 16.0d);
    protected static final VoxelShape southShape   = Block.makeCuboidShape(0.0d, 0.0d,  0.0d, 16.0d, 16.0d, 12.0d);
    protected static final VoxelShape northShape   = Block.makeCuboidShape(0.0d, 0.0d,  4.0d, 16.0d, 16.0d, 16.0d);
    protected static final VoxelShape upShape      = Block.makeCuboidShape(0.0d, 0.0d,  0.0d, 16.0d, 12.0d, 16.0d);
    protected static final VoxelShape downShape    = Block.makeCuboidShape(0.0d, 4.0d,  0.0d, 16.0d, 16.0d, 16.0d);

    /**
     * Decides the head type and whether event 1 pulls the block in front back.
     */
    private final boolean sticky;

    public PistonBase(boolean sticky, Block.Properties properties){
        super(properties);
        this.setDefaultState(this.stateContainer.getBaseState()
                                                                                            .with(FACING, Direction.NORTH)
                                                                                            .with(powered, false));
        this.sticky = sticky;
    }

    @Override
    public boolean isNotExtended(BlockState blockState){
        // Not extended exactly when the powered property is false.
        return !blockState.get(powered);
    }

    @Override
    public VoxelShape getShape(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos){
        // Extended bases use a shortened shape; the switch falls through to upShape for UP.
        if(blockState.get(powered)){
            switch((Direction)blockState.get(FACING)){
                case DOWN:{
                    return downShape;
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
            return upShape;
        }
        return VoxelShapes.fullCube();
    }

    @Override
    public boolean isTopSolid(BlockState blockState){
        // The top face is full when retracted, or when extended downward, since the cut side is
        // then the bottom.
        return !blockState.get(powered) ||
               blockState.get(FACING) == Direction.DOWN;
    }

    @Override
    public void onBlockPlacedBy(World world, BlockPos blockPos,
                                BlockState blockState, LivingEntity livingEntity,
                                ItemStack itemStack)
    {
        if(!world.isRemote){
            this.checkForMove(world, blockPos, blockState);
        }
    }

    @Override
    public void neighborChanged(BlockState blockState, World world, BlockPos blockPos, Block block, BlockPos fromPos){
        if(world.isRemote){return;}
        this.checkForMove(world, blockPos, blockState);
    }

    @Override
    public void onBlockAdded(BlockState blockState, World world,
                             BlockPos blockPos, BlockState oldState)
    {
        // Returns for state changes that keep this block, such as the powered toggle in
        // eventReceived, so those do not start another check here.
        if(oldState.getBlock() == blockState.getBlock()){return;}
        // Also skipped on the client and when a tile entity already sits at this position.
        if(world.isRemote || world.getTileEntity(blockPos) != null){return;}
        this.checkForMove(world, blockPos, blockState);
    }

    @Override
    public BlockState getStateForPlacement(BlockItemUseContext blockItemUseContext){
        // The front faces the placer, opposite the direction they look in most.
        return this.getDefaultState()
                                            .with(FACING, blockItemUseContext.getNearestLookingDirection().getOpposite())
                                            .with(powered, false);
    }


    private void checkForMove(World world, BlockPos blockPos, BlockState blockState){
        Direction direction = (Direction)blockState.get(FACING);
        boolean shouldExtend = this.isPowered(world, blockPos, direction);
        // Extension is queued only when the structure helper reports the push can move; the event
        // parameter carries the facing index.
        if(shouldExtend && !blockState.get(powered)){
            if(new PistonStructureHelper(world, blockPos, direction, true).canMove()){
                world.addBlockEvent(blockPos, this, 0, direction.getIndex());
            }
        }
        else if(!shouldExtend && blockState.get(powered)){
            // Two blocks ahead is where a block pushed by the head is still travelling while an
            // extension runs.
            BlockPos aheadPos = blockPos.offset(direction, 2);
            BlockState aheadState = world.getBlockState(aheadPos);
            // Default retraction is event 1, which pulls when the piston is sticky.
            int eventId = 1;
            if(aheadState.getBlock() == Blocks.MOVING_PISTON
               && aheadState.get(FACING) == direction)
            {
                TileEntity tileEntity = world.getTileEntity(aheadPos);
                if(tileEntity instanceof MovingPiece){
                    MovingPiece movingPiece = (MovingPiece)tileEntity;
                    // the extension has not finished yet, so retract without pulling
                    if(movingPiece.isExtending() && (movingPiece.getProgress(0.0f) < 0.5f 
                                             || world.getGameTime() == movingPiece.getLastTick() 
                                             || ((ServerWorld)world).isInsideTick()))
                    {
                        // For example, at progress 0.3, below 0.5, the piece is finished in place
                        // by event 2 instead of being pulled back.
                        eventId = 2;
                    }
                }
            }
            world.addBlockEvent(blockPos, this, eventId, direction.getIndex());
        }
    }

    /**
     * Power counts from any neighbour except the one in front, from the piston's own position read
     * downward, or from any neighbour of the block above except the piston below it.
     */
    private boolean isPowered(World world, BlockPos blockPos, Direction direction){
        for(Direction side : Direction.values()){
            // The front side is skipped; the head or pushed block sits there.
            if(side == direction || !world.isSidePowered(blockPos.offset(side), side)){continue;}
            return true;
        }
        if(world.isSidePowered(blockPos, Direction.DOWN)){
            return true;
        }
        // also accept power reaching the block above
        BlockPos abovePos = blockPos.up();
        for(Direction side : Direction.values()){
            // DOWN is skipped because, seen from the block above, that neighbour is the piston
            // itself.
            if(side == Direction.DOWN || !world.isSidePowered(abovePos.offset(side), side)){continue;}
            return true;
        }
        return false;
    }

    // id 0 extends, 1 retracts (pulling when sticky), 2 retracts without pulling
    @Override
    public boolean eventReceived(BlockState blockState, World world, BlockPos blockPos, int id, int param){
        // The server reads power again because it may have changed since the event was queued; the
        // client acts on the event id alone.
        Direction direction = (Direction)blockState.get(FACING);
        if(!world.isRemote){
            boolean shouldExtend = this.isPowered(world, blockPos, direction);
            // Powered again before a retraction ran: the base stays extended and the event is
            // cancelled.
            if(shouldExtend && id == 1){
                world.setBlockState(blockPos, blockState.with(powered, true), 2);
                return false;
            }
            // Unpowered again before the extension ran: the event is cancelled.
            if(!shouldExtend && id == 0){
                return false;
            }
        }
        if(id == 0){
            // doMove runs its own structure check; if the blocks can no longer move, nothing
            // changes and the event fails.
            if(!this.doMove(world, blockPos, direction, true)){return false;}
            world.setBlockState(blockPos, blockState.with(powered, true), 3);
            // The extension sound pitch lies between 0.6 and 0.85.
            world.playSound(null, blockPos, SoundEvents.BLOCK_PISTON_EXTEND, SoundCategory.BLOCKS, 0.5f, world.rand.nextFloat() * 0.25f + 0.6f);
        }
        else if(id == 1 || id == 2){
            // Any moving piece in front is finished before the base itself is replaced.
            TileEntity frontTileEntity = world.getTileEntity(blockPos.offset(direction));
            if(frontTileEntity instanceof MovingPiece){
                ((MovingPiece)frontTileEntity).finishMove();
            }
            // The base becomes a moving piston, marked sticky or default to match this block.
            world.setBlockState(blockPos, Blocks.MOVING_PISTON.getDefaultState()
                                                                                       .with(PistonMoving.facing, direction)
                                                                                       .with(PistonMoving.type, this.sticky ? PistonType.STICKY : PistonType.DEFAULT), 3);
            // The tile entity carries a retracted base of this block, marked as a source; param &
            // 7 keeps the low three bits, and the facing index from checkForMove is 0 to 5, so it
            // passes unchanged.
            world.setTileEntity(blockPos, PistonMoving.createMovingPiece(this.getDefaultState()
                                                                              .with(FACING, Direction.byIndex(param & 7)), direction, false, true));
            // Only event 1 on a sticky piston pulls; every other retraction just removes what is
            // in front.
            if(this.sticky && id == 1){
                BlockPos frontPos = blockPos.offset(direction);
                // A head still in front is cleared to air before doMove pulls the blocks back
                // toward the base.
                if(world.getBlockState(frontPos).getBlock() == Blocks.PISTON_HEAD){
                    world.setBlockState(frontPos, Blocks.AIR.getDefaultState(), 21);
                }
                this.doMove(world, blockPos, direction, false);
            }
            else{
                // Event 2 finishes the piece still moving two blocks ahead instead of pulling it.
                if(id == 2){
                    BlockPos aheadPos = blockPos.offset(direction, 2);
                    TileEntity aheadTileEntity = world.getTileEntity(aheadPos);
                    if(aheadTileEntity instanceof MovingPiece){
                        ((MovingPiece)aheadTileEntity).finishMove();
                    }
                }
                // Removes the head, or whatever block now stands in front.
                world.removeBlock(blockPos.offset(direction));
            }
            // The retraction sound pitch lies between 0.6 and 0.75.
            world.playSound(null, blockPos, SoundEvents.BLOCK_PISTON_CONTRACT, SoundCategory.BLOCKS, 0.5f, world.rand.nextFloat() * 0.15f + 0.6f);
        }
        return true;
    }

    @Override
    public boolean isOpaqueCube(BlockState blockState){
        return false;
    }

    /**
     * Decides whether one block may be moved: canDestroy decides blocks that break when pushed,
     * and push-only blocks need direction to equal pistonFacing. For example, a block at y 0 with
     * direction DOWN, or on the top layer with direction UP, is refused.
     */
    public static boolean canPush(BlockState blockState, World world, BlockPos blockPos,
                                  Direction direction, boolean canDestroy, Direction pistonFacing)
    {
        Block block = blockState.getBlock();
        if(block == Blocks.OBSIDIAN){
            return false;
        }
        if(!world.getWorldBorder().contains(blockPos)){
            return false;
        }
        if(blockPos.getY() < 0 || (direction == Direction.DOWN && blockPos.getY() == 0)){
            return false;
        }
        if(blockPos.getY() > world.getHeight() - 1 || (direction == Direction.UP && blockPos.getY() == world.getHeight() - 1)){
            return false;
        }
        // Pistons can be moved only while retracted; other blocks are judged by hardness and push
        // reaction instead.
        if(block == Blocks.PISTON || block == Blocks.STICKY_PISTON){
            if(blockState.get(powered)){
                return false;
            }
        }
        else{
            if(blockState.getBlockHardness(world, blockPos) == -1.0f){
                return false;
            }
            switch(blockState.getPushReaction()){
                case BLOCK:{
                    return false;
                }
                case DESTROY:{
                    return canDestroy;
                }
                case PUSH_ONLY:{
                    return direction == pistonFacing;
                }
                // Any other push reaction falls through to the tile entity check.
                default:{
                    break;
                }
            }
        }
        // Blocks that reach this check are refused if they carry a tile entity.
        if(block.hasTileEntity()){
            return false;
        }
        return true;
    }

    /**
     * Pushes (extending) or pulls the structure for the piston at pistonPos. It drops and clears
     * destroyed blocks, places a moving piston carrying the old state at each destination, adds a
     * moving head when extending, clears positions left empty, and only then notifies neighbours.
     * Returns false only when the structure helper says nothing can move.
     */
    private boolean doMove(World world, BlockPos pistonPos, Direction direction, boolean extending){
        int index;
        BlockPos pos;
        int stateIndex;
        BlockState blockState;
        PistonStructureHelper pistonStructureHelper = new PistonStructureHelper(world, pistonPos, direction, extending);
        if(!pistonStructureHelper.canMove()){return false;}
        List<BlockPos> toMove = pistonStructureHelper.getBlocksToMove();
        // States are captured before anything changes, because destinations can be other blocks'
        // sources and get overwritten in the loop below.
        List<BlockState> movedStates = Lists.newArrayList();
        for(stateIndex = 0; stateIndex < toMove.size(); ++stateIndex){
            pos = toMove.get(stateIndex);
            movedStates.add(world.getBlockState(pos));
        }
        List<BlockPos> toDestroy = pistonStructureHelper.getBlocksToDestroy();
        // The array holds every destroyed and moved state, filled backward from the end and read
        // later by list index; for example, 2 moved and 1 destroyed gives length 3, with the
        // destroyed state in slot 2 (moved count plus its index) and the moved ones in slots 1 and 0.
        stateIndex = toMove.size() + toDestroy.size();
        BlockState[] oldStates = new BlockState[stateIndex];
        // Blocks travel with the facing when pushing and against it when pulling.
        Direction moveDirection = extending ? direction : direction.getOpposite();
        // Starts as every source position, and each destination is taken out below, so what
        // remains has been vacated. For example, extending east with blocks 1 and 2 ahead gives
        // destinations 2 and 3, removing 2, and the head position 1 is removed too, leaving
        // nothing to clear.
        Set<BlockPos> vacated = Sets.newHashSet(toMove);
        for(index = toDestroy.size() - 1; index >= 0; --index){
            pos = toDestroy.get(index);
            blockState = world.getBlockState(pos);
            // Destroyed blocks drop their items before being set to air.
            blockState.dropBlockAsItem(world, pos, 0);
            world.setBlockState(pos, Blocks.AIR.getDefaultState(), 18);
            --stateIndex;
            oldStates[stateIndex] = blockState;
        }
        for(index = toMove.size() - 1; index >= 0; --index){
            pos = toMove.get(index);
            blockState = world.getBlockState(pos);
            vacated.remove(pos = pos.offset(moveDirection));
            world.setBlockState(pos, Blocks.MOVING_PISTON.getDefaultState()
                                                             .with(FACING,    direction), 84);
            // The tile entity gets the state from the snapshot rather than the world, since an
            // earlier iteration may already have replaced this source.
            world.setTileEntity(pos, PistonMoving.createMovingPiece(movedStates.get(index),
                                                                           direction, extending, false));
            --stateIndex;
            oldStates[stateIndex] = blockState;
        }
        // The position directly in front, where the moving head goes when extending.
        pos = pistonPos.offset(direction);
        if(extending){
            PistonType pistonType = this.sticky ? PistonType.STICKY : PistonType.DEFAULT;
            blockState = Blocks.PISTON_HEAD.getDefaultState()
                                                                                 .with(PistonHead.FACING, direction)
                                                                                 .with(PistonHead.type, pistonType);
            BlockState movingState = Blocks.MOVING_PISTON.getDefaultState()
                                             .with(PistonMoving.facing,
                                                   direction)
                                             .with(PistonMoving.type, this.sticky ? PistonType.STICKY : PistonType.DEFAULT);
            // Taking it out of the set keeps the air loop from clearing the moving head.
            vacated.remove(pos);
            world.setBlockState(pos, movingState, 4);
            world.setTileEntity(pos, PistonMoving.createMovingPiece(blockState, direction, true, true));
        }
        // positions left behind by the moved blocks become air
        for(BlockPos vacatedPos : vacated){
            world.setBlockState(vacatedPos, Blocks.AIR.getDefaultState(), 2);
        }
        // Neighbour updates run only after every position is placed, so notified blocks see the
        // finished layout.
        for(index = toDestroy.size() - 1; index >= 0; --index){
            blockState = oldStates[toMove.size() + index];
            BlockPos destroyedPos = toDestroy.get(index);
            blockState.updateNeighbors(world, destroyedPos, 2);
            world.notifyNeighbors(destroyedPos, blockState.getBlock());
        }
        for(index = toMove.size() - 1; index >= 0; --index){
            world.notifyNeighbors(toMove.get(index), oldStates[index].getBlock());
        }
        if(extending){
            // The new head's neighbours are told last.
            world.notifyNeighbors(pos, Blocks.PISTON_HEAD);
        }
        return true;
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
        builder.add(FACING, powered);
    }

    @Override
    public BlockFaceShape getBlockFaceShape(BlockGetter blockGetter, BlockState blockState, BlockPos blockPos, Direction direction){
        // When extended, only the back face, opposite the facing, is solid; when retracted, every
        // face is.
        if(blockState.get(FACING) != direction.getOpposite() && blockState.get(powered)){
            return BlockFaceShape.UNDEFINED;
        }
        return BlockFaceShape.SOLID;
    }

    @Override
    public int getWeakPower(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos){
        // The base gives off no weak redstone power.
        return 0;
    }

    @Override
    public boolean canPathThrough(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, PathComputationType pathComputationType){
        return false;
    }
}
