package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Issue 9: building and everyday blocks, as the start registers them, in a stand-in world. */
class BuildingBlocksTest {
	private ServerWorld world;
	private ServerPlayerEntity player;
	/**
	 * Every test builds around this one position at y 5 and reaches its neighbours through
	 * north(), east(), up() and the like.
	 */
	private final BlockPos pos = new BlockPos(0, 5, 0);

	@BeforeAll
	static void load() {
		ModLoaded.ensure();
	}

	@BeforeEach
	void setUp() {
		world = new ServerWorld();
		player = new ServerPlayerEntity(world);
	}

	/**
	 * Only the face, hitY, yaw, pitch and the final flag vary; hit x and z stay at 0.5.
	 */
	private are click(BlockPos at, Direction face, float hitY, float yaw, float pitch, boolean onClicked) {
		return new are(world, player, InteractionHand.MAIN_HAND, at, face, 0.5F, hitY, 0.5F, yaw, pitch, onClicked);
	}

	/**
	 * Returns null when the block refuses the placement, as the unbacked wall panel does.
	 */
	private BlockState place(String id, BlockPos at, Direction face, float hitY, float yaw) {
		return world.placeBlock(Blocks.get(id), click(at, face, hitY, yaw, 0.0F, false));
	}

	// ---- one test per job

	@Test
	void slabPlacesByFaceAndHeightMergesTakesWaterAndDropsTwo() {
		Block slab = Blocks.get("slab");
		// A top-face click at full height gives the bottom half; a south-face click at 0.7, above
		// the middle, gives the top half.
		assertEquals(SlabType.BOTTOM, place("slab", pos, Direction.UP, 1.0F, 0).get(SlabBlock.HALF));
		assertEquals(SlabType.TOP, place("slab", pos.east(), Direction.SOUTH, 0.7F, 0).get(SlabBlock.HALF));

		LiquidBlockContainer container = (LiquidBlockContainer) slab;
		// Filling sets WATERLOGGED and schedules a water tick at pos; pickup then returns WATER
		// and clears the flag.
		assertTrue(container.receiveFluid(world, pos, world.getBlockState(pos), Fluids.WATER.getDefaultState()));
		assertTrue(world.getBlockState(pos).get(SlabBlock.WATERLOGGED));
		assertTrue(world.getFluidTickScheduler().isTickScheduled(pos, Fluids.WATER));
		assertEquals(Fluids.WATER, ((BucketPickup) slab).pickupFluid(world, pos, world.getBlockState(pos)));
		assertFalse(world.getBlockState(pos).get(SlabBlock.WATERLOGGED));

		// The slab is waterlogged again so the merge below shows that a double slab loses its
		// water and can hold no more.
		container.receiveFluid(world, pos, world.getBlockState(pos), Fluids.WATER.getDefaultState());
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(slab));
		are merge = click(pos, Direction.UP, 1.0F, 0, 0, true);
		assertTrue(world.getBlockState(pos).isReplaceable(merge));
		BlockState both = world.placeBlock(slab, merge);
		assertEquals(SlabType.DOUBLE, both.get(SlabBlock.HALF));
		assertFalse(both.get(SlabBlock.WATERLOGGED));
		assertFalse(container.canContainFluid(world, pos, both, Fluids.WATER));

