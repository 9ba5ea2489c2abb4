/*
 * Plans paths for a mob that moves both on land and through water, reusing the walking evaluator
 * but rating water as cheap and land as costly. prepare overrides the mob's maluses and done
 * restores them, so the two must bracket each search in that order. getNeighbors expands a node
 * into up to ten candidates (six axis neighbours plus four diagonals) through the private
 * getNodeAt. getNodeAt limits step height, takes the footprint's type from getPathType and
 * getPathTypeAt, and drops through open air to ground. Water touching a blocked cell is classed as
 * water border, and every door type counts as blocked.
 */
package unnamed;

import java.util.EnumSet;

import javax.annotation.Nullable;

public class AmphibiousNodeEvaluator extends WalkNodeEvaluator {
    /**
     * The mob's walkable malus as it was before prepare, written back by done.
     */
    private float walkableMalus;
    /**
     * The mob's water-border malus as it was before prepare, written back by done.
     */
    private float waterBorderMalus;

    @Override
    public void prepare(BlockGetter blockGetter, Mob mob) {
        // The parent saves the water malus here first, so its done can put it back after this
        // class forces water to 0.
        super.prepare(blockGetter, mob);
        mob.setPathfindingMalus(PathType.WATER, 0.0F);
        this.walkableMalus = mob.getPathfindingMalus(PathType.WALKABLE);
        // Land now carries malus 6 and water border 4 against 0 for water, so a walkable node's
        // costMalus is at least 6 while a plain water node can stay at 0.
        mob.setPathfindingMalus(PathType.WALKABLE, 6.0F);
        this.waterBorderMalus = mob.getPathfindingMalus(PathType.WATER_BORDER);
        mob.setPathfindingMalus(PathType.WATER_BORDER, 4.0F);
    }

    @Override
    public void done() {
        // Writes back the values saved in prepare; if prepare never ran, both fields are 0 and the
        // mob's maluses would be set to 0.
        this.entity.setPathfindingMalus(PathType.WALKABLE, this.walkableMalus);
        this.entity.setPathfindingMalus(PathType.WATER_BORDER, this.waterBorderMalus);
        // Runs last so the parent can restore the water malus it saved in its own prepare.
        super.done();
    }

    @Override
    public Node getStart() {
        // The start is the bounding box's minimum corner with y rounded to nearest: minY 63.4
        // gives 63, minY 63.6 gives 64. Unlike the walking evaluator, it does not rise to the
        // water surface.
        return this.getOrCreateNode(Mth.floor(this.entity.getBoundingBox().minX), Mth.floor(this.entity.getBoundingBox().minY + 0.5D), Mth.floor(this.entity.getBoundingBox().minZ));
    }

    @Override
    public Node getNodeAt(double x, double y, double z) {
        // Uses the same half-up rounding of y as getStart, so a target at y 70.5 maps to node y
        // 71.
        return this.getOrCreateNode(Mth.floor(x), Mth.floor(y + 0.5D), Mth.floor(z));
    }

