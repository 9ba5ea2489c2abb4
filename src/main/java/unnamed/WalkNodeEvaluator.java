/*
 * Rates grid cells for a walking mob and builds the neighbour nodes that a path search expands.
 * getNeighbors calls the private getNodeAt for four sides and up to four diagonals. getNodeAt
 * limits step height with getFloorLevel, steps up or drops down, and sinks through water for mobs
 * that cannot swim. Cell types come from getBlockPathType for a single block, are refined by
 * getPathTypeAt using the block below and nearby fire or cactus, and are then merged over the
 * entity footprint by getPathType. prepare saves the water malus and done restores it, so each
 * search should call them in that order.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.EnumSet;
import java.util.Set;

import javax.annotation.Nullable;

public class WalkNodeEvaluator extends NodeEvaluator {
    /**
     * The mob's water malus as saved by prepare; subclasses may change the mob's value during a
     * search and rely on done to restore it.
     */
    protected float waterMalus;

    @Override
    public void prepare(BlockGetter blockGetter, Mob mob) {
        super.prepare(blockGetter, mob);
        // Must run before done, or done would write back 0.
        this.waterMalus = mob.getPathfindingMalus(PathType.WATER);
    }

    @Override
    public void done() {
        // Restores the mob's water malus before the parent's cleanup.
        this.entity.setPathfindingMalus(PathType.WATER, this.waterMalus);
        super.done();
    }

    @Override
    public Node getStart() {
        int startY;
        // A swimmer in water starts at the top water block: with minY 60.3 and water at 60 to 62,
        // the loop rises to 63 and then steps back to 62.
        if (this.canSwim() && this.entity.isInWater()) {
            startY = (int)this.entity.getBoundingBox().minY;
            BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(Mth.floor(this.entity.x), startY, Mth.floor(this.entity.z));

            // Rise to the water surface.
            for(BlockState blockstate = this.level.getBlockState(pos); blockstate.getBlock() == Blocks.WATER; blockstate = this.level.getBlockState(pos)) {
                ++startY;
                pos.set(Mth.floor(this.entity.x), startY, Mth.floor(this.entity.z));
            }

            --startY;
        } else if (!this.entity.onGround) {
            BlockPos pos;
            // Drop down to the first block that is neither air nor passable.
            for(pos = new BlockPos(this.entity); (this.level.getBlockState(pos).isAir() || this.level.getBlockState(pos).isPathfindable(this.level, pos, PathComputationType.LAND)) && pos.getY() > 0; pos = pos.below()) {
            }

            startY = pos.above().getY();
        } else {
            // On the ground, y rounds to nearest, so a floor at 63.5 gives 64.
            startY = Mth.floor(this.entity.getBoundingBox().minY + 0.5D);
        }

        BlockPos blockpos1 = new BlockPos(this.entity);
        PathType pathnodetype = this.getPathTypeAt(this.entity, blockpos1.getX(), startY, blockpos1.getZ());
        // A negative malus means the centre column is impassable, so the bounding-box corners at
        // startY are tried next.
        if (this.entity.getPathfindingMalus(pathnodetype) < 0.0F) {
            // Try the corners of the bounding box instead.
            Set<BlockPos> set = Sets.newHashSet();
            set.add(new BlockPos(this.entity.getBoundingBox().minX, startY, this.entity.getBoundingBox().minZ));
            set.add(new BlockPos(this.entity.getBoundingBox().minX, startY, this.entity.getBoundingBox().maxZ));
            set.add(new BlockPos(this.entity.getBoundingBox().maxX, startY, this.entity.getBoundingBox().minZ));
            set.add(new BlockPos(this.entity.getBoundingBox().maxX, startY, this.entity.getBoundingBox().maxZ));

            for(BlockPos blockpos : set) {
                PathType pathnodetype1 = this.getPathTypeAtPos(this.entity, blockpos);
                if (this.entity.getPathfindingMalus(pathnodetype1) >= 0.0F) {
                    return this.getOrCreateNode(blockpos.getX(), blockpos.getY(), blockpos.getZ());
                }
            }
        }

        // Falls back to the centre column even when it is impassable.
        return this.getOrCreateNode(blockpos1.getX(), startY, blockpos1.getZ());
    }

    @Override
    public Node getNodeAt(double x, double y, double z) {
        // Unlike getStart, y is floored here, not rounded.
        return this.getOrCreateNode(Mth.floor(x), Mth.floor(y), Mth.floor(z));
    }

    @Override
    public int getNeighbors(Node[] neighbors, Node center, Node target, float distance) {
        int i = 0;
        int maxStepUp = 0;
        // The cell above the centre decides climbing. If it is passable, maxStepUp = ceil(max(1,
        // maxUpStep)), so 0.6 gives 1 and 1.5 gives 2; if it is blocked, maxStepUp stays 0 and no
        // candidate may step up.
        PathType pathnodetype = this.getPathTypeAt(this.entity, center.x, center.y + 1, center.z);
        if (this.entity.getPathfindingMalus(pathnodetype) >= 0.0F) {
            maxStepUp = Mth.ceil(Math.max(1.0F, this.entity.maxUpStep));
        }

        // This floor height is the reference that every candidate's floor is compared with.
        double feetY = getFloorLevel(this.level, new BlockPos(center.x, center.y, center.z));
        // The direction is the move's heading, which getNodeAt uses to find the column the mob
        // steps from.
        Node southNode = this.getNodeAt(center.x, center.y, center.z + 1, maxStepUp, feetY, Direction.SOUTH);
        Node westNode = this.getNodeAt(center.x - 1, center.y, center.z, maxStepUp, feetY, Direction.WEST);
        Node eastNode = this.getNodeAt(center.x + 1, center.y, center.z, maxStepUp, feetY, Direction.EAST);
        Node northNode = this.getNodeAt(center.x, center.y, center.z - 1, maxStepUp, feetY, Direction.NORTH);
        // A candidate is kept only when it is present, not closed and within distance of the
        // target; neighbors must have room for eight.
        if (southNode != null && !southNode.closed && southNode.distanceTo(target) < distance) {
            neighbors[i++] = southNode;
        }

        if (westNode != null && !westNode.closed && westNode.distanceTo(target) < distance) {
            neighbors[i++] = westNode;
        }

        if (eastNode != null && !eastNode.closed && eastNode.distanceTo(target) < distance) {
            neighbors[i++] = eastNode;
        }

        if (northNode != null && !northNode.closed && northNode.distanceTo(target) < distance) {
            neighbors[i++] = northNode;
        }

        // A side is free when it has no node, is open, or carries a nonzero malus; each diagonal
        // needs both of its bordering sides free.
        boolean northFree = northNode == null || northNode.type == PathType.OPEN || northNode.costMalus != 0.0F;
        boolean southFree = southNode == null || southNode.type == PathType.OPEN || southNode.costMalus != 0.0F;
        boolean eastFree = eastNode == null || eastNode.type == PathType.OPEN || eastNode.costMalus != 0.0F;
        boolean westFree = westNode == null || westNode.type == PathType.OPEN || westNode.costMalus != 0.0F;
        if (northFree && westFree) {
            // Each diagonal passes the north or south heading of its z step.
            Node northWestNode = this.getNodeAt(center.x - 1, center.y, center.z - 1, maxStepUp, feetY, Direction.NORTH);
            if (northWestNode != null && !northWestNode.closed && northWestNode.distanceTo(target) < distance) {
                neighbors[i++] = northWestNode;
            }
        }

        if (northFree && eastFree) {
            Node northEastNode = this.getNodeAt(center.x + 1, center.y, center.z - 1, maxStepUp, feetY, Direction.NORTH);
            if (northEastNode != null && !northEastNode.closed && northEastNode.distanceTo(target) < distance) {
                neighbors[i++] = northEastNode;
            }
        }

        if (southFree && westFree) {
            Node southWestNode = this.getNodeAt(center.x - 1, center.y, center.z + 1, maxStepUp, feetY, Direction.SOUTH);
            if (southWestNode != null && !southWestNode.closed && southWestNode.distanceTo(target) < distance) {
                neighbors[i++] = southWestNode;
            }
        }

        if (southFree && eastFree) {
            Node southEastNode = this.getNodeAt(center.x + 1, center.y, center.z + 1, maxStepUp, feetY, Direction.SOUTH);
            if (southEastNode != null && !southEastNode.closed && southEastNode.distanceTo(target) < distance) {
                neighbors[i++] = southEastNode;
            }
        }

        // This is the count of filled entries at the front of neighbors.
        return i;
    }

    /**
     * Returns the node reached by moving into (x, y, z): the cell itself, a cell reached by
     * stepping up as many as yMin blocks, the bottom of a water column for non-swimmers, or ground
     * after a fall. It returns null when the cell is unreachable. Recursion keeps prevFeetY, so
     * the 1.125 limit is measured from the original floor.
     */
    @Nullable
    private Node getNodeAt(int x, int y, int z, int yMin, double prevFeetY, Direction direction) {
        Node node = null;
        BlockPos blockpos = new BlockPos(x, y, z);
        double feetY = getFloorLevel(this.level, blockpos);
        // A floor rise from 64 to 65 passes (difference 1), but a rise from 64 to 65.5 fails.
        if (feetY - prevFeetY > 1.125D) {
            return null;
        } else {
            PathType pathnodetype = this.getPathTypeAt(this.entity, x, y, z);
            float f = this.entity.getPathfindingMalus(pathnodetype);
            double halfWidth = this.entity.width / 2.0D;
            // A negative malus means no node for this cell, which leaves the step-up attempt below
            // as the only way forward.
            if (f >= 0.0F) {
                node = this.getOrCreateNode(x, y, z);
                node.type = pathnodetype;
                node.costMalus = Math.max(node.costMalus, f);
            }

            // Walkable cells need no step-up, water or fall handling.
            if (pathnodetype == PathType.WALKABLE) {
                return node;
            } else {
                if (node == null && yMin > 0 && pathnodetype != PathType.FENCE && pathnodetype != PathType.TRAPDOOR) {
                    node = this.getNodeAt(x, y + 1, z, yMin - 1, prevFeetY, direction);
                    // Narrow entities stepping up must have room above the block they come from.
                    if (node != null && (node.type == PathType.OPEN || node.type == PathType.WALKABLE) && this.entity.width < 1.0F) {
                        double centerX = x - direction.getStepX() + 0.5D;
                        double centerZ = z - direction.getStepZ() + 0.5D;
                        // The box top is the mob's height above the top of the block being
                        // climbed. Climbing a full block at y 64 with height 1.8 checks from
                        // 64.001 to 65 + 1.8 - 0.002 = 66.798.
                        AABB axisalignedbb = new AABB(centerX - halfWidth, (double)y + 0.001D, centerZ - halfWidth, centerX + halfWidth, (double)this.entity.height + getFloorLevel(this.level, blockpos.above()) - 0.002D, centerZ + halfWidth);
                        if (!this.entity.level.noCollision(null, axisalignedbb)) {
                            // A collision cancels the step-up even though the higher cell was
                            // acceptable.
                            node = null;
                        }
                    }
                }

                // Non-swimmers in water sink: each deeper water cell replaces the node, so the
                // deepest water cell is returned once a non-water cell is met.
                if (pathnodetype == PathType.WATER && !this.canSwim()) {
                    // Water with no water below it is returned as it is.
                    if (this.getPathTypeAt(this.entity, x, y - 1, z) != PathType.WATER) {
                        return node;
                    }

                    while(y > 0) {
                        --y;
                        pathnodetype = this.getPathTypeAt(this.entity, x, y, z);
                        if (pathnodetype != PathType.WATER) {
                            return node;
                        }

                        node = this.getOrCreateNode(x, y, z);
                        node.type = pathnodetype;
                        node.costMalus = Math.max(node.costMalus, this.entity.getPathfindingMalus(pathnodetype));
                    }
                }

                if (pathnodetype == PathType.OPEN) {
                    // The box has the mob's width and height, is centred on the cell and raised
                    // 0.001 above the floor; any collision rejects the cell.
                    AABB axisalignedbb1 = new AABB((double)x - halfWidth + 0.5D, (double)y + 0.001D, (double)z - halfWidth + 0.5D, (double)x + halfWidth + 0.5D, (double)((float)y + this.entity.height), (double)z + halfWidth + 0.5D);
                    if (!this.entity.level.noCollision(null, axisalignedbb1)) {
                        return null;
                    }

                    // Only mobs at least one block wide treat open air over a blocked cell as
                    // ground to stand on; narrower mobs go straight to the drop loop.
                    if (this.entity.width >= 1.0F) {
                        PathType pathnodetype1 = this.getPathTypeAt(this.entity, x, y - 1, z);
                        if (pathnodetype1 == PathType.BLOCKED) {
                            node = this.getOrCreateNode(x, y, z);
                            node.type = PathType.WALKABLE;
                            node.costMalus = Math.max(node.costMalus, f);
                            return node;
                        }
                    }

                    int i = 0;

                    // Fall down through open space until something to stand on is found.
                    while(y > 0 && pathnodetype == PathType.OPEN) {
                        --y;
                        // The counter lets getMaxFallDistance levels be tested. With a value of 3,
                        // starting from y 70 the cells at 69, 68 and 67 are checked, and reaching
                        // 66 returns null.
                        if (i++ >= this.entity.getMaxFallDistance()) {
                            return null;
                        }

                        pathnodetype = this.getPathTypeAt(this.entity, x, y, z);
                        f = this.entity.getPathfindingMalus(pathnodetype);
                        if (pathnodetype != PathType.OPEN && f >= 0.0F) {
                            node = this.getOrCreateNode(x, y, z);
                            node.type = pathnodetype;
                            node.costMalus = Math.max(node.costMalus, f);
                            break;
                        }

                        // A cell that is not open but has a negative malus ends the drop with no
                        // node.
                        if (f < 0.0F) {
                            return null;
                        }
                    }
                }

                // If y reaches 0 while the cells are still open, the node made before the drop, if
                // any, is returned.
                return node;
            }
        }
    }

    // Top of the collision shape of the block below the given position.
    public static double getFloorLevel(BlockGetter blockGetter, BlockPos pos) {
        // Over a full block at y 63 this gives 63 + 1 = 64, over a half-height shape 63.5, and
        // over air 63.
        BlockPos blockpos = pos.below();
        VoxelShape voxelshape = blockGetter.getBlockState(blockpos).getCollisionShape(blockGetter, blockpos);
        return (double)blockpos.getY() + (voxelshape.isEmpty() ? 0.0D : voxelshape.max(Direction.Axis.Y));
    }

    /**
     * Merges the footprint's cell types into one. Any fence wins; next comes the first type with a
     * negative malus in enum order; otherwise the type with the highest malus is chosen, ties
     * going to the later enum constant. If the corner cell is open and the chosen type's malus is
     * 0, the result is open.
     */
    @Override
    public PathType getPathType(BlockGetter blockGetter, int x, int y, int z, Mob mob, int width, int height, int length, boolean canPassDoors, boolean canOpenDoors) {
        EnumSet<PathType> enumset = EnumSet.noneOf(PathType.class);
        // This value is overwritten by the call below, and is only what that call returns when a
        // dimension is 0.
        PathType pathnodetype = PathType.BLOCKED;
        // The entity's own block, used by the rail rule.
        BlockPos blockpos = new BlockPos(mob);
        pathnodetype = this.getPathType(blockGetter, x, y, z, width, height, length, canPassDoors, canOpenDoors, enumset, pathnodetype, blockpos);
        if (enumset.contains(PathType.FENCE)) {
            return PathType.FENCE;
        } else {
            PathType pathnodetype1 = PathType.BLOCKED;

            // Any impassable type wins; otherwise the most expensive one.
            for(PathType pathnodetype2 : enumset) {
                if (mob.getPathfindingMalus(pathnodetype2) < 0.0F) {
                    return pathnodetype2;
                }

                if (mob.getPathfindingMalus(pathnodetype2) >= mob.getPathfindingMalus(pathnodetype1)) {
                    pathnodetype1 = pathnodetype2;
                }
            }

            // A footprint with an open corner and walkable cells at malus 0 therefore counts as
            // open.
            if (pathnodetype == PathType.OPEN && mob.getPathfindingMalus(pathnodetype1) == 0.0F) {
                return PathType.OPEN;
            } else {
                return pathnodetype1;
            }
        }
    }

    /**
     * Adds each cell's type over the footprint box starting at (x, y, z) to types and returns the
     * corner cell's type; the door flags adjust door cells one by one.
     */
    public PathType getPathType(BlockGetter blockGetter, int x, int y, int z, int width, int height, int length, boolean canPassDoors, boolean canOpenDoors, EnumSet<PathType> types, PathType startType, BlockPos entityPos) {
        for(int i = 0; i < width; ++i) {
            for(int j = 0; j < height; ++j) {
                for(int k = 0; k < length; ++k) {
                    int posX = i + x;
                    int posY = j + y;
                    int posZ = k + z;
                    PathType pathnodetype = this.getPathTypeAt(blockGetter, posX, posY, posZ);
                    // A closed wooden door counts as walkable only when the mob can both pass and
                    // open doors.
                    if (pathnodetype == PathType.DOOR_WOOD_CLOSED && canPassDoors && canOpenDoors) {
                        pathnodetype = PathType.WALKABLE;
                    }

                    // An open door counts as blocked for a mob that cannot pass doors.
                    if (pathnodetype == PathType.DOOR_OPEN && !canPassDoors) {
                        pathnodetype = PathType.BLOCKED;
                    }

                    // A rail counts as a fence unless the entity's own block, or the block below
                    // it, is a rail.
                    if (pathnodetype == PathType.RAIL && !(blockGetter.getBlockState(entityPos).getBlock() instanceof BaseRailBlock) && !(blockGetter.getBlockState(entityPos.below()).getBlock() instanceof BaseRailBlock)) {
                        pathnodetype = PathType.FENCE;
                    }

                    // The cell at offset (0, 0, 0) gives the returned type.
                    if (i == 0 && j == 0 && k == 0) {
                        startType = pathnodetype;
                    }

                    types.add(pathnodetype);
                }
            }
        }

        return startType;
    }

    /**
     * Rates a position with the entity's footprint and door flags.
     */
    private PathType getPathTypeAtPos(Mob mob, BlockPos pos) {
        return this.getPathTypeAt(mob, pos.getX(), pos.getY(), pos.getZ());
    }

    private PathType getPathTypeAt(Mob mob, int x, int y, int z) {
        // Uses the dimensions and door flags set by the parent for the current search.
        return this.getPathType(this.level, x, y, z, mob, this.entityWidth, this.entityHeight, this.entityLength, this.canPassDoors(), this.canOpenDoors());
    }

    @Override
    public PathType getPathTypeAt(BlockGetter blockGetter, int x, int y, int z) {
        PathType pathnodetype = this.getBlockPathType(blockGetter, x, y, z);
        // The y >= 1 guard keeps the lookup of the block below at y 0 or higher.
        if (pathnodetype == PathType.OPEN && y >= 1) {
            Block block = blockGetter.getBlockState(new BlockPos(x, y - 1, z)).getBlock();
            PathType pathnodetype1 = this.getBlockPathType(blockGetter, x, y - 1, z);
            // Open air over something solid becomes walkable; over open air, walkable, water or
            // lava it stays open.
            pathnodetype = pathnodetype1 != PathType.WALKABLE && pathnodetype1 != PathType.OPEN && pathnodetype1 != PathType.WATER && pathnodetype1 != PathType.LAVA ? PathType.WALKABLE : PathType.OPEN;
            // Fire or magma below, and then cactus below, override the result.
            if (pathnodetype1 == PathType.DAMAGE_FIRE || block == Blocks.MAGMA_BLOCK) {
                pathnodetype = PathType.DAMAGE_FIRE;
            }

            if (pathnodetype1 == PathType.DAMAGE_CACTUS) {
                pathnodetype = PathType.DAMAGE_CACTUS;
            }
        }

        // Walkable results may still be turned into danger types by nearby fire or cactus.
        pathnodetype = this.applyDangerNeighbors(blockGetter, x, y, z, pathnodetype);
        return pathnodetype;
    }

    // Walkable positions next to cactus or fire are marked as dangerous.
    public PathType applyDangerNeighbors(BlockGetter blockGetter, int x, int y, int z, PathType type) {
        // Only the eight horizontal neighbours at the same y are checked. When both cactus and
        // fire are near, the one met last in the loop (x offset outer, z offset inner) decides.
        if (type == PathType.WALKABLE) {
            // The pooled position is closed in finally even when a lookup throws, and a failure
            // while closing is attached to the original exception.
            BlockPos.PooledMutableBlockPos pooledPos = BlockPos.PooledMutableBlockPos.acquire();
            Throwable throwable = null;

            try {
                for(int i = -1; i <= 1; ++i) {
                    for(int j = -1; j <= 1; ++j) {
                        if (i != 0 || j != 0) {
                            Block block = blockGetter.getBlockState(pooledPos.setPos(i + x, y, j + z)).getBlock();
                            if (block == Blocks.CACTUS) {
                                type = PathType.DANGER_CACTUS;
                            } else if (block == Blocks.FIRE) {
                                type = PathType.DANGER_FIRE;
                            }
                        }
                    }
                }
            } catch (Throwable throwable1) {
                throwable = throwable1;
                throw throwable1;
            } finally {
                if (pooledPos != null) {
                    if (throwable != null) {
                        try {
                            pooledPos.close();
                        } catch (Throwable throwable2) {
                            throwable.addSuppressed(throwable2);
                        }
                    } else {
                        pooledPos.close();
                    }
                }
            }
        }

        return type;
    }

    /**
     * Classifies a single block without looking at its neighbours. The checks run in order, so a
     * block with the trapdoor tag or a lily pad is a trapdoor before any other test.
     */
    protected PathType getBlockPathType(BlockGetter blockGetter, int x, int y, int z) {
        BlockPos blockpos = new BlockPos(x, y, z);
        BlockState blockstate = blockGetter.getBlockState(blockpos);
        Block block = blockstate.getBlock();
        Material material = blockstate.getMaterial();
        if (blockstate.isAir()) {
            return PathType.OPEN;
        } else if (!block.is(BlockTags.TRAPDOORS) && block != Blocks.LILY_PAD) {
            if (block == Blocks.FIRE) {
                return PathType.DAMAGE_FIRE;
            } else if (block == Blocks.CACTUS) {
                return PathType.DAMAGE_CACTUS;
            } else if (block instanceof DoorBlock && material == Material.WOOD && !(Boolean)blockstate.getValue(DoorBlock.OPEN)) {
                return PathType.DOOR_WOOD_CLOSED;
            } else if (block instanceof DoorBlock && material == Material.METAL && !(Boolean)blockstate.getValue(DoorBlock.OPEN)) {
                return PathType.DOOR_IRON_CLOSED;
            } else if (block instanceof DoorBlock && (Boolean)blockstate.getValue(DoorBlock.OPEN)) {
                return PathType.DOOR_OPEN;
            } else if (block instanceof BaseRailBlock) {
                return PathType.RAIL;
            } else if (!(block instanceof FenceBlock) && !(block instanceof WallBlock) && (!(block instanceof FenceGateBlock) || blockstate.getValue(FenceGateBlock.OPEN))) {
                FluidState fluidstate = blockGetter.getFluidState(blockpos);
                if (fluidstate.is(FluidTags.WATER)) {
                    return PathType.WATER;
                } else if (fluidstate.is(FluidTags.LAVA)) {
                    return PathType.LAVA;
                } else {
                    // Any other block is open when land pathfinding may pass through it, and
                    // blocked otherwise.
                    return blockstate.isPathfindable(blockGetter, blockpos, PathComputationType.LAND) ? PathType.OPEN : PathType.BLOCKED;
                }
            } else {
                return PathType.FENCE;
            }
        } else {
            return PathType.TRAPDOOR;
        }
    }

}
