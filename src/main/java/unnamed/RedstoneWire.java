/*
 * Models a flat wire block that links to power components on its four horizontal sides, can step
 * up onto or down from adjacent blocks, and stores a power level that drops by one per wire step.
 * Placement and shape updates call getSide to choose each side's connection, and getShapeIndex
 * turns those connections into a bounding shape. Power changes flow from neighborChanged,
 * onBlockAdded and breakBlock into updateSurroundingWires, which runs calculatePower and then
 * notifies every position queued in the shared blocksToUpdate set. Output to other blocks comes
 * from getStrongPower and getWeakPower, and both are silenced while the power_enabled flag is
 * cleared.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public class RedstoneWire extends Block {
    /**
     * Each side property holds the value getSide chooses, NONE, SIDE or UP, where NONE means that
     * side has no connection.
     */
    public static final EnumProperty<RedstoneSide> north = BlockStateProperties.NORTH_REDSTONE;
    public static final EnumProperty<RedstoneSide> east = BlockStateProperties.EAST_REDSTONE;
    public static final EnumProperty<RedstoneSide> south = BlockStateProperties.SOUTH_REDSTONE;
    public static final EnumProperty<RedstoneSide> west = BlockStateProperties.WEST_REDSTONE;
    public static final IntegerProperty power = BlockStateProperties.POWER;
    /**
     * Maps each horizontal direction to its side property, so updateShape and notifyWireNeighbors
     * can read or write a side from a Direction; vertical directions have no entry.
     */
    public static final Map<Direction, EnumProperty<RedstoneSide>> sideProperties = Maps.newEnumMap(
            ImmutableMap.of(
                    Direction.NORTH, RedstoneWire.north, Direction.EAST, RedstoneWire.east,
                    Direction.SOUTH, RedstoneWire.south, Direction.WEST, RedstoneWire.west
            ));
    /**
     * Indexed by the 4-bit mask from getShapeIndex: bit 1 stretches the z maximum from 13 to 16,
     * bit 2 the x minimum from 3 to 0, bit 4 the z minimum from 3 to 0 and bit 8 the x maximum
     * from 13 to 16, all one unit tall. Index 0 is the unconnected 10 by 10 centre pad and index
     * 15 spans the whole block.
     */
    protected static final VoxelShape[] SHAPES = new VoxelShape[]{
            makeCuboidShape(3.0D, 0.0D, 3.0D, 13.0D, 1.0D, 13.0D),
            makeCuboidShape(3.0D, 0.0D, 3.0D, 13.0D, 1.0D, 16.0D),
            makeCuboidShape(0.0D, 0.0D, 3.0D, 13.0D, 1.0D, 13.0D),
            makeCuboidShape(0.0D, 0.0D, 3.0D, 13.0D, 1.0D, 16.0D),
            makeCuboidShape(3.0D, 0.0D, 0.0D, 13.0D, 1.0D, 13.0D),
            makeCuboidShape(3.0D, 0.0D, 0.0D, 13.0D, 1.0D, 16.0D),
            makeCuboidShape(0.0D, 0.0D, 0.0D, 13.0D, 1.0D, 13.0D),
            makeCuboidShape(0.0D, 0.0D, 0.0D, 13.0D, 1.0D, 16.0D),
            makeCuboidShape(3.0D, 0.0D, 3.0D, 16.0D, 1.0D, 13.0D),
            makeCuboidShape(3.0D, 0.0D, 3.0D, 16.0D, 1.0D, 16.0D),
            makeCuboidShape(0.0D, 0.0D, 3.0D, 16.0D, 1.0D, 13.0D),
            makeCuboidShape(0.0D, 0.0D, 3.0D, 16.0D, 1.0D, 16.0D),
            makeCuboidShape(3.0D, 0.0D, 0.0D, 16.0D, 1.0D, 13.0D),
            makeCuboidShape(3.0D, 0.0D, 0.0D, 16.0D, 1.0D, 16.0D),
            makeCuboidShape(0.0D, 0.0D, 0.0D, 16.0D, 1.0D, 13.0D),
            makeCuboidShape(0.0D, 0.0D, 0.0D, 16.0D, 1.0D, 16.0D)
    };
    /**
     * Shared by every position that uses this block instance; calculatePower clears it only around
     * its world.getRedstonePower call, so during that read wires give no power and report that
     * they cannot provide any.
     */
    private boolean power_enabled = true;
    /**
     * Positions whose neighbours need notifying, filled by calculatePower and drained by
     * updateSurroundingWires; because it is a set, a position added several times is notified
     * once.
     */
    private final Set<BlockPos> blocksToUpdate = Sets.newHashSet();

    public RedstoneWire(Block.Properties blockProperties) {
        super(blockProperties);
        // A new wire starts with no side connected and power 0; getStateForPlacement fills in the
        // sides, and power changes only on a later recalculation.
        setDefaultState(
                stateContainer.getBaseState()
                        .with(RedstoneWire.north, RedstoneSide.NONE)
                        .with(RedstoneWire.east, RedstoneSide.NONE)
                        .with(RedstoneWire.south, RedstoneSide.NONE)
                        .with(RedstoneWire.west, RedstoneSide.NONE)
                        .with(RedstoneWire.power, 0)
        );
    }

    @Override
    public VoxelShape getShape(BlockState blockState, BlockGetter blockAccess, BlockPos blockPos) {
        return SHAPES[getShapeIndex(blockState)];
    }

    // Bit mask of the connected horizontal sides; a single connection also extends to the opposite side
    private static int getShapeIndex(BlockState blockState) {
        int i = 0;
        boolean northConnected = blockState.get(RedstoneWire.north) != RedstoneSide.NONE;
        boolean eastConnected = blockState.get(RedstoneWire.east) != RedstoneSide.NONE;
        boolean southConnected = blockState.get(RedstoneWire.south) != RedstoneSide.NONE;
        boolean westConnected = blockState.get(RedstoneWire.west) != RedstoneSide.NONE;
        // Example: with only north connected, this test passes through northConnected and the south test
        // passes through its single-connection clause, so the mask holds two bits and gives a
        // straight bar across the block. With no side connected the mask is 0, the centre pad.
        if (northConnected || southConnected && !northConnected && !eastConnected && !westConnected) {
            i |= 1 << Direction.NORTH.getHorizontalIndex();
        }

        if (eastConnected || westConnected && !northConnected && !eastConnected && !southConnected) {
            i |= 1 << Direction.EAST.getHorizontalIndex();
        }

        if (southConnected || northConnected && !eastConnected && !southConnected && !westConnected) {
            i |= 1 << Direction.SOUTH.getHorizontalIndex();
        }

        if (westConnected || eastConnected && !northConnected && !southConnected && !westConnected) {
            i |= 1 << Direction.WEST.getHorizontalIndex();
        }

        return i;
    }

    @Override
    public BlockState getStateForPlacement(BlockItemUseContext blockItemUseContext) {
        BlockGetter world = blockItemUseContext.getWorld();
        BlockPos blockPos = blockItemUseContext.getPos();
        // Each side is computed on its own from the world around the placement position, and power
        // is left at the default 0.
        return this.getDefaultState()
                .with(RedstoneWire.west, this.getSide(world, blockPos, Direction.WEST))
                .with(RedstoneWire.east, this.getSide(world, blockPos, Direction.EAST))
                .with(RedstoneWire.north, this.getSide(world, blockPos, Direction.NORTH))
                .with(RedstoneWire.south, this.getSide(world, blockPos, Direction.SOUTH));
    }

    @Override
    public BlockState updateShape(BlockState blockState, Direction dir, BlockState facingBlockState, IWorld iworld, BlockPos blockPos, BlockPos facingBlockPos) {
        // The block below never affects a connection, so a change there leaves the state as it is.
        if (dir == Direction.DOWN) {
            return blockState;
        } else if (dir == Direction.UP) {
            return blockState
                    .with(RedstoneWire.west, this.getSide(iworld, blockPos, Direction.WEST))
                    .with(RedstoneWire.east, this.getSide(iworld, blockPos, Direction.EAST))
                    .with(RedstoneWire.north, this.getSide(iworld, blockPos, Direction.NORTH))
                    .with(RedstoneWire.south, this.getSide(iworld, blockPos, Direction.SOUTH));
        } else {
            // A horizontal neighbour change only re-evaluates the side that faces it.
            return blockState
                    .with(RedstoneWire.sideProperties.get(dir), this.getSide(iworld, blockPos, dir));
        }
    }

    @Override
    public void notifyWireNeighbors(BlockState blockState, IWorld iworld, BlockPos blockPos, int flags) {
        // The pooled mutable position is reused for every probe and released when the try block
        // ends, so each probe must reset it before moving.
        try (BlockPos.PooledMutableBlockPos mutablePooled = BlockPos.PooledMutableBlockPos.retain()) {
            for (Direction dir : Direction.Plane.HORIZONTAL) {
                RedstoneSide con = blockState.get(RedstoneWire.sideProperties.get(dir));
                // Only connected sides whose direct neighbour is not this wire are probed; for
                // each one, the position one step out and one down is visited, then the position
                // one step out and one up.
                if (con != RedstoneSide.NONE && iworld.getBlockState(mutablePooled.set(blockPos).move(dir)).getBlock() != this) {
                    mutablePooled.move(Direction.DOWN);
                    BlockState lowerState = iworld.getBlockState(mutablePooled);
                    // Observers are skipped. Any other block is given updateShape as if its
                    // neighbour on the opposite side had changed, and its old and new states are
                    // passed to updateDiagonalNeighbors.
                    if (lowerState.getBlock() != Blocks.OBSERVER) {
                        BlockPos lowerFacingPos = mutablePooled.offset(dir.getOpposite());
                        BlockState lowerNewState = lowerState.updateShape(dir.getOpposite(), iworld.getBlockState(lowerFacingPos), iworld, mutablePooled, lowerFacingPos);
                        updateDiagonalNeighbors(lowerState, lowerNewState, iworld, mutablePooled, flags);
                    }

                    // Reset to the start before moving, because the downward move above left the
                    // position one level low.
                    mutablePooled.set(blockPos).move(dir).move(Direction.UP);
                    BlockState upperState = iworld.getBlockState(mutablePooled);
                    if (upperState.getBlock() != Blocks.OBSERVER) {
                        BlockPos upperFacingPos = mutablePooled.offset(dir.getOpposite());
                        BlockState upperNewState = upperState.updateShape(dir.getOpposite(), iworld.getBlockState(upperFacingPos), iworld, mutablePooled, upperFacingPos);
                        updateDiagonalNeighbors(upperState, upperNewState, iworld, mutablePooled, flags);
                    }
                }
            }
        }
    }

    /**
     * When the block above is not solid and the neighbour has a solid top or is glowstone with
     * wire on top of it, the connection climbs: UP if the neighbour is a normal cube, otherwise
     * SIDE. Failing that, the side is NONE only when the neighbour cannot connect in this
     * direction and is either solid or lacks wire beneath it; every other case is SIDE.
     */
    private RedstoneSide getSide(BlockGetter world, BlockPos currentBlockPos, Direction side) {
        BlockPos sidePos = currentBlockPos.offset(side);
        BlockState sideState = world.getBlockState(sidePos);
        BlockState blockAbove = world.getBlockState(currentBlockPos.up());
        if (!blockAbove.isSolid()) {
            boolean sideTopSolid = world.getBlockState(sidePos).isTopSolid() || world.getBlockState(sidePos).getBlock() == Blocks.GLOWSTONE;
            if (sideTopSolid && isConnectable(world.getBlockState(sidePos.up()))) {
                if (sideState.isNormalCube()) {
                    return RedstoneSide.UP;
                }

                return RedstoneSide.SIDE;
            }
        }

        // Example: a non-solid neighbour that cannot connect but has wire one level below gives
        // SIDE, the downward step; a solid neighbour that cannot connect gives NONE.
        if (!canConnectTo(world.getBlockState(sidePos), side) && (sideState.isSolid() || !isConnectable(world.getBlockState(sidePos.down())))) {
            return RedstoneSide.NONE;
        }
        return RedstoneSide.SIDE;
    }

    @Override
    public boolean isNormalCube(BlockState blockState) {
        return false;
    }

    @Override
    public boolean isValidPosition(BlockState blockState, IWorldReader iWorldReader, BlockPos blockPos) {
        // Support needs a block with a solid top, or glowstone, directly below; when this fails,
        // neighborChanged drops the wire as an item and removes it.
        BlockState blockstate = iWorldReader.getBlockState(blockPos.down());
        return blockstate.isTopSolid() || blockstate.getBlock() == Blocks.GLOWSTONE;
    }

    /**
     * Copies the queue and clears it before notifying, because each notification can re-enter this
     * method through another wire's neighborChanged and refill the shared set; iterating the copy
     * keeps those additions for the nested call to handle instead of changing the set being looped
     * over.
     */
    private BlockState updateSurroundingWires(World world, BlockPos currentBlockPos, BlockState blockState) {
        blockState = calculatePower(world, currentBlockPos, currentBlockPos, blockState);
        List<BlockPos> list = Lists.newArrayList(this.blocksToUpdate);
        this.blocksToUpdate.clear();

        for (BlockPos blockpos : list) {
            world.notifyNeighborsOfStateChange(blockpos, this);
        }

        return blockState;
    }

    /**
     * Returns the state with recomputed power. The result is the direct input, read with wires
     * muted, or one less than the strongest neighbouring wire, whichever is higher; when no
     * neighbour beats the stored level, that level simply drops by one. The only caller passes one
     * position as both blockPos and currentBlockPos.
     */
    private BlockState calculatePower(World world, BlockPos blockPos, BlockPos currentBlockPos, BlockState blockState) {
        BlockState oldState = blockState;
        int oldPower = blockState.get(power);
        int newPower = 0;
        // Starts from the wire's own stored level; when the position no longer holds this block,
        // as during breakBlock, it stays 0.
        newPower = this.getMaxPower(world, currentBlockPos, newPower);
        // Wires provide no power while the input strength from other sources is read
        this.power_enabled = false;
        int inputPower = world.getRedstonePower(blockPos);
        this.power_enabled = true;

        // Direct input at least as high as the stored level replaces it.
        if (inputPower > 0 && inputPower > newPower - 1) {
            newPower = inputPower;
        }

        int wirePower = 0;

        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockPos blockPosSide = blockPos.offset(dir);
            // True when the side position differs horizontally from currentBlockPos; because both
            // arguments are the same position in the only call, it holds for every side, so each
            // adjacent wire's level feeds wirePower.
            boolean otherColumn = blockPosSide.getX() != currentBlockPos.getX() || blockPosSide.getZ() != currentBlockPos.getZ();
            if (otherColumn) {
                wirePower = this.getMaxPower(world, blockPosSide, wirePower);
            }

            // A solid side block, with nothing solid above this wire, lets power come from wire on
            // top of that side block; a non-solid side lets power come from wire one level below
            // it.
            if (world.getBlockState(blockPosSide).isSolid() && !world.getBlockState(blockPos.up()).isSolid()) {
                if (otherColumn && blockPos.getY() >= currentBlockPos.getY()) {
                    wirePower = this.getMaxPower(world, blockPosSide.up(), wirePower);
                }
            } else if (!world.getBlockState(blockPosSide).isSolid() && otherColumn && blockPos.getY() <= currentBlockPos.getY()) {
                wirePower = this.getMaxPower(world, blockPosSide.down(), wirePower);
            }
        }

        // Example: stored 0, no direct input, strongest neighbour 15 gives 14. Stored 10 with the
        // strongest neighbour at 9 gives 9, so a level that no longer has a stronger neighbour
        // decays by one on each recalculation.
        if (wirePower > newPower) {
            newPower = wirePower - 1;
        } else if (newPower > 0) {
            --newPower;
        } else {
            newPower = 0;
        }

        // Repeated after the decay step so that direct input at least as high as the final value
        // overrides it, and a source touching the wire holds it at the source's level.
        if (inputPower > newPower - 1) {
            newPower = inputPower;
        }

        if (oldPower != newPower) {
            blockState = blockState.with(RedstoneWire.power, newPower);
            // Writes only if the world still holds the state this call started from; during
            // breakBlock it holds another block, so only the queue changes.
            if (world.getBlockState(blockPos) == oldState) {
                world.setBlockState(blockPos, blockState, 2);
            }

            // The position and all six neighbours are queued, so updateSurroundingWires notifies
            // everything whose input may have changed.
            this.blocksToUpdate.add(blockPos);

            for (Direction direction1 : Direction.values()) {
                this.blocksToUpdate.add(blockPos.offset(direction1));
            }
        }

        return blockState;
    }

    /**
     * Acts only on positions holding this wire: it notifies that position's neighbours and also
     * the neighbours of each of its six neighbours.
     */
    private void updateWireNeighbors(World world, BlockPos currentBlockPos) {
        if (world.getBlockState(currentBlockPos).getBlock() != this) {
            return;
        } else {
            world.notifyNeighborsOfStateChange(currentBlockPos, this);

            for (Direction dir : Direction.values()) {
                world.notifyNeighborsOfStateChange(currentBlockPos.offset(dir), this);
            }
        }
    }

    @Override
    public void onBlockAdded(BlockState state, World newWorld, BlockPos oldBlockPos, BlockState oldState) {
        // Runs only when isRemote is false and the two states belong to different blocks, so a
        // state change within the wire block does nothing here.
        if (oldState.getBlock() != state.getBlock() && !newWorld.isRemote) {
            // Power is computed before the notifications below, so the neighbours they reach read
            // the new level.
            this.updateSurroundingWires(newWorld, oldBlockPos, state);

            for (Direction dirY : Direction.Plane.VERTICAL) {
                newWorld.notifyNeighborsOfStateChange(oldBlockPos.offset(dirY), this);
            }

            for (Direction dirX : Direction.Plane.HORIZONTAL) {
                this.updateWireNeighbors(newWorld, oldBlockPos.offset(dirX));
            }

            // Diagonal wires are refreshed above a solid side block or below a non-solid one,
            // which matches the diagonal paths calculatePower reads.
            for (Direction dirZ : Direction.Plane.HORIZONTAL) {
                BlockPos blockpos = oldBlockPos.offset(dirZ);
                if (newWorld.getBlockState(blockpos).isSolid()) {
                    this.updateWireNeighbors(newWorld, blockpos.up());
                } else {
                    this.updateWireNeighbors(newWorld, blockpos.down());
                }
            }
        }
    }

    @Override
    public void breakBlock(BlockState oldBlockState, World newWorld, BlockPos oldBlockPos, BlockState newBlockState, boolean isMoving) {
        // Runs only when isMoving is false and the block type really changes; super runs first, then,
        // when isRemote is false, the area around the removed wire is notified and recalculated.
        if (!isMoving && oldBlockState.getBlock() != newBlockState.getBlock()) {
            super.breakBlock(oldBlockState, newWorld, oldBlockPos, newBlockState, isMoving);
            if (!newWorld.isRemote) {
                for (Direction dirY2 : Direction.values()) {
                    newWorld.notifyNeighborsOfStateChange(oldBlockPos.offset(dirY2), this);
                }

                // Called with the old state while the position holds another block, so
                // calculatePower starts from 0, skips the world write, and queues the position and
                // its neighbours only if the old level differs from the recomputed one.
                this.updateSurroundingWires(newWorld, oldBlockPos, oldBlockState);

                for (Direction dirY3 : Direction.Plane.HORIZONTAL) {
                    this.updateWireNeighbors(newWorld, oldBlockPos.offset(dirY3));
                }

                for (Direction dirY1 : Direction.Plane.HORIZONTAL) {
                    BlockPos blockpos = oldBlockPos.offset(dirY1);
                    if (newWorld.getBlockState(blockpos).isSolid()) {
                        this.updateWireNeighbors(newWorld, blockpos.up());
                    } else {
                        this.updateWireNeighbors(newWorld, blockpos.down());
                    }
                }
            }
        }
    }

    /**
     * Returns the larger of maxPower and the power stored at blockPos, or maxPower unchanged when
     * that position holds some other block; callers chain calls to build a running maximum.
     */
    private int getMaxPower(BlockGetter world, BlockPos blockPos, int maxPower) {
        if (world.getBlockState(blockPos).getBlock() != this) {
            return maxPower;
        } else {
            int i = world.getBlockState(blockPos).get(power);
            return i > maxPower ? i : maxPower;
        }
    }

    @Override
    public void neighborChanged(BlockState blockState, World world, BlockPos currentBlockPos, Block block, BlockPos blockPos1) {
        if (!world.isRemote) {
            // Every neighbour change checks support first, then recalculates power.
            if (blockState.isValidPosition(world, currentBlockPos)) {
                this.updateSurroundingWires(world, currentBlockPos, blockState);
            } else {
                blockState.dropBlockAsItem(world, currentBlockPos, 0);
                world.removeBlock(currentBlockPos);
            }
        }
    }

    @Override
    public int getWeakPower(BlockState blockState, BlockGetter blockAccess, BlockPos blockPos, Direction dir) {
        // Weak output equals strong output in every direction, and both are 0 while power_enabled
        // is false.
        return !this.power_enabled ? 0 : blockState.getStrongPower(blockAccess, blockPos, dir);
    }

    @Override
    public int getStrongPower(BlockState blockState, BlockGetter world, BlockPos blockPos, Direction side) {
        if (!this.power_enabled) {
            return 0;
        } else {
            int i = blockState.get(power);
            if (i == 0) {
                return 0;
            } else if (side == Direction.UP) {
                return i;
            } else {
                // Collects the horizontal sides that isPowerSource marks as connected. A wire with
                // none powers every horizontal side; otherwise a side gets power only if it is
                // connected and neither the side from rotateY nor the one from rotateYCCW is. DOWN
                // falls through to 0. Example: with connections only north and south, a query for
                // east returns 0.
                EnumSet<Direction> enumset = EnumSet.noneOf(Direction.class);

                for (Direction direction1 : Direction.Plane.HORIZONTAL) {
                    if (isPowerSource(world, blockPos, direction1)) {
                        enumset.add(direction1);
                    }
                }

                if (side.getAxis().isHorizontal() && enumset.isEmpty()) {
                    return i;
                } else if (enumset.contains(side) && !enumset.contains(side.rotateY()) && !enumset.contains(side.rotateYCCW())) {
                    return i;
                } else {
                    return 0;
                }
            }
        }
    }

    /**
     * True if wire sits on a solid side block while nothing solid is above this wire, if the side
     * block connects in this direction, if it is a powered repeater whose AXIS equals this
     * direction, or if wire sits below a non-solid side block.
     */
    private boolean isPowerSource(BlockGetter world, BlockPos blockPos, Direction side) {
        BlockPos blockPosSide = blockPos.offset(side);
        BlockState sideState = world.getBlockState(blockPosSide);
        boolean sideSolid = sideState.isSolid();
        boolean upSolid = world.getBlockState(blockPos.up()).isSolid();
        if (!upSolid && sideSolid && isConnectableAt(world, blockPosSide.up())) {
            return true;
        }

        if (canConnectTo(sideState, side)) {
            return true;
        }

        if (sideState.getBlock() == Blocks.REPEATER && sideState.get(RedstoneDiode.POWERED) && sideState.get(RedstoneDiode.AXIS) == side) {
            return true;
        }

        if (!sideSolid && isConnectableAt(world, blockPosSide.down())) {
            return true;
        }
        return false;
    }

    protected static boolean isConnectableAt(BlockGetter world, BlockPos blockPos) {
        return isConnectable(world.getBlockState(blockPos));
    }

    /**
     * With a null direction, canConnectTo is true only for wire (Blocks.REDSTONE_WIRE or this
     * class, which the start registers apart from Blocks.REDSTONE_WIRE): the repeater and
     * observer tests compare against null and fail, and the last branch needs a non-null
     * direction.
     */
    protected static boolean isConnectable(BlockState state) {
        return canConnectTo(state, null);
    }

    /**
     * Repeaters connect along their AXIS in either direction, observers only when the direction
     * equals their FACING, and any other block only when it can provide power and a direction is
     * given.
     */
    protected static boolean canConnectTo(BlockState state, @Nullable Direction side) {
        Block block = state.getBlock();
        if (block == Blocks.REDSTONE_WIRE || block instanceof RedstoneWire) {
            return true;

        } else if (block == Blocks.REPEATER) {
            Direction direction = state.get(RedstoneRepeater.AXIS);
            return direction == side || direction.getOpposite() == side;

        } else if (Blocks.OBSERVER == block) {
            return side == state.get(BlockObserver.FACING);

        } else {
            return state.canProvidePower() && side != null;

        }
    }

    @Override
    public boolean canProvidePower(BlockState blockState) {
        // Tied to power_enabled, so during calculatePower's input read the wire also reports that
        // it cannot provide power.
        return this.power_enabled;
    }

    @Override
    public BlockRenderLayer getRenderType() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rotation) {
        // Each side takes the value of the side it rotates from; for CLOCKWISE_90 the west
        // connection becomes the north one, and any other rotation returns the state unchanged.
        switch (rotation) {
            case CLOCKWISE_180:
                return state.with(RedstoneWire.north, state.get(RedstoneWire.south))
                        .with(RedstoneWire.east, state.get(RedstoneWire.west))
                        .with(RedstoneWire.south, state.get(RedstoneWire.north))
                        .with(RedstoneWire.west, state.get(RedstoneWire.east));
            case COUNTERCLOCKWISE_90:
                return state.with(RedstoneWire.north, state.get(RedstoneWire.east))
                        .with(RedstoneWire.east, state.get(RedstoneWire.south))
                        .with(RedstoneWire.south, state.get(RedstoneWire.west))
                        .with(RedstoneWire.west, state.get(RedstoneWire.north));
            case CLOCKWISE_90:
                return state.with(RedstoneWire.north, state.get(RedstoneWire.west))
                        .with(RedstoneWire.east, state.get(RedstoneWire.north))
                        .with(RedstoneWire.south, state.get(RedstoneWire.east))
                        .with(RedstoneWire.west, state.get(RedstoneWire.south));
            default:
                return state;
        }
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirror) {
        // LEFT_RIGHT swaps north and south, FRONT_BACK swaps east and west, and any other value
        // goes to the superclass.
        switch (mirror) {
            case LEFT_RIGHT:
                return state.with(RedstoneWire.north, state.get(RedstoneWire.south)).with(RedstoneWire.south, state.get(RedstoneWire.north));
            case FRONT_BACK:
                return state.with(RedstoneWire.east, state.get(RedstoneWire.west)).with(RedstoneWire.west, state.get(RedstoneWire.east));
            default:
                return super.mirror(state, mirror);
        }
    }

    @Override
    protected void createBlockState(StateContainer.Builder<Block, BlockState> builder) {
        // Registers the five properties that this class reads with get and writes with with.
        builder.add(RedstoneWire.north, RedstoneWire.east, RedstoneWire.south, RedstoneWire.west, RedstoneWire.power);
    }

    @Override
    public PushReaction getPushReaction(BlockGetter world, BlockState state, BlockPos blockPos, Direction dir) {
        return PushReaction.UNDEFINED;
    }
}