    @Override
    public int getNeighbors(Node[] nodes, Node node, Node target, float maxDistance) {
        // i counts the entries written to nodes, which must have room for ten.
        int i = 0;
        BlockPos blockpos = new BlockPos(node.x, node.y, node.z);
        // Every candidate's floor height is compared with this value, so climbs of more than 1.125
        // blocks are rejected.
        double feetY = this.getFeetY(blockpos);
        Node southNode = this.getNodeAt(node.x, node.y, node.z + 1, 1, feetY);
        Node westNode = this.getNodeAt(node.x - 1, node.y, node.z, 1, feetY);
        Node eastNode = this.getNodeAt(node.x + 1, node.y, node.z, 1, feetY);
        Node northNode = this.getNodeAt(node.x, node.y, node.z - 1, 1, feetY);
        // Straight up gets jump size 0, so it cannot climb a further block; the other five
        // candidates may each try one block higher.
        Node upNode = this.getNodeAt(node.x, node.y + 1, node.z, 0, feetY);
        Node downNode = this.getNodeAt(node.x, node.y - 1, node.z, 1, feetY);

        // A candidate is kept only if it exists, is not closed, and lies within maxDistance of the
        // target.
        if (southNode != null && !southNode.closed && southNode.distanceTo(target) < maxDistance) {
            nodes[i++] = southNode;
        }

        if (westNode != null && !westNode.closed && westNode.distanceTo(target) < maxDistance) {
            nodes[i++] = westNode;
        }

        if (eastNode != null && !eastNode.closed && eastNode.distanceTo(target) < maxDistance) {
            nodes[i++] = eastNode;
        }

        if (northNode != null && !northNode.closed && northNode.distanceTo(target) < maxDistance) {
            nodes[i++] = northNode;
        }

        if (upNode != null && !upNode.closed && upNode.distanceTo(target) < maxDistance) {
            nodes[i++] = upNode;
        }

        if (downNode != null && !downNode.closed && downNode.distanceTo(target) < maxDistance) {
            nodes[i++] = downNode;
        }

        // A side counts as free when it has no node, is open, or has a nonzero malus; a diagonal
        // is tried only when both cardinal sides it passes between are free.
        boolean northFree = northNode == null || northNode.type == PathType.OPEN || northNode.costMalus != 0.0F;
        boolean southFree = southNode == null || southNode.type == PathType.OPEN || southNode.costMalus != 0.0F;
        boolean eastFree = eastNode == null || eastNode.type == PathType.OPEN || eastNode.costMalus != 0.0F;
        boolean westFree = westNode == null || westNode.type == PathType.OPEN || westNode.costMalus != 0.0F;
        if (northFree && westFree) {
            Node northWestNode = this.getNodeAt(node.x - 1, node.y, node.z - 1, 1, feetY);
            if (northWestNode != null && !northWestNode.closed && northWestNode.distanceTo(target) < maxDistance) {
                nodes[i++] = northWestNode;
            }
        }

        if (northFree && eastFree) {
            Node northEastNode = this.getNodeAt(node.x + 1, node.y, node.z - 1, 1, feetY);
            if (northEastNode != null && !northEastNode.closed && northEastNode.distanceTo(target) < maxDistance) {
                nodes[i++] = northEastNode;
            }
        }

        if (southFree && westFree) {
            Node southWestNode = this.getNodeAt(node.x - 1, node.y, node.z + 1, 1, feetY);
            if (southWestNode != null && !southWestNode.closed && southWestNode.distanceTo(target) < maxDistance) {
                nodes[i++] = southWestNode;
            }
        }

        if (southFree && eastFree) {
            Node southEastNode = this.getNodeAt(node.x + 1, node.y, node.z + 1, 1, feetY);
            if (southEastNode != null && !southEastNode.closed && southEastNode.distanceTo(target) < maxDistance) {
                nodes[i++] = southEastNode;
            }
        }

        // This is the number of valid entries at the front of nodes; slots after them are not
        // touched.
        return i;
    }

    // Out of water: top of the block below; in water: middle of the block.
    private double getFeetY(BlockPos pos) {
        // Out of water, a mob standing over a full block at y 63 gives 63 + 1 = 64, over a
        // half-height shape 63.5, and over air 63. In water, y 60 gives 60.5.
        if (!this.entity.isInWater()) {
            BlockPos blockpos = pos.below();
            VoxelShape voxelshape = this.level.getBlockState(blockpos).getCollisionShape(this.level, blockpos);
            return (double) blockpos.getY() + (voxelshape.isEmpty() ? 0.0D : voxelshape.max(Direction.Axis.Y));
        } else {
            return (double) pos.getY() + 0.5D;
        }
    }

