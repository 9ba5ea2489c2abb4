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
        boolean flag = blockState.get(RedstoneWire.north) != RedstoneSide.NONE;
        boolean flag1 = blockState.get(RedstoneWire.east) != RedstoneSide.NONE;
        boolean flag2 = blockState.get(RedstoneWire.south) != RedstoneSide.NONE;
        boolean flag3 = blockState.get(RedstoneWire.west) != RedstoneSide.NONE;
        // Example: with only north connected, this test passes through flag and the south test
        // passes through its single-connection clause, so the mask holds two bits and gives a
        // straight bar across the block. With no side connected the mask is 0, the centre pad.
        if (flag || flag2 && !flag && !flag1 && !flag3) {
            i |= 1 << Direction.NORTH.getHorizontalIndex();
        }

        if (flag1 || flag3 && !flag && !flag1 && !flag2) {
            i |= 1 << Direction.EAST.getHorizontalIndex();
        }

        if (flag2 || flag && !flag1 && !flag2 && !flag3) {
            i |= 1 << Direction.SOUTH.getHorizontalIndex();
        }

        if (flag3 || flag1 && !flag && !flag2 && !flag3) {
            i |= 1 << Direction.WEST.getHorizontalIndex();
        }

        return i;
    }

    @Override
    public BlockState getStateForPlacement(BlockItemUseContext blockItemUseContext) {
        BlockGetter BlockGetter = blockItemUseContext.getWorld();
        BlockPos blockPos = blockItemUseContext.getPos();
        // Each side is computed on its own from the world around the placement position, and power
        // is left at the default 0.
        return this.getDefaultState()
                .with(RedstoneWire.west, this.getSide(BlockGetter, blockPos, Direction.WEST))
                .with(RedstoneWire.east, this.getSide(BlockGetter, blockPos, Direction.EAST))
                .with(RedstoneWire.north, this.getSide(BlockGetter, blockPos, Direction.NORTH))
                .with(RedstoneWire.south, this.getSide(BlockGetter, blockPos, Direction.SOUTH));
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
                    BlockState blockstate = iworld.getBlockState(mutablePooled);
                    // Observers are skipped. Any other block is given updateShape as if its
                    // neighbour on the opposite side had changed, and its old and new states are
                    // passed to updateDiagonalNeighbors.
                    if (blockstate.getBlock() != Blocks.OBSERVER) {
                        BlockPos blockposSide = mutablePooled.offset(dir.getOpposite());
                        BlockState blockstate1 = blockstate.updateShape(dir.getOpposite(), iworld.getBlockState(blockposSide), iworld, mutablePooled, blockposSide);
                        updateDiagonalNeighbors(blockstate, blockstate1, iworld, mutablePooled, flags);
                    }

                    // Reset to the start before moving, because the downward move above left the
                    // position one level low.
                    mutablePooled.set(blockPos).move(dir).move(Direction.UP);
                    BlockState blockstate2 = iworld.getBlockState(mutablePooled);
                    if (blockstate2.getBlock() != Blocks.OBSERVER) {
                        BlockPos blockposSide1 = mutablePooled.offset(dir.getOpposite());
                        BlockState blockstate3 = blockstate2.updateShape(dir.getOpposite(), iworld.getBlockState(blockposSide1), iworld, mutablePooled, blockposSide1);
                        updateDiagonalNeighbors(blockstate2, blockstate3, iworld, mutablePooled, flags);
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
    private RedstoneSide getSide(BlockGetter iblockreader, BlockPos currentBlockPos, Direction offsetBlock) {
        BlockPos blockpos = currentBlockPos.offset(offsetBlock);
        BlockState blockstate1 = iblockreader.getBlockState(blockpos);
        BlockState blockAbove = iblockreader.getBlockState(currentBlockPos.up());
        if (!blockAbove.isSolid()) {
            boolean aboveSolid = iblockreader.getBlockState(blockpos).isTopSolid() || iblockreader.getBlockState(blockpos).getBlock() == Blocks.GLOWSTONE;
            if (aboveSolid && isConnectable(iblockreader.getBlockState(blockpos.up()))) {
                if (blockstate1.isNormalCube()) {
                    return RedstoneSide.UP;
                }

                return RedstoneSide.SIDE;
            }
        }

        // Example: a non-solid neighbour that cannot connect but has wire one level below gives
        // SIDE, the downward step; a solid neighbour that cannot connect gives NONE.
        if (!canConnectTo(iblockreader.getBlockState(blockpos), offsetBlock) && (blockstate1.isSolid() || !isConnectable(iblockreader.getBlockState(blockpos.down())))) {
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
     * Returns the state with recomputed power. The result is the direct input k, read with wires
     * muted, or one less than the strongest neighbouring wire, whichever is higher; when no
     * neighbour beats the stored level, that level simply drops by one. The only caller passes one
     * position as both blockPos and currentBlockPos.
     */
    private BlockState calculatePower(World world, BlockPos blockPos, BlockPos currentBlockPos, BlockState blockState) {
        BlockState blockstate = blockState;
        int i = blockState.get(power);
        int j = 0;
        // Starts from the wire's own stored level; when the position no longer holds this block,
        // as during breakBlock, it stays 0.
        j = this.getMaxPower(world, currentBlockPos, j);
        // Wires provide no power while the input strength from other sources is read
        this.power_enabled = false;
        int k = world.getRedstonePower(blockPos);
        this.power_enabled = true;

        // Direct input at least as high as the stored level replaces it.
        if (k > 0 && k > j - 1) {
            j = k;
        }

        int l = 0;

        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockPos blockPosSide = blockPos.offset(dir);
            // True when the side position differs horizontally from currentBlockPos; because both
            // arguments are the same position in the only call, it holds for every side, so each
            // adjacent wire's level feeds l.
            boolean flag = blockPosSide.getX() != currentBlockPos.getX() || blockPosSide.getZ() != currentBlockPos.getZ();
            if (flag) {
                l = this.getMaxPower(world, blockPosSide, l);
            }

            // A solid side block, with nothing solid above this wire, lets power come from wire on
            // top of that side block; a non-solid side lets power come from wire one level below
            // it.
            if (world.getBlockState(blockPosSide).isSolid() && !world.getBlockState(blockPos.up()).isSolid()) {
                if (flag && blockPos.getY() >= currentBlockPos.getY()) {
                    l = this.getMaxPower(world, blockPosSide.up(), l);
                }
            } else if (!world.getBlockState(blockPosSide).isSolid() && flag && blockPos.getY() <= currentBlockPos.getY()) {
                l = this.getMaxPower(world, blockPosSide.down(), l);
            }
        }

        // Example: stored 0, no direct input, strongest neighbour 15 gives 14. Stored 10 with the
        // strongest neighbour at 9 gives 9, so a level that no longer has a stronger neighbour
        // decays by one on each recalculation.
        if (l > j) {
            j = l - 1;
        } else if (j > 0) {
            --j;
        } else {
            j = 0;
        }

        // Repeated after the decay step so that direct input at least as high as the final value
        // overrides it, and a source touching the wire holds it at the source's level.
        if (k > j - 1) {
            j = k;
        }

        if (i != j) {
            blockState = blockState.with(RedstoneWire.power, j);
            // Writes only if the world still holds the state this call started from; during
            // breakBlock it holds another block, so only the queue changes.
            if (world.getBlockState(blockPos) == blockstate) {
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
    public void onBlockAdded(BlockState oldBlockState, World newWorld, BlockPos oldBlockPos, BlockState newBlockState) {
        // Runs only when isRemote is false and the two states belong to different blocks, so a
        // state change within the wire block does nothing here.
        if (newBlockState.getBlock() != oldBlockState.getBlock() && !newWorld.isRemote) {
            // Power is computed before the notifications below, so the neighbours they reach read
            // the new level.
            this.updateSurroundingWires(newWorld, oldBlockPos, oldBlockState);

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
    public void breakBlock(BlockState oldBlockState, World newWorld, BlockPos oldBlockPos, BlockState newBlockState, boolean es) {
        // Runs only when es is false and the block type really changes; super runs first, then,
        // when isRemote is false, the area around the removed wire is notified and recalculated.
        if (!es && oldBlockState.getBlock() != newBlockState.getBlock()) {
            super.breakBlock(oldBlockState, newWorld, oldBlockPos, newBlockState, es);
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
     * Returns the larger of bs and the power stored at blockPos, or bs unchanged when that
     * position holds some other block; callers chain calls to build a running maximum.
     */
    private int getMaxPower(BlockGetter BlockGetter, BlockPos blockPos, int bs) {
        if (BlockGetter.getBlockState(blockPos).getBlock() != this) {
            return bs;
        } else {
            int i = BlockGetter.getBlockState(blockPos).get(power);
            return i > bs ? i : bs;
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
    public int getStrongPower(BlockState blockState, BlockGetter BlockGetter, BlockPos blockPos, Direction currentBlockPos) {
        if (!this.power_enabled) {
            return 0;
        } else {
            int i = blockState.get(power);
            if (i == 0) {
                return 0;
            } else if (currentBlockPos == Direction.UP) {
                return i;
            } else {
                // Collects the horizontal sides that isPowerSource marks as connected. A wire with
                // none powers every horizontal side; otherwise a side gets power only if it is
                // connected and neither the side from rotateY nor the one from rotateYCCW is. DOWN
                // falls through to 0. Example: with connections only north and south, a query for
                // east returns 0.
                EnumSet<Direction> enumset = EnumSet.noneOf(Direction.class);

                for (Direction direction1 : Direction.Plane.HORIZONTAL) {
                    if (isPowerSource(BlockGetter, blockPos, direction1)) {
                        enumset.add(direction1);
                    }
                }

                if (currentBlockPos.getAxis().isHorizontal() && enumset.isEmpty()) {
                    return i;
                } else if (enumset.contains(currentBlockPos) && !enumset.contains(currentBlockPos.rotateY()) && !enumset.contains(currentBlockPos.rotateYCCW())) {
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
    private boolean isPowerSource(BlockGetter BlockGetter, BlockPos blockPos, Direction currentBlockPos) {
        BlockPos blockPosSide = blockPos.offset(currentBlockPos);
        BlockState BlockStateSide = BlockGetter.getBlockState(blockPosSide);
        boolean sideSolid = BlockStateSide.isSolid();
        boolean upSolid = BlockGetter.getBlockState(blockPos.up()).isSolid();
        if (!upSolid && sideSolid && isConnectableAt(BlockGetter, blockPosSide.up())) {
            return true;
        }

        if (canConnectTo(BlockStateSide, currentBlockPos)) {
            return true;
        }

        if (BlockStateSide.getBlock() == Blocks.REPEATER && BlockStateSide.get(RedstoneDiode.POWERED) && BlockStateSide.get(RedstoneDiode.AXIS) == currentBlockPos) {
            return true;
        }

        if (!sideSolid && isConnectableAt(BlockGetter, blockPosSide.down())) {
            return true;
        }
        return false;
    }

    protected static boolean isConnectableAt(BlockGetter BlockGetter, BlockPos blockPos) {
        return isConnectable(BlockGetter.getBlockState(blockPos));
    }

    /**
     * With a null direction, canConnectTo is true only for wire (Blocks.REDSTONE_WIRE or this
     * class, which the start registers apart from Blocks.REDSTONE_WIRE): the repeater and
     * observer tests compare against null and fail, and the last branch needs a non-null
     * direction.
     */
    protected static boolean isConnectable(BlockState BlockState) {
        return canConnectTo(BlockState, (Direction) null);
    }

    /**
     * Repeaters connect along their AXIS in either direction, observers only when the direction
     * equals their FACING, and any other block only when it can provide power and a direction is
     * given.
     */
    protected static boolean canConnectTo(BlockState BlockState, @Nullable Direction blockState) {
        Block block = BlockState.getBlock();
        if (block == Blocks.REDSTONE_WIRE || block instanceof RedstoneWire) {
            return true;

        } else if (block == Blocks.REPEATER) {
            Direction direction = BlockState.get(RedstoneRepeater.AXIS);
            return direction == blockState || direction.getOpposite() == blockState;

        } else if (Blocks.OBSERVER == block) {
            return blockState == BlockState.get(BlockObserver.FACING);

        } else {
            return BlockState.canProvidePower() && blockState != null;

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
    public BlockState rotate(BlockState BlockState, Rotation rotation) {
        // Each side takes the value of the side it rotates from; for CLOCKWISE_90 the west
        // connection becomes the north one, and any other rotation returns the state unchanged.
        switch (rotation) {
            case CLOCKWISE_180:
                return BlockState.with(RedstoneWire.north, BlockState.get(RedstoneWire.south))
                        .with(RedstoneWire.east, BlockState.get(RedstoneWire.west))
                        .with(RedstoneWire.south, BlockState.get(RedstoneWire.north))
                        .with(RedstoneWire.west, BlockState.get(RedstoneWire.east));
            case COUNTERCLOCKWISE_90:
                return BlockState.with(RedstoneWire.north, BlockState.get(RedstoneWire.east))
                        .with(RedstoneWire.east, BlockState.get(RedstoneWire.south))
                        .with(RedstoneWire.south, BlockState.get(RedstoneWire.west))
                        .with(RedstoneWire.west, BlockState.get(RedstoneWire.north));
            case CLOCKWISE_90:
                return BlockState.with(RedstoneWire.north, BlockState.get(RedstoneWire.west))
                        .with(RedstoneWire.east, BlockState.get(RedstoneWire.north))
                        .with(RedstoneWire.south, BlockState.get(RedstoneWire.east))
                        .with(RedstoneWire.west, BlockState.get(RedstoneWire.south));
            default:
                return BlockState;
        }
    }

    @Override
    public BlockState mirror(BlockState BlockState, Mirror mirror) {
        // LEFT_RIGHT swaps north and south, FRONT_BACK swaps east and west, and any other value
        // goes to the superclass.
        switch (mirror) {
            case LEFT_RIGHT:
                return BlockState.with(RedstoneWire.north, BlockState.get(RedstoneWire.south)).with(RedstoneWire.south, BlockState.get(RedstoneWire.north));
            case FRONT_BACK:
                return BlockState.with(RedstoneWire.east, BlockState.get(RedstoneWire.west)).with(RedstoneWire.west, BlockState.get(RedstoneWire.east));
            default:
                return super.mirror(BlockState, mirror);
        }
    }

    @Override
    protected void createBlockState(StateContainer.Builder<Block, BlockState> builder) {
        // Registers the five properties that this class reads with get and writes with with.
        builder.add(RedstoneWire.north, RedstoneWire.east, RedstoneWire.south, RedstoneWire.west, RedstoneWire.power);
    }

    @Override
    public PushReaction getPushReaction(BlockGetter BlockGetter, BlockState BlockState, BlockPos blockPos, Direction dir) {
        return PushReaction.UNDEFINED;
    }
}
