/*
 * Exercises the path search and its node evaluators against hand-built terrain of obsidian, water
 * and other blocks. It covers whole searches, single expansion steps, cell ratings, path following
 * and material sets. Each test gets a fresh ServerWorld from @BeforeEach after the mod has been
 * loaded once, builds terrain with fill and then places mobs of a chosen size. Results are read
 * through Path nodes, checking endpoints, step sizes, visited cells and each node's malus. Some
 * tests call prepare, getNeighbors and done on an evaluator directly to see the neighbours offered
 * from the start node.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PathfindingTest {
    /**
     * Replaced before every test, so no terrain or entity carries over; the step test also calls
     * newWorld itself partway through to start again.
     */
    private ServerWorld world;

    @BeforeAll
    static void load() {
        ModLoaded.ensure();
    }

    @BeforeEach
    void newWorld() {
        world = new ServerWorld();
    }

    /**
     * Both corners are inclusive, so fill(b, 0, 63, 0, 8, 63, 8) sets 81 blocks, each with flag 3.
     */
    private void fill(Block block, int x0, int y0, int z0, int x1, int y1, int z1) {
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++)
                    world.setBlockState(new BlockPos(x, y, z), block.getDefaultState(), 3);
    }

    /**
     * Sets onGround so the mob counts as standing, and assigns width and height directly as the
     * size the evaluators read; the mob is also added to the world.
     */
    private Mob mobAt(double x, double y, double z, float width, float height) {
        Mob mob = new Mob(world);
        mob.setPosition(x, y, z);
        mob.width = width;
        mob.height = height;
        mob.onGround = true;
        world.addFreshEntity(mob);
        return mob;
    }

    private static boolean at(Node n, int x, int y, int z) {
        return n.x == x && n.y == y && n.z == z;
    }

    /**
     * Scans only up to the path's current node count, so nodes beyond a reduced count are not
     * seen.
     */
    private static boolean passes(Path path, int x, int y, int z) {
        for (int i = 0; i < path.getNodeCount(); i++) if (at(path.getNode(i), x, y, z)) return true;
        return false;
    }

    /** Floor at 63 (feet at 64), a ledge to drop from, a wall to go round, a step to climb, a cactus by the gap. */
    private void arena() {
        fill(Blocks.OBSIDIAN, 0, 63, 0, 8, 63, 8);
        // A raised strip along x 0..1 forms the ledge the mob starts on, one block above the
        // floor.
        fill(Blocks.OBSIDIAN, 0, 64, 0, 1, 64, 8);
        // The wall at x 4 is two high from z 0 to 4, leaving z 5..8 open.
        fill(Blocks.OBSIDIAN, 4, 64, 0, 4, 65, 4);
        // A one-high step in the far corner, where the target stands on top.
        fill(Blocks.OBSIDIAN, 6, 64, 0, 8, 64, 1);
        // A two-high cactus at z 6 in the open part of x 4, so z 8 is the only gap cell more than
        // one away from it.
        fill(Blocks.CACTUS, 4, 64, 6, 4, 65, 6);
    }

    /** Each step moves one cell sideways (or diagonally), up at most one, down at most the fall limit. */
    private static void assertConnected(Path path, int maxDrop) {
        // maxDrop sets the allowed fall, while upward moves are always capped at one; with maxDrop
        // 3 a step from y 65 to 62 passes and one to 61 fails.
        for (int i = 1; i < path.getNodeCount(); i++) {
            Node a = path.getNode(i - 1), b = path.getNode(i);
            assertTrue(Math.abs(a.x - b.x) <= 1 && Math.abs(a.z - b.z) <= 1 && b.y - a.y <= 1 && a.y - b.y <= maxDrop,
                    a + " -> " + b);
        }
    }

    @Test
    void walkPathDropsGoesRoundWallStepsUpAndKeepsOffCellsWithNegativeMalus() {
        arena();
        // Feet at 65 on the ledge, so the start node is expected at (1, 65, 1).
        Mob mob = mobAt(1.5, 65, 1.5, 0.6F, 1.8F);
        // A negative malus bars the cactus danger type, so no path node may carry it.
        mob.setPathfindingMalus(PathType.DANGER_CACTUS, -1.0F);
        Path path = new PathFinder(new WalkNodeEvaluator()).findPathToBlock(world, mob, new BlockPos(7, 65, 0), 32);
        assertNotNull(path);
        assertTrue(at(path.getNode(0), 1, 65, 1) && at(path.lastNode(), 7, 65, 0), "start and target");
        // Allows falls of up to 3, more than enough for the one-block drop off the ledge.
        assertConnected(path, 3);
        // Off the ledge, through the only gap away from the cactus, up the step.
        assertTrue(passes(path, 2, 64, 8) || passes(path, 2, 64, 7));
        assertTrue(passes(path, 4, 64, 8));
        for (int i = 0; i < path.getNodeCount(); i++) {
            Node n = path.getNode(i);
            // Every node must be more than one cell from the cactus in x or in z.
            assertTrue(Math.abs(n.x - 4) > 1 || Math.abs(n.z - 6) > 1, "next to the cactus: " + n);
            assertTrue(mob.getPathfindingMalus(n.type) >= 0.0F, n.toString());
        }
    }

    @Test
    void walkingEvaluatorGoesRoundTheWallWithinARoofedArena() {
        arena();
        // Four outer walls and a roof at 67 enclose the arena.
        fill(Blocks.OBSIDIAN, -1, 63, -1, 9, 67, -1);
        fill(Blocks.OBSIDIAN, -1, 63, 9, 9, 67, 9);
        fill(Blocks.OBSIDIAN, -1, 63, 0, -1, 67, 8);
        fill(Blocks.OBSIDIAN, 9, 63, 0, 9, 67, 8);
        fill(Blocks.OBSIDIAN, 0, 67, 0, 8, 67, 8);
        // Raises the wall at x 4 to the roof, so the only way past it is round the open end.
        fill(Blocks.OBSIDIAN, 4, 66, 0, 4, 66, 4);
        Mob mob = mobAt(1.5, 65, 1.5, 0.6F, 1.8F);
        mob.setPathfindingMalus(PathType.DANGER_CACTUS, -1.0F);
        Path path = new PathFinder(new WalkingNodeEvaluator()).findPathToBlock(world, mob, new BlockPos(7, 65, 0), 32);
        assertNotNull(path);
        assertTrue(at(path.lastNode(), 7, 65, 0), path.lastNode().toString());
        // Here each step may fall at most one block.
        assertConnected(path, 1);
        boolean roundTheEnd = false;
        for (int i = 0; i < path.getNodeCount(); i++) {
            Node n = path.getNode(i);
            assertTrue(mob.getPathfindingMalus(n.type) >= 0.0F, n.toString());
            // Only walkable nodes must keep away from the cactus; other node types next to it are
            // allowed.
            assertTrue(n.type != PathType.WALKABLE || Math.abs(n.x - 4) > 1 || Math.abs(n.z - 6) > 1, "by the cactus: " + n);
            // No node may lie inside the wall (x 4, z 0..4) or in the cactus cell.
            assertFalse(n.x == 4 && n.z <= 4 || n.x == 4 && n.z == 6, "in a block: " + n);
            // Records whether the path reaches x 4, which it can do only through the open end.
            roundTheEnd |= n.x == 4;
        }
        assertTrue(roundTheEnd);
    }

    @Test
    void walledOffTargetGivesPartialPathToTheClosestNodeAfterTheCap() {
        // A 41x41 floor gives the search room to spread. The target stands inside a three-wide box
        // at x 9..11 whose only air is the two cells it occupies, so it cannot be reached.
        fill(Blocks.OBSIDIAN, -20, 63, -20, 20, 63, 20);
        fill(Blocks.OBSIDIAN, 9, 64, -1, 11, 66, 1);
        world.setBlockState(new BlockPos(10, 64, 0), Blocks.AIR.getDefaultState(), 3);
        world.setBlockState(new BlockPos(10, 65, 0), Blocks.AIR.getDefaultState(), 3);
        Mob mob = mobAt(0.5, 64, 0.5, 0.6F, 1.8F);
        // A one-element array lets the anonymous subclass count its calls.
        int[] expansions = {0};
        WalkNodeEvaluator counting = new WalkNodeEvaluator() {
            @Override
            public int getNeighbors(Node[] out, Node node, Node target, float maxDistance) {
                expansions[0]++;
                return super.getNeighbors(out, node, target, maxDistance);
            }
        };
        Mob target = mobAt(10.5, 64, 0.5, 0.6F, 1.8F);
        // With range 40 the search cannot reach the target; the test expects it to stop after 199
        // expansions and return a partial path ending at (8, 64, 0), the closest reachable node.
        Path path = new PathFinder(counting).findPath(world, mob, target, 40);
        assertNotNull(path);
        assertTrue(at(path.lastNode(), 8, 64, 0), path.lastNode().toString());
        assertEquals(199, expansions[0]);
        // A block target at the same cell must give the same nodes as the entity target.
        Path toBlock = new PathFinder(new WalkNodeEvaluator()).findPathToBlock(world, mob, new BlockPos(10, 64, 0), 40);
        assertTrue(toBlock.isSameAs(path));
    }

    /** A basin at y 59 with water at 60 and 61, split by an obsidian divider at x 3 open only at z 6. */
    private void waterBasin() {
        fill(Blocks.OBSIDIAN, -1, 59, -1, 7, 62, 7);
        fill(Blocks.WATER, 0, 60, 0, 6, 61, 6);
        // The divider runs from z 0 to 5, so the two halves of water meet only at z 6.
        fill(Blocks.OBSIDIAN, 3, 60, 0, 3, 61, 5);
    }

    @Test
    void swimPathStaysInWater() {
        waterBasin();
        // The fish starts in the west half and the target is in the east half, so the path must go
        // round through z 6.
        Mob fish = mobAt(1.5, 60, 1.5, 0.6F, 0.8F);
        Path path = new PathFinder(new SwimNodeEvaluator(false)).findPathToBlock(world, fish, new BlockPos(5, 60, 1), 32);
        assertNotNull(path);
        // The last node is expected at y 61, one above the requested block.
        assertTrue(at(path.lastNode(), 5, 61, 1), path.lastNode().toString());
        assertTrue(passes(path, 3, 60, 6) || passes(path, 3, 61, 6));
        for (int i = 0; i < path.getNodeCount(); i++) {
            Node n = path.getNode(i);
            assertTrue(world.getFluidState(new BlockPos(n.x, n.y, n.z)).is(FluidTags.WATER), n.toString());
        }
    }

    @Test
    void swimBreachCellsAreTheAirAboveWaterAndOnlyWithBreaching() {
        // A single water layer at 60 with an obsidian bar at 61 above x 3, so the air above the
        // water and the bar can be rated side by side.
        fill(Blocks.OBSIDIAN, 0, 59, 0, 6, 59, 2);
        fill(Blocks.WATER, 0, 60, 0, 6, 60, 2);
        fill(Blocks.OBSIDIAN, 3, 61, 0, 3, 61, 2);
        SwimNodeEvaluator breaching = new SwimNodeEvaluator(true);
        assertEquals(PathType.BREACH, breaching.getPathTypeAt(world, 1, 61, 1));
        assertEquals(PathType.BLOCKED, breaching.getPathTypeAt(world, 3, 61, 1));
        Mob fish = mobAt(1.5, 60, 1.5, 0.6F, 0.8F);
        breaching.prepare(world, fish);
        Node[] out = new Node[32];
        // From the start node, the breaching evaluator should offer at least one neighbour at y
        // 61, in the air above the water; the plain one should offer none.
        int n = breaching.getNeighbors(out, breaching.getStart(), breaching.getStart(), 32);
        assertTrue(java.util.Arrays.stream(out, 0, n).anyMatch(node -> node.y == 61));
        SwimNodeEvaluator plain = new SwimNodeEvaluator(false);
        plain.prepare(world, fish);
        n = plain.getNeighbors(out, plain.getStart(), plain.getStart(), 32);
        assertTrue(java.util.Arrays.stream(out, 0, n).noneMatch(node -> node.y == 61));
    }

    @Test
    void walkingEvaluatorStartsASwimmerAtTheWaterSurface() {
        // Water two deep at 59 and 60; with swimming on, the start node is expected at 61, just
        // above the surface, even though the mob is at 59.
        fill(Blocks.OBSIDIAN, 0, 58, 0, 2, 58, 2);
        fill(Blocks.WATER, 0, 59, 0, 2, 60, 2);
        WalkingNodeEvaluator walking = new WalkingNodeEvaluator();
        walking.setCanSwim(true);
        walking.prepare(world, mobAt(1.5, 59, 1.5, 0.6F, 0.8F));
        assertEquals(61, walking.getStart().y);
    }

    @Test
    void amphibiousPathCrossesLandAndWaterAndDoneGivesMalusesBack() {
        // Solid ground from y 59 to 63 with a pool filling x 3..5 at y 61..63, and a two-high wall
        // at x 4 across the full width on top, so the path has to go through the water.
        fill(Blocks.OBSIDIAN, 0, 59, 0, 8, 63, 2);
        fill(Blocks.WATER, 3, 61, 0, 5, 63, 2);
        fill(Blocks.OBSIDIAN, 4, 64, 0, 4, 65, 2);
        Mob mob = mobAt(1.5, 64, 1.5, 0.6F, 0.8F);
        mob.setPathfindingMalus(PathType.WATER, 3.0F);
        mob.setPathfindingMalus(PathType.WATER_BORDER, 2.0F);
        mob.setPathfindingMalus(PathType.WALKABLE, 1.5F);
        AmphibiousNodeEvaluator evaluator = new AmphibiousNodeEvaluator();
        // prepare is expected to change the mob's maluses (water 3 to 0, walkable 1.5 to 6, water
        // border 2 to 4), and done to restore them.
        evaluator.prepare(world, mob);
        assertEquals(0.0F, mob.getPathfindingMalus(PathType.WATER));
        assertEquals(6.0F, mob.getPathfindingMalus(PathType.WALKABLE));
        assertEquals(4.0F, mob.getPathfindingMalus(PathType.WATER_BORDER));
        evaluator.done();
        // The asserts after the search expect the original maluses again.
        Path path = new PathFinder(evaluator).findPathToBlock(world, mob, new BlockPos(7, 64, 1), 32);
        assertNotNull(path);
        assertTrue(at(path.lastNode(), 7, 64, 1), path.lastNode().toString());
        boolean wet = false;
        for (int i = 0; i < path.getNodeCount(); i++) {
            Node n = path.getNode(i);
            wet |= world.getFluidState(new BlockPos(n.x, n.y, n.z)).is(FluidTags.WATER);
        }
        assertTrue(wet, "the path goes through the water");
        assertEquals(3.0F, mob.getPathfindingMalus(PathType.WATER));
        assertEquals(2.0F, mob.getPathfindingMalus(PathType.WATER_BORDER));
        assertEquals(1.5F, mob.getPathfindingMalus(PathType.WALKABLE));
    }

    /** The neighbours the evaluator offers from the mob's start node. */
    private Node[] neighbours(NodeEvaluator evaluator, Mob mob) {
        // The target is a far node at (50, 64, 50) with range 100, so distance does not trim the
        // list; only the first n entries of out are filled, and done runs before they are
        // returned.
        evaluator.prepare(world, mob);
        Node[] out = new Node[32];
        int n = evaluator.getNeighbors(out, evaluator.getStart(), evaluator.getNodeAt(50, 64, 50), 100);
        evaluator.done();
        return Arrays.copyOf(out, n);
    }

    private static boolean has(Node[] nodes, int x, int y, int z) {
        for (Node n : nodes) if (at(n, x, y, z)) return true;
        return false;
    }

    @Test
    void blockFilesDecideWhatALandPathMayPass() {
        // Expected ratings at y 64 by x: a bottom slab and 4 snow layers are OPEN, while a top
        // slab, 5 snow layers, a piston and a moving piston are BLOCKED.
        Block slab = Blocks.get("slab"), snow = Blocks.get("snow_layer");
        fill(Blocks.OBSIDIAN, 0, 63, 0, 5, 63, 0);
        world.setBlockState(new BlockPos(0, 64, 0), slab.getDefaultState().with(SlabBlock.HALF, SlabType.BOTTOM), 3);
        world.setBlockState(new BlockPos(1, 64, 0), slab.getDefaultState().with(SlabBlock.HALF, SlabType.TOP), 3);
        world.setBlockState(new BlockPos(2, 64, 0), snow.getDefaultState().with(SnowLayerBlock.LAYERS, 4), 3);
        world.setBlockState(new BlockPos(3, 64, 0), snow.getDefaultState().with(SnowLayerBlock.LAYERS, 5), 3);
        world.setBlockState(new BlockPos(4, 64, 0), Blocks.PISTON.getDefaultState(), 3);
        world.setBlockState(new BlockPos(5, 64, 0), Blocks.MOVING_PISTON.getDefaultState(), 3);
        WalkNodeEvaluator e = new WalkNodeEvaluator();
        PathType[] expected = {PathType.OPEN, PathType.BLOCKED, PathType.OPEN, PathType.BLOCKED, PathType.BLOCKED, PathType.BLOCKED};
        for (int x = 0; x < expected.length; x++) assertEquals(expected[x], e.getBlockPathType(world, x, 64, 0), "x " + x);
    }

    @Test
    void closedGatesAreFencesAndOpenDoorsNeedOnlyPassing() {
        fill(Blocks.OBSIDIAN, 0, 63, 0, 1, 63, 0);
        // A fence gate in its default state, which the test expects to be rated FENCE.
        world.setBlockState(new BlockPos(0, 64, 0), new FenceGateBlock(new Block.Properties(Material.WOOD)).getDefaultState(), 3);
        world.setBlockState(new BlockPos(1, 64, 0), new DoorBlock(new Block.Properties(Material.WOOD)).getDefaultState().with(DoorBlock.OPEN, true), 3);
        WalkNodeEvaluator walk = new WalkNodeEvaluator();
        assertEquals(PathType.FENCE, walk.getBlockPathType(world, 0, 64, 0));
        Mob mob = mobAt(1.5, 64, 0.5, 0.6F, 1.8F);
        Node[] around = neighbours(walk, mob);
        // From (1, 64, 0) the mob must neither step into the gate cell nor onto it.
        assertFalse(has(around, 0, 64, 0) || has(around, 0, 65, 0), "neither through nor onto a closed gate");
        // The same open door is rated DOOR_OPEN with the first boolean set and BLOCKED with only
        // the second set.
        assertEquals(PathType.DOOR_OPEN, walk.getPathType(world, 1, 64, 0, mob, 1, 1, 1, true, false));
        assertEquals(PathType.BLOCKED, walk.getPathType(world, 1, 64, 0, mob, 1, 1, 1, false, true));
    }

    @Test
    void cellRatingsAndFootprintMerge() {
        // Magma at (0, 63, 0), fire at (6, 64, 6) and water at y 63 for x and z 2..4.
        fill(Blocks.OBSIDIAN, 0, 63, 0, 6, 63, 6);
        world.setBlockState(new BlockPos(0, 63, 0), Blocks.MAGMA_BLOCK.getDefaultState(), 3);
        world.setBlockState(new BlockPos(6, 64, 6), Blocks.FIRE.getDefaultState(), 3);
        fill(Blocks.WATER, 2, 63, 2, 4, 63, 4);
        WalkNodeEvaluator walk = new WalkNodeEvaluator();
        // The air cell at 64 above solid obsidian is WALKABLE, and the cell one higher is OPEN.
        assertEquals(PathType.WALKABLE, walk.getPathTypeAt(world, 3, 64, 0));
        assertEquals(PathType.OPEN, walk.getPathTypeAt(world, 3, 65, 0));
        assertEquals(PathType.DAMAGE_FIRE, walk.getPathTypeAt(world, 0, 64, 0));
        assertEquals(PathType.DAMAGE_FIRE, walk.getPathTypeAt(world, 6, 64, 6));
        // (5, 64, 5) touches the fire cell diagonally, so it rates DANGER_FIRE.
        assertEquals(PathType.DANGER_FIRE, walk.getPathTypeAt(world, 5, 64, 5));
        assertEquals(PathType.OPEN, walk.getPathTypeAt(world, 3, 64, 3), "air over water");
        AmphibiousNodeEvaluator amphibious = new AmphibiousNodeEvaluator();
        // The same cell under a different evaluator: the amphibious one rates air over water as
        // WALKABLE, where the walk evaluator said OPEN.
        assertEquals(PathType.WALKABLE, amphibious.getPathTypeAt(world, 3, 64, 3), "air over water");
        assertEquals(PathType.WATER, amphibious.getPathTypeAt(world, 3, 63, 3));
        assertEquals(PathType.WATER_BORDER, amphibious.getPathTypeAt(world, 2, 63, 3));
        // A 2-wide mob at (4,64,4) covers water-side walkable cells and the danger cell: the highest malus wins;
        // at (5,64,5) it also covers the fire, whose negative malus wins.
        Mob wide = mobAt(0.5, 64, 0.5, 1.4F, 0.8F);
        // Both evaluators must merge the 2x1x2 footprint in the same way.
        for (WalkNodeEvaluator e : new WalkNodeEvaluator[] {walk, new WalkingNodeEvaluator()}) {
            assertEquals(PathType.DANGER_FIRE, e.getPathType(world, 4, 64, 4, wide, 2, 1, 2, false, false));
            assertEquals(PathType.DAMAGE_FIRE, e.getPathType(world, 5, 64, 5, wide, 2, 1, 2, false, false));
            assertEquals(PathType.OPEN, e.getPathType(world, 3, 65, 3, wide, 2, 1, 2, false, false));
        }
    }

    @Test
    void walkStepsUpOneBlockNotTwoDropsThreeNotFourAndTakesDiagonalsOnlyBetweenFreeSides() {
        // Floor at 63, a one-high block east of the start and a two-high block west. The north
        // shaft (z -1) ends on obsidian at 60, so standing at 61 is three down; the south shaft (z
        // 1) ends at 59, so standing at 60 is four down.
        fill(Blocks.OBSIDIAN, -3, 63, -3, 3, 63, 3);
        world.setBlockState(new BlockPos(1, 64, 0), Blocks.OBSIDIAN.getDefaultState(), 3);
        world.setBlockState(new BlockPos(-1, 64, 0), Blocks.OBSIDIAN.getDefaultState(), 3);
        world.setBlockState(new BlockPos(-1, 65, 0), Blocks.OBSIDIAN.getDefaultState(), 3);
        fill(Blocks.AIR, 0, 61, -1, 0, 63, -1);
        fill(Blocks.AIR, 0, 60, 1, 0, 63, 1);
        world.setBlockState(new BlockPos(0, 59, 1), Blocks.OBSIDIAN.getDefaultState(), 3);
        world.setBlockState(new BlockPos(0, 60, -1), Blocks.OBSIDIAN.getDefaultState(), 3);
        Node[] around = neighbours(new WalkNodeEvaluator(), mobAt(0.5, 64, 0.5, 0.6F, 1.8F));
        assertTrue(has(around, 1, 65, 0), "one block up");
        assertFalse(has(around, -1, 66, 0), "two blocks up");
        assertTrue(has(around, 0, 61, -1), "three down");
        assertFalse(has(around, 0, 60, 1), "four down");
        // On bare floor the sides are walkable at malus 0, so no diagonal; fire near both sides of one
        // corner gives them a malus and frees that diagonal.
        newWorld();
        fill(Blocks.OBSIDIAN, -3, 63, -3, 3, 63, 3);
        Mob mob = mobAt(0.5, 64, 0.5, 0.6F, 1.8F);
        // On bare floor only the four straight neighbours are offered.
        assertEquals(4, neighbours(new WalkNodeEvaluator(), mob).length);
        // Fire at (2, 64, -1) and (-1, 64, 2) touches the sides (1, 64, 0) and (0, 64, 1) of one
        // corner but not the corner cell (1, 64, 1), so that diagonal is added and the count goes
        // from 4 to 5.
        world.setBlockState(new BlockPos(2, 64, -1), Blocks.FIRE.getDefaultState(), 3);
        world.setBlockState(new BlockPos(-1, 64, 2), Blocks.FIRE.getDefaultState(), 3);
        around = neighbours(new WalkNodeEvaluator(), mob);
        assertEquals(5, around.length);
        assertTrue(has(around, 1, 64, 1));
    }

    @Test
    void searchGivesNoPathWhenBoxedInAndDropsNeighboursBeyondMaxDistance() {
        // A solid 3x3 box around the mob with only its two body cells hollowed out, so the search
        // has no neighbour to expand and returns null.
        fill(Blocks.OBSIDIAN, -1, 63, -1, 1, 66, 1);
        world.setBlockState(new BlockPos(0, 64, 0), Blocks.AIR.getDefaultState(), 3);
        world.setBlockState(new BlockPos(0, 65, 0), Blocks.AIR.getDefaultState(), 3);
        // A separate floor strip from x 2 to 12 for the second mob.
        fill(Blocks.OBSIDIAN, 2, 63, -1, 12, 63, 1);
        Mob mob = mobAt(0.5, 64, 0.5, 0.6F, 1.8F);
        assertNull(new PathFinder(new WalkNodeEvaluator()).findPathToBlock(world, mob, new BlockPos(10, 64, 0), 32));
        Mob free = mobAt(3.5, 64, 0.5, 0.6F, 1.8F);
        WalkNodeEvaluator e = new WalkNodeEvaluator();
        e.prepare(world, free);
        Node[] out = new Node[32];
        // From (3, 64, 0) toward x 10 with maxDistance 7, only (4, 64, 0), 6 away, is kept: (2,
        // 64, 0) is 8 away and (3, 64, ±1) are about 7.07 away in straight-line distance.
        int n = e.getNeighbors(out, e.getStart(), e.getNodeAt(10, 64, 0), 7.0F);
        e.done();
        assertEquals(1, n);
        assertTrue(at(out[0], 4, 64, 0), out[0].toString());
    }

    @Test
    void pathFollowing() {
        Path path = new Path(new Node[] {new Node(10, 64, 0), new Node(11, 64, 0), new Node(12, 65, 1)});
        Mob mob = mobAt(10.5, 64, 0.5, 0.6F, 1.8F);
        assertFalse(path.isDone());
        Vec3 first = path.getEntityPosition(mob);
        // With width 0.6 the position is the node's x plus 0.5 and z plus 0.5, with y at the
        // node's y.
        assertEquals(10.5, first.x);
        assertEquals(64.0, first.y);
        assertEquals(0.5, first.z);
        path.advance();
        assertEquals(1, path.getNextIndex());
        mob.width = 1.4F;
        // With width 1.4, node 1 at x 11 gives 12.0, so the horizontal shift depends on the mob's
        // width.
        assertEquals(12.0, path.getEntityPosition(mob).x);
        assertTrue(at(path.getNode(2), 12, 65, 1) && at(path.lastNode(), 12, 65, 1));
        // Trimming the count to 2 makes node 1 the last, so one more advance finishes the path.
        path.setNodeCount(2);
        assertTrue(at(path.lastNode(), 11, 64, 0));
        path.advance();
        assertTrue(path.isDone());
        Path same = new Path(new Node[] {new Node(10, 64, 0), new Node(11, 64, 0), new Node(12, 65, 1)});
        assertTrue(same.isSameAs(path), "count and cursor do not matter");
        assertFalse(new Path(new Node[] {new Node(10, 64, 0), new Node(11, 64, 0), new Node(12, 64, 1)}).isSameAs(path));
        assertFalse(path.isSameAs(null));
    }

    @Test
    void blockMaterialSetsReadTheirLettersEntries() throws Exception {
        // Each set SET_A to SET_N must hold the same objects as MaterialEntries' matching
        // constants; its fields are read as declared fields with access forced.
        for (char c = 'A'; c <= 'N'; c++) {
            BlockMaterialSet set = (BlockMaterialSet) BlockMaterialSet.class.getField("SET_" + c).get(null);
            for (String part : new String[] {"BASE", "PRIMARY", "SECONDARY", "TERTIARY", "QUATERNARY"}) {
                Field f = BlockMaterialSet.class.getDeclaredField(part.toLowerCase() + "Item");
                f.setAccessible(true);
                assertSame(MaterialEntries.class.getField(c + "_" + part).get(null), f.get(set), c + " " + part);
            }
            assertSame(MaterialEntries.class.getField(c + "_PRIMARY").get(null), set.getPrimaryItem());
            assertSame(MaterialEntries.class.getField(c + "_SECONDARY").get(null), set.getSecondaryItem());
            assertSame(MaterialEntries.class.getField(c + "_QUATERNARY").get(null), set.getQuaternaryItem());
            // K is the only set whose speed factor is not 1.0 (it is 0.3), and E the only one
            // whose jump factor is not 1.0 (it is 1.5).
            assertEquals(c == 'K' ? 0.3F : 1.0F, set.getSpeedFactor(), "speed " + c);
            assertEquals(c == 'E' ? 1.5F : 1.0F, set.getJumpFactor(), "jump " + c);
        }
    }
}