    /**
     * Returns the node that a move into (x, y, z) reaches, possibly one block higher or a fall
     * lower, or null when it is unreachable. Recursion raises y but keeps prevFeetY, so the climb
     * limit is measured from the original floor.
     */
    @Nullable
    private Node getNodeAt(int x, int y, int z, int jumpSize, double prevFeetY) {
        Node node = null;
        BlockPos blockpos = new BlockPos(x, y, z);
        double feetY = this.getFeetY(blockpos);
        // A floor rise from 64 to 65 passes (difference 1), but a rise from 64 to 65.5 fails.
        if (feetY - prevFeetY > 1.125D) {
            return null;
        } else {
            // The type covers the whole entity footprint, and its malus decides whether a node is
            // made at all; a negative malus means impassable.
            PathType pathnodetype = getPathType(this.level, x, y, z, this.entity, this.entityWidth, this.entityHeight, this.entityLength, false, false);
            float cost = this.entity.getPathfindingMalus(pathnodetype);
            double halfWidth = (double) this.entity.width / 2.0D;
            if (cost >= 0.0F) {
                node = this.getOrCreateNode(x, y, z);
                node.type = pathnodetype;
                // Nodes are shared through getOrCreateNode, so the malus can only rise if the same
                // cell is rated again during a search.
                node.costMalus = Math.max(node.costMalus, cost);
            }

            if (pathnodetype != PathType.WATER && pathnodetype != PathType.WALKABLE) {
                // An impassable cell that is not a fence or trapdoor tries the cell above, once
                // per remaining jump.
                if (node == null && jumpSize > 0 && pathnodetype != PathType.FENCE && pathnodetype != PathType.TRAPDOOR) {
                    node = this.getNodeAt(x, y + 1, z, jumpSize - 1, prevFeetY);
                }

                if (pathnodetype == PathType.OPEN) {
                    // The box has the entity's width and height, is centred on the cell and raised
                    // 0.001 above the floor; any collision rejects the cell.
                    AABB box = new AABB((double) x - halfWidth + 0.5D, (double) y + 0.001D, (double) z - halfWidth + 0.5D, (double) x + halfWidth + 0.5D, (double) ((float) y + this.entity.height), (double) z + halfWidth + 0.5D);
                    if (!this.entity.level.noCollision(null, box)) {
                        return null;
                    }

                    PathType belowType = this.getPathType(level, x, y - 1, z, this.entity, this.entityWidth, entityHeight, entityLength, false, false);
                    // Open air over a blocked cell is treated as ground to stand on, and keeps the
                    // open cell's malus.
                    if (belowType == PathType.BLOCKED) {
                        node = this.getOrCreateNode(x, y, z);
                        node.type = PathType.WALKABLE;
                        node.costMalus = Math.max(node.costMalus, cost);
                        return node;
                    }

                    // Open air over water becomes a water node instead of starting a fall.
                    if (belowType == PathType.WATER) {
                        node = this.getOrCreateNode(x, y, z);
                        node.type = PathType.WATER;
                        node.costMalus = Math.max(node.costMalus, cost);
                        return node;
                    }

                    int i = 0;

                    // Fall down through open space until something to stand on is found.
                    while (y > 0 && pathnodetype == PathType.OPEN) {
                        --y;
                        // The counter lets getMaxFallDistance levels be checked. With a value of
                        // 3, starting from y 70 the cells at 69, 68 and 67 are tested, and
                        // reaching 66 returns null.
                        if (i++ >= this.entity.getMaxFallDistance()) {
                            return null;
                        }

                        pathnodetype = this.getPathType(level, x, y, z, this.entity, this.entityWidth, entityHeight, entityLength, false, false);
                        cost = this.entity.getPathfindingMalus(pathnodetype);
                        if (pathnodetype != PathType.OPEN && cost >= 0.0F) {
                            node = this.getOrCreateNode(x, y, z);
                            node.type = pathnodetype;
                            node.costMalus = Math.max(node.costMalus, cost);
                            break;
                        }

                        // A cell that is not open but has a negative malus ends the drop with no
                        // node.
                        if (cost < 0.0F) {
                            return null;
                        }
                    }
                }

                // If y reaches 0 while the cells are still open, the node made at the start, if
                // any, is returned.
                return node;
            } else {
                // Water or walkable cells more than ten below sea level cost one extra: with sea
                // level 63, cells at y 52 and below add 1.
                if (y < this.entity.level.getSeaLevel() - 10 && node != null) {
                    ++node.costMalus;
                }

                return node;
            }
        }
    }