		// Breaking the double slab drops one stack of two slab items, not two stacks.
		world.destroyBlock(pos, true);
		assertEquals(1, world.drops.size());
		assertEquals(2, world.drops.get(0).getCount());
		assertSame(slab.asItem(), world.drops.get(0).getItem());
	}

	@Test
	void skullTakesRotationFromYawAndTurnsWithinSixteenSteps() {
		// Sixteen steps cover a full turn, 22.5 degrees each: yaw 90 gives step 4, -90 wraps to
		// 12, and 355, nearer a full turn than step 15, wraps to 0.
		BlockState skull = place("skull", pos, Direction.UP, 1.0F, 90.0F);
		assertEquals(4, skull.get(SkullBlock.ROTATION));
		assertEquals(12, place("skull", pos.east(), Direction.UP, 1.0F, -90.0F).get(SkullBlock.ROTATION));
		assertEquals(0, place("skull", pos.west(), Direction.UP, 1.0F, 355.0F).get(SkullBlock.ROTATION));
		// A quarter turn adds or removes four steps, taking 4 to 8 or to 0; a front-back mirror
		// takes 4 to 12. The box spans 0.25 to 0.75 across and is 0.5 high.
		assertEquals(8, skull.rotate(Rotation.CLOCKWISE_90).get(SkullBlock.ROTATION));
		assertEquals(0, skull.rotate(Rotation.COUNTERCLOCKWISE_90).get(SkullBlock.ROTATION));
		assertEquals(12, skull.mirror(Mirror.FRONT_BACK).get(SkullBlock.ROTATION));
		AABB box = skull.getShape(world, pos).getBoundingBox();
		assertArrayEquals(new double[] {0.25, 0, 0.25, 0.75, 0.5, 0.75},
				new double[] {box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ}, 1e-9);
	}

	@Test
	void logAlignsToClickedFaceTurnsAndDampeningLogSoftensFalls() {
		// Clicking the east face gives the X axis; a quarter turn swaps it to Z, and a half turn
		// keeps X.
		BlockState log = place("log", pos, Direction.EAST, 0.5F, 0);
		assertEquals(Direction.Axis.X, log.get(LogBlock.AXIS));
		assertEquals(Direction.Axis.Z, log.rotate(Rotation.CLOCKWISE_90).get(LogBlock.AXIS));
		assertEquals(Direction.Axis.X, log.rotate(Rotation.CLOCKWISE_180).get(LogBlock.AXIS));
		assertEquals(Direction.Axis.Y, place("fall_dampening", pos.up(), Direction.UP, 1.0F, 0).get(LogBlock.AXIS));

		Entity entity = new LivingEntity(world);
		// The same 13-block fall records 2.0 damage on the dampening log and 10.0 on the plain
		// log; lastFallDamage holds the value from the latest call.
		Blocks.get("fall_dampening").onFallenUpon(world, pos.up(), entity, 13.0F);
		assertEquals(2.0F, entity.lastFallDamage);
		Blocks.get("log").onFallenUpon(world, pos, entity, 13.0F);
		assertEquals(10.0F, entity.lastFallDamage);
	}

	@Test
	void slimeCancelsFallsBouncesAndDampsWalkingUnlessSneaking() {
		Block slime = Blocks.get("slime");
		LivingEntity mob = new LivingEntity(world);
		// Without sneaking, slime cancels fall damage, turns a downward 0.5 into an upward 0.5,
		// and scales walking motion of 1 and -1 down to 0.4 and -0.4.
		slime.onFallenUpon(world, pos, mob, 13.0F);
		assertEquals(0.0F, mob.lastFallDamage);
		mob.setMotion(1.0, -0.5, 1.0);
		slime.onLanded(world, mob);
		assertEquals(0.5, mob.motionY, 1e-9);
		mob.setMotion(1.0, 0.0, -1.0);
		slime.onEntityWalk(world, pos, mob);
		assertEquals(0.4, mob.motionX, 1e-9);
		assertEquals(-0.4, mob.motionZ, 1e-9);

		// Sneaking gives the plain 10.0 of a 13-block fall, stops vertical motion on landing and
		// leaves walking motion unchanged; motionX still holds the 1.0 set before the landing.
		mob.sneaking = true;
		slime.onFallenUpon(world, pos, mob, 13.0F);
		assertEquals(10.0F, mob.lastFallDamage);
		mob.setMotion(1.0, -0.5, 1.0);
		slime.onLanded(world, mob);
		assertEquals(0.0, mob.motionY, 1e-9);
		slime.onEntityWalk(world, pos, mob);
		assertEquals(1.0, mob.motionX, 1e-9);
	}

	@Test
	void fenceGateLinksToSolidSidesAndIsInWallUnlessStraightWithAirAbove() {
		world.setBlockState(pos.north(), Blocks.DIRT.getDefaultState(), 3);
		world.setBlockState(pos.south(), Blocks.DIRT.getDefaultState(), 3);
		// Dirt to the north and south links those two sides only; a straight pair with air above
		// is not in the wall, and its shape tops out at 14/16.
		BlockState gate = place("fence_gate", pos, Direction.UP, 1.0F, 0);
		assertTrue(gate.get(FenceGate.north) && gate.get(FenceGate.south));
		assertFalse(gate.get(FenceGate.east) || gate.get(FenceGate.west));
		assertFalse(gate.get(FenceGate.inWall));
		assertEquals(14.0 / 16, gate.getShape(world, pos).getBoundingBox().maxY, 1e-9);

		// Dirt above puts the gate in the wall, raising the shape top to 1.0 and the collision top
		// to 1.5.
		world.setBlockState(pos.up(), Blocks.DIRT.getDefaultState(), 3);
		gate = world.getBlockState(pos);
		assertTrue(gate.get(FenceGate.inWall));
		assertEquals(1.0, gate.getShape(world, pos).getBoundingBox().maxY, 1e-9);
		assertEquals(1.5, gate.getCollisionShape(world, pos).getBoundingBox().maxY, 1e-9);

		world.setBlockState(pos.up(), Blocks.AIR.getDefaultState(), 3);
		assertFalse(world.getBlockState(pos).get(FenceGate.inWall));
		// A shape update from the east re-reads only the east side: a stored west link stays.
		world.setBlockState(pos, world.getBlockState(pos).with(FenceGate.west, true), 16);
		world.setBlockState(pos.east(), Blocks.DIRT.getDefaultState(), 3);
		gate = world.getBlockState(pos);
		// Links on all four sides are not a straight pair, so the gate counts as in the wall even
		// with air above.
		assertTrue(gate.get(FenceGate.east) && gate.get(FenceGate.west) && gate.get(FenceGate.inWall));
	}

	@Test
	void wallConnectingBlockFlagsSidesWithoutTheSameBlockAndDropsItsFallback() {
		// A lone wall block flags every side that lacks the same block, so north and down start
		// true.
		BlockState first = place("wall_connecting", pos, Direction.UP, 1.0F, 0);
		assertTrue(first.get(WallConnectingBlock.NORTH) && first.get(WallConnectingBlock.DOWN));
		// A second wall block to the north clears the link between them on both blocks: its own
		// south flag and, once re-read, the first block's north flag.
		BlockState second = place("wall_connecting", pos.north(), Direction.UP, 1.0F, 0);
		assertFalse(second.get(WallConnectingBlock.SOUTH));
		assertTrue(second.get(WallConnectingBlock.NORTH));
		first = world.getBlockState(pos);
		assertFalse(first.get(WallConnectingBlock.NORTH));

		// A clockwise quarter turn moves the false north flag to east and the true west flag to
		// north; a left-right mirror moves north's value to south.
		BlockState turned = first.rotate(Rotation.CLOCKWISE_90);
		assertFalse(turned.get(WallConnectingBlock.EAST));
		assertTrue(turned.get(WallConnectingBlock.NORTH));
		assertFalse(first.mirror(Mirror.LEFT_RIGHT).get(WallConnectingBlock.SOUTH));

		// Breaking it drops the item of derived_base, the fallback block that UnnamedMod passes
		// in.
		world.destroyBlock(pos, true);
		assertEquals(1, world.drops.size());
		assertSame(Blocks.get("derived_base").asItem(), world.drops.get(0).getItem());
	}

	@Test
	void wallPanelFacesAwayFromItsBackingAndFallsOffWithoutIt() {
		world.setBlockState(pos.north(), Blocks.DIRT.getDefaultState(), 3);
		// Yaw 180 looks north, at the wall.
		BlockState panel = place("wall_mounted", pos, Direction.UP, 1.0F, 180.0F);
		// The panel faces away from its backing: dirt to the north gives SOUTH, with a box from z
		// 0 to 2/16 and a height of 12.5/16.
		assertEquals(Direction.SOUTH, panel.get(WallMountedBlock.facing));
		AABB box = panel.getShape(world, pos).getBoundingBox();
		assertEquals(0.0, box.minZ, 1e-9);
		assertEquals(2.0 / 16, box.maxZ, 1e-9);
		assertEquals(12.5 / 16, box.maxY, 1e-9);
		// A clockwise quarter turn takes SOUTH to WEST, and a left-right mirror takes it to NORTH.
		assertEquals(Direction.WEST, panel.rotate(Rotation.CLOCKWISE_90).get(WallMountedBlock.facing));
		assertEquals(Direction.NORTH, panel.mirror(Mirror.LEFT_RIGHT).get(WallMountedBlock.facing));

		// Removing the backing removes the panel, and a new placement without any backing returns
		// null.
		world.setBlockState(pos.north(), Blocks.AIR.getDefaultState(), 3);
		assertTrue(world.getBlockState(pos).isAir());
		assertNull(place("wall_mounted", pos, Direction.UP, 1.0F, 180.0F));
	}

	@Test
	void derivedBlockLinksItsBaseAndSpawnsSilverfishInsteadOfDrops() {
		DerivedBlock derived = (DerivedBlock) Blocks.get("derived");
		Block base = Blocks.get("derived_base");
		assertSame(base, derived.getBaseBlock());
		// isDerived is true for the base's state and false for the derived block's own state, and
		// getDerivedState maps the base back to this block's default state.
		assertTrue(DerivedBlock.isDerived(base.getDefaultState()));
		assertFalse(DerivedBlock.isDerived(derived.getDefaultState()));
		assertSame(derived.getDefaultState(), DerivedBlock.getDerivedState(base));
		assertSame(base.asItem(), derived.createLoot(derived.getDefaultState()).getItem());

		// Breaking it drops no item and no experience but spawns one silverfish at the block
		// centre: x and z 0.5, y 5.
		world.setBlockState(pos, derived.getDefaultState(), 3);
		world.destroyBlock(pos, true);
		assertTrue(world.drops.isEmpty());
		assertEquals(0, world.droppedExperience);
		assertEquals(1, world.entities.size());
		Entity silverfish = world.entities.get(0);
		assertTrue(silverfish instanceof SilverfishEntity);
		assertArrayEquals(new double[] {0.5, 5, 0.5}, new double[] {silverfish.x, silverfish.y, silverfish.z}, 1e-9);
	}

	@Test
	void dropsAndExperienceOfFlintOreAndSizedBlocks() {
		Block random = Blocks.get("random_drop");
		// With a last argument of 3, all 20 drops are flint; with 0, at least one of 50 drops is
		// the block's own item.
		for (int i = 0; i < 20; i++) random.dropBlockAsItem(random.getDefaultState(), world, pos, 3);
		assertTrue(world.drops.stream().allMatch(s -> s.getItem() == Items.FLINT));
		world.drops.clear();
		for (int i = 0; i < 50; i++) random.dropBlockAsItem(random.getDefaultState(), world, pos, 0);
		assertTrue(world.drops.stream().anyMatch(s -> s.getItem() == random.asItem()));

		world.drops.clear();
		// This ore drops prismarine crystals and 2 to 3 experience.
		world.setBlockState(pos, Blocks.get("ore_experience").getDefaultState(), 3);
		world.destroyBlock(pos, true);
		assertSame(Items.PRISMARINE_CRYSTALS, world.drops.get(0).getItem());
		assertTrue(world.droppedExperience >= 2 && world.droppedExperience <= 3, "xp " + world.droppedExperience);

		world.drops.clear();
		world.droppedExperience = 0;
		// The ore block carries an OreTileEntity, drops no item and gives 15 to 43 experience; the
		// experience count is reset first so the range covers this block only.
		world.setBlockState(pos, Blocks.get("ore").getDefaultState(), 3);
		assertTrue(world.getTileEntity(pos) instanceof OreTileEntity);
		world.destroyBlock(pos, true);
		assertTrue(world.drops.isEmpty());
		assertTrue(world.droppedExperience >= 15 && world.droppedExperience <= 43, "xp " + world.droppedExperience);

		// After two ticks the sized block has moved from y 5 to y 3, just above the dirt at y 2,
		// leaving air behind.
		Block sized = Blocks.get("sized");
		world.setBlockState(pos.down(3), Blocks.DIRT.getDefaultState(), 3);
		world.setBlockState(pos, sized.getDefaultState(), 3);
		world.tick(2);
		assertTrue(world.getBlockState(pos).isAir());
		assertSame(sized.getDefaultState(), world.getBlockState(pos.down(2)));
	}

	// ---- faults in the rules the jobs rest on

	@Test
	void slabMergesOnlyIntoTheEmptyHalfWithItsOwnItemAndTakesOnlyWater() {
		BlockState bottom = place("slab", pos, Direction.UP, 1.0F, 0);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Blocks.get("slab")));
		// Holding the slab item, a side click below the middle (0.3) does not merge into a bottom
		// slab, one above it (0.7) does, and a click on its underside does not.
		assertFalse(bottom.isReplaceable(click(pos, Direction.SOUTH, 0.3F, 0, 0, true)));
		assertTrue(bottom.isReplaceable(click(pos, Direction.SOUTH, 0.7F, 0, 0, true)));
		assertFalse(bottom.isReplaceable(click(pos, Direction.DOWN, 0.0F, 0, 0, true)));
		BlockState top = bottom.with(SlabBlock.HALF, SlabType.TOP);
		// A top slab merges from a side click at 0.5 but not from a click on its upper face.
		assertTrue(top.isReplaceable(click(pos, Direction.SOUTH, 0.5F, 0, 0, true)));
		assertFalse(top.isReplaceable(click(pos, Direction.UP, 1.0F, 0, 0, true)));
		// With a log in hand, the slab is not replaceable.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Blocks.get("log")));
		assertFalse(bottom.isReplaceable(click(pos, Direction.UP, 1.0F, 0, 0, false)));

		LiquidBlockContainer container = (LiquidBlockContainer) Blocks.get("slab");
		// Lava is refused, and pickup from a dry slab returns EMPTY.
		assertFalse(container.receiveFluid(world, pos, bottom, Fluids.LAVA.getDefaultState()));
		assertEquals(Fluids.EMPTY, ((BucketPickup) Blocks.get("slab")).pickupFluid(world, pos, bottom));
		// On the client, receiveFluid still reports true, but the stored state stays dry.
		world.isClientSide = true;
		assertTrue(container.receiveFluid(world, pos, bottom, Fluids.WATER.getDefaultState()));
		assertFalse(world.getBlockState(pos).get(SlabBlock.WATERLOGGED));
	}

	@Test
	void fenceGateRefusesListedSolidBlocksLinksToPolesAndIsInWallForBentLinks() {
		// FENCE_CONNECTABLE_1 to the north gets no link, while dirt to the east and another gate
		// to the west do; that straight east-west pair keeps the gate out of the wall.
		world.setBlockState(pos.north(), Blocks.FENCE_CONNECTABLE_1.getDefaultState(), 3);
		world.setBlockState(pos.east(), Blocks.DIRT.getDefaultState(), 3);
		world.setBlockState(pos.west(), Blocks.get("fence_gate").getDefaultState(), 3);
		BlockState gate = place("fence_gate", pos, Direction.UP, 1.0F, 0);
		assertFalse(gate.get(FenceGate.north));
		assertTrue(gate.get(FenceGate.east) && gate.get(FenceGate.west));
		assertFalse(gate.get(FenceGate.inWall));

		// Dirt to the north adds a third link, so the links bend and the gate is in the wall and
		// not pathfindable on land; a gate with no links at all is in the wall too.
		world.setBlockState(pos.north(), Blocks.DIRT.getDefaultState(), 3);
		assertTrue(world.getBlockState(pos).get(FenceGate.inWall));
		assertFalse(world.getBlockState(pos).isPathfindable(world, pos, PathComputationType.LAND));
		BlockState alone = place("fence_gate", pos.up(3), Direction.UP, 1.0F, 0);
		assertTrue(alone.get(FenceGate.inWall));
	}

	@Test
	void rotationsComposeAndWrapIndicesLikeTurningDirections() {
		for (Rotation a : Rotation.values()) {
			for (Rotation b : Rotation.values()) {
				for (Direction d : Direction.Plane.HORIZONTAL) {
					// For every pair of rotations and each horizontal direction, combine(a, b)
					// must turn as a followed by b does; UP never turns.
					assertEquals(b.rotate(a.rotate(d)), a.combine(b).rotate(d), a + "+" + b);
				}
			}
			assertEquals(Direction.UP, a.rotate(Direction.UP));
		}
		// Indices wrap modulo 16: 15 plus 4 is 19, giving 3; 3 minus 4 wraps to 15; 9 plus 8 is
		// 17, giving 1.
		assertEquals(3, Rotation.CLOCKWISE_90.rotateIndex(15, 16));
		assertEquals(15, Rotation.COUNTERCLOCKWISE_90.rotateIndex(3, 16));
		assertEquals(1, Rotation.CLOCKWISE_180.rotateIndex(9, 16));
		// A skull's 16 steps turn and mirror as the direction it faces does (step 4 per horizontal index).
		BlockState skull = Blocks.get("skull").getDefaultState();
		for (Direction d : Direction.Plane.HORIZONTAL) {
			BlockState facing = skull.with(SkullBlock.ROTATION, d.getHorizontalIndex() * 4);
			for (Mirror m : Mirror.values()) {
				assertEquals(m.mirror(d).getHorizontalIndex() * 4, facing.mirror(m).get(SkullBlock.ROTATION), m + " " + d);
			}
			for (Rotation r : Rotation.values()) {
				assertEquals(r.rotate(d).getHorizontalIndex() * 4, facing.rotate(r).get(SkullBlock.ROTATION), r + " " + d);
			}
		}
	}

	@Test
	void wallBlocksMirrorFromTheOriginalStateAndPanelsSkipUnbackedLooks() {
		Block wall = Blocks.get("wall_connecting");
		// Clearing only NORTH leaves SOUTH set; the mirror swaps both flags from the original
		// state, so NORTH comes out true and SOUTH false.
		BlockState onlySouth = wall.getDefaultState().with(WallConnectingBlock.NORTH, false);
		BlockState mirrored = onlySouth.mirror(Mirror.LEFT_RIGHT);
		assertTrue(mirrored.get(WallConnectingBlock.NORTH));
		assertFalse(mirrored.get(WallConnectingBlock.SOUTH));
		// Built with a null fallback, this block drops nothing when broken.
		WallConnectingBlock noFallback = new WallConnectingBlock(null, Block.Properties.of(Material.WOOD));
		world.setBlockState(pos, noFallback.getDefaultState(), 3);
		world.destroyBlock(pos, true);
		assertTrue(world.drops.isEmpty());

		// Looking steeply down and north-west: north comes first but has no wall, so the west wall is used.
		world.setBlockState(pos.west(), Blocks.DIRT.getDefaultState(), 3);
		BlockState panel = world.placeBlock(Blocks.get("wall_mounted"), click(pos, Direction.UP, 1.0F, 150.0F, 80.0F, false));
		assertEquals(Direction.EAST, panel.get(WallMountedBlock.facing));
		// Adding and then removing dirt to the north leaves the very same state object, because
		// the panel hangs on its west backing.
		world.setBlockState(pos.north(), Blocks.DIRT.getDefaultState(), 3);
		world.setBlockState(pos.north(), Blocks.AIR.getDefaultState(), 3);
		assertSame(panel, world.getBlockState(pos));
	}

	@Test
	void derivedBlockSpawnsNothingWithoutTileDropsOrOnTheClient() {
		Block derived = Blocks.get("derived");
		// With doTileDrops off, the break spawns no silverfish; the rule is restored before the
		// client-side break, which spawns none either.
		world.getGameRules().set("doTileDrops", false);
		world.setBlockState(pos, derived.getDefaultState(), 3);
		world.destroyBlock(pos, true);
		world.getGameRules().set("doTileDrops", true);
		world.isRemote = true;
		world.setBlockState(pos, derived.getDefaultState(), 3);
		world.destroyBlock(pos, true);
		assertTrue(world.entities.isEmpty());
		assertTrue(world.drops.isEmpty());
	}
}