    /**
     * Adds the type of every cell in the width×height×length box starting at (x, y, z) to types
     * and returns the corner cell's type, or startType unchanged if any dimension is 0. The door
     * flags are ignored here.
     */
    @Override
    public PathType getPathType(BlockGetter blockGetter, int x, int y, int z, int width, int height, int length, boolean canPassDoors, boolean canOpenDoors, EnumSet<PathType> types, PathType startType, BlockPos entityPos) {
        for (int i = 0; i < width; ++i) {
            for (int j = 0; j < height; ++j) {
                for (int k = 0; k < length; ++k) {
                    int posX = i + x;
                    int posY = j + y;
                    int posZ = k + z;
                    PathType pathnodetype = this.getPathTypeAt(blockGetter, posX, posY, posZ);
                    // A rail counts as a fence unless the entity's own block, or the block below
                    // it, is a rail.
                    if (pathnodetype == PathType.RAIL && !(blockGetter.getBlockState(entityPos).getBlock() instanceof BaseRailBlock) && !(blockGetter.getBlockState(entityPos.below()).getBlock() instanceof BaseRailBlock)) {
                        pathnodetype = PathType.FENCE;
                    }

                    // Open and closed doors of both kinds are all turned into blocked.
                    if (pathnodetype == PathType.DOOR_OPEN || pathnodetype == PathType.DOOR_WOOD_CLOSED || pathnodetype == PathType.DOOR_IRON_CLOSED) {
                        pathnodetype = PathType.BLOCKED;
                    }

                    // The cell at offset (0, 0, 0) sets the returned type.
                    if (i == 0 && j == 0 && k == 0) {
                        startType = pathnodetype;
                    }

                    types.add(pathnodetype);
                }
            }
        }

        return startType;
    }

    @Override
    public PathType getPathTypeAt(BlockGetter blockGetter, int x, int y, int z) {
        PathType pathnodetype = this.getBlockPathType(blockGetter, x, y, z);
        // Only the six face neighbours are checked, so a blocked cell touching only diagonally
        // does not make a border.
        if (pathnodetype == PathType.WATER) {
            Direction[] directions = Direction.values();

            // Water touching a blocked neighbour counts as water border.
            for (Direction direction : directions) {
                PathType pathnodetype1 = this.getBlockPathType(blockGetter, x + direction.getStepX(), y + direction.getStepY(), z + direction.getStepZ());
                if (pathnodetype1 == PathType.BLOCKED) {
                    return PathType.WATER_BORDER;
                }
            }

            return PathType.WATER;
        } else {
            // The y >= 1 guard keeps the lookup of the block below at y 0 or higher.
            if (pathnodetype == PathType.OPEN && y >= 1) {
                Block block = blockGetter.getBlockState(new BlockPos(x, y - 1, z)).getBlock();
                PathType pathnodetype2 = this.getBlockPathType(blockGetter, x, y - 1, z);
                // Open air over anything but walkable, open or lava is walkable; here water below
                // also counts, so a cell resting on water is walkable.
                if (pathnodetype2 != PathType.WALKABLE && pathnodetype2 != PathType.OPEN && pathnodetype2 != PathType.LAVA) {
                    pathnodetype = PathType.WALKABLE;
                } else {
                    pathnodetype = PathType.OPEN;
                }

                // Fire or magma below, and then cactus below, override the result.
                if (pathnodetype2 == PathType.DAMAGE_FIRE || block == Blocks.MAGMA_BLOCK) {
                    pathnodetype = PathType.DAMAGE_FIRE;
                }

                if (pathnodetype2 == PathType.DAMAGE_CACTUS) {
                    pathnodetype = PathType.DAMAGE_CACTUS;
                }
            }

            // Water cells return earlier and skip this neighbour check.
            pathnodetype = this.applyDangerNeighbors(blockGetter, x, y, z, pathnodetype);
            return pathnodetype;
        }
    }
}
