/*
 * Checks the redstone-style blocks: wire, step wire with locked repeater pairs, the climbing
 * block, repeater, power source, plates, bubble block and wall lever. Each test builds its own
 * ServerWorld, directly or through floor, pairedLine or wall. Power comes from SOURCE, an
 * anonymous block answering 15 weak and strong power to every side. Placement goes through click,
 * whose yaw picks the facing. Changes travel through neighbour updates as blocks are set or
 * removed, and delayed behaviour only happens when a test calls world.tick, so the order of those
 * calls decides what each assert sees.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Issue 8: redstone, plates and switches. */
class RedstoneTest {
	/** A lever stand-in: 15 weak and strong power toward every side, not a conductor. */
	private static final Block SOURCE = new Block(new Block.Properties(Material.PLANTS)) {
		@Override
		public boolean canProvidePower(BlockState state) { return true; }

		@Override
		public int getWeakPower(BlockState state, BlockGetter world, BlockPos pos, Direction side) { return 15; }

		@Override
		public int getStrongPower(BlockState state, BlockGetter world, BlockPos pos, Direction side) { return 15; }
	};

	/**
	 * Runs once for the class, before any world is built or any block is looked up.
	 */
	@BeforeAll
	static void load() {
		ModLoaded.ensure();
	}

	/**
	 * Clicks the UP face at the block's centre with the given yaw and zero pitch. Tests pass 0,
	 * 90, -90 and 180; for example, 90 makes a lever or directional plate face EAST from a wall to
	 * its west.
	 */
	private static are click(World world, Player player, BlockPos pos, float yaw) {
		return new are(world, player, InteractionHand.MAIN_HAND, pos, Direction.UP, 0.5f, 0.5f, 0.5f, yaw, 0f, false);
	}

	/** A world with a dirt floor at y 0 from x -2 to 6. */
	private static ServerWorld floor() {
		// The floor is one row along z 0, from x -2 to 6, so it only holds blocks placed on that
		// row.
		ServerWorld world = new ServerWorld();
		for (int x = -2; x <= 6; x++) world.setBlockState(new BlockPos(x, 0, 0), Blocks.DIRT.getDefaultState(), 3);
		return world;
	}

	// ---- job 1
	@Test
	void wireTakesFifteenNextToASourceLinksItsSidesAndFollowsBreaks() {
		Block wire = Blocks.get("redstone_wire");
		ServerWorld world = floor();
		Player player = new ServerPlayerEntity(world);
		// The source is at x 0, wires at x 1 to 3 on the floor, and a fourth wire at x 4 one level
		// up on dirt. Power steps 15, 14, 13 along the floor, then 12 after the climb.
		BlockPos source = new BlockPos(0, 1, 0), upper = new BlockPos(4, 2, 0);
		world.setBlockState(source, SOURCE.getDefaultState(), 3);
		world.setBlockState(new BlockPos(4, 1, 0), Blocks.DIRT.getDefaultState(), 3);
		for (int x = 1; x <= 3; x++) world.placeBlock(wire, click(world, player, new BlockPos(x, 1, 0), 0f));
		world.placeBlock(wire, click(world, player, upper, 0f));
		// Repeaters sit north of the first two wires. The one facing SOUTH into x 1 links that
		// wire's north side, while the one at x 2 faces EAST along the line and leaves north NONE.
		world.setBlockState(new BlockPos(1, 1, -1), Blocks.REPEATER.getDefaultState().with(RedstoneRepeater2.FACING, Direction.SOUTH), 3);
		world.setBlockState(new BlockPos(2, 1, -1), Blocks.REPEATER.getDefaultState().with(RedstoneRepeater2.FACING, Direction.EAST), 3);

		int[] expected = {15, 14, 13};
		for (int x = 1; x <= 3; x++) assertEquals(expected[x - 1], world.getBlockState(new BlockPos(x, 1, 0)).get(RedstoneWire.power));
		assertEquals(12, world.getBlockState(upper).get(RedstoneWire.power));
		BlockState first = world.getBlockState(new BlockPos(1, 1, 0));
		assertEquals(RedstoneSide.SIDE, first.get(RedstoneWire.west));
		assertEquals(RedstoneSide.SIDE, first.get(RedstoneWire.north));
		assertEquals(RedstoneSide.NONE, world.getBlockState(new BlockPos(2, 1, 0)).get(RedstoneWire.north));
		// The wire at x 3 links east as UP because the next wire is on the dirt block above that
		// side.
		assertEquals(RedstoneSide.UP, world.getBlockState(new BlockPos(3, 1, 0)).get(RedstoneWire.east));
		assertEquals(RedstoneSide.SIDE, world.getBlockState(upper).get(RedstoneWire.west));
		// Next to the source, the first wire answers 15 for both strong and weak power when asked
		// with UP.
		assertEquals(15, first.getStrongPower(world, new BlockPos(1, 1, 0), Direction.UP));
		assertEquals(15, first.getWeakPower(world, new BlockPos(1, 1, 0), Direction.UP));

		// Breaking the middle wire keeps 15 at x 1 but drops the cut-off x 3 and the raised wire
		// to 0. Removing the source then drops x 1 to 0 as well.
		world.removeBlock(new BlockPos(2, 1, 0));
		assertEquals(15, world.getBlockState(new BlockPos(1, 1, 0)).get(RedstoneWire.power));
		assertEquals(0, world.getBlockState(new BlockPos(3, 1, 0)).get(RedstoneWire.power));
		assertEquals(0, world.getBlockState(upper).get(RedstoneWire.power));
		world.removeBlock(source);
		assertEquals(0, world.getBlockState(new BlockPos(1, 1, 0)).get(RedstoneWire.power));
	}

	/** A line of three step wires at x 1 to 3 between two placed repeaters facing each other, each against glass. */
	private static ServerWorld pairedLine() {
		ServerWorld world = new ServerWorld();
		Player player = new ServerPlayerEntity(world);
		Block glass = new GlassBlock(new Block.Properties(Material.ICE));
		world.setBlockState(new BlockPos(-1, 1, 0), glass.getDefaultState(), 3);
		world.setBlockState(new BlockPos(5, 1, 0), glass.getDefaultState(), 3);
		for (int x = 1; x <= 3; x++) world.placeBlock(Blocks.REDSTONE_WIRE, click(world, player, new BlockPos(x, 1, 0), 0f));
		// The repeaters go in after the wires: yaw 90 at x 0 and -90 at x 4, so the two face each
		// other across the line and are LOCKED from placement.
		world.placeBlock(Blocks.REPEATER, click(world, player, new BlockPos(0, 1, 0), 90f));
		world.placeBlock(Blocks.REPEATER, click(world, player, new BlockPos(4, 1, 0), -90f));
		return world;
	}

	// ---- job 2
	@Test
	void entityOnStepWirePowersTheLockedRepeaterPairUntilItLeaves() {
		ServerWorld world = pairedLine();
		BlockPos a = new BlockPos(0, 1, 0), b = new BlockPos(4, 1, 0), middle = new BlockPos(2, 1, 0);
		assertTrue(world.getBlockState(a).get(RedstoneRepeater2.LOCKED) && world.getBlockState(b).get(RedstoneRepeater2.LOCKED));
		assertFalse(world.getBlockState(b).get(RedstoneRepeater2.POWERED));
		// Dirt beside the middle wire is only a neighbour change, and the far repeater stays
		// unpowered.
		world.setBlockState(middle.north(), Blocks.DIRT.getDefaultState(), 3);
		assertFalse(world.getBlockState(b).get(RedstoneRepeater2.POWERED), "a neighbour change powers nothing");

		Entity walker = new ServerPlayerEntity(world);
		walker.setPosition(2.5, 1.0, 0.5);
		world.addFreshEntity(walker);
		// entityInside is called directly with a walker standing on the middle wire. It sets
		// POWERED there and powers the far repeater, which answers 15 when asked with WEST and 0
		// with EAST.
		world.getBlockState(middle).entityInside(world, middle, walker);
		assertTrue(world.getBlockState(middle).get(RedstoneWire2.POWERED));
		BlockState end = world.getBlockState(b);
		assertTrue(end.get(RedstoneRepeater2.POWERED));
		assertEquals(15, end.getStrongPower(world, b, Direction.WEST));
		assertEquals(0, end.getStrongPower(world, b, Direction.EAST));
		assertEquals(15, end.getWeakPower(world, b, Direction.WEST));
		assertEquals(0, end.getWeakPower(world, b, Direction.EAST));

		// After the walker is lifted away, ten ticks clear both the wire and the far repeater, so
		// the power depends on the entity still being there.
		walker.setPosition(2.5, 10.0, 0.5);
		world.tick(10);
		assertFalse(world.getBlockState(middle).get(RedstoneWire2.POWERED));
		assertFalse(world.getBlockState(b).get(RedstoneRepeater2.POWERED));

		// Removing the glass behind the repeater at x 0 leaves that spot as air, and the far one
		// is no longer LOCKED.
		world.removeBlock(new BlockPos(-1, 1, 0));
		assertTrue(world.isAirBlock(a));
		assertFalse(world.getBlockState(b).get(RedstoneRepeater2.LOCKED));
	}

	/** A world with a dirt wall on z 1, x -6 to 6, y 1 to 3. */
	private static ServerWorld wall() {
		ServerWorld world = new ServerWorld();
		for (int x = -6; x <= 6; x++)
			for (int y = 1; y <= 3; y++) world.setBlockState(new BlockPos(x, y, 1), Blocks.DIRT.getDefaultState(), 3);
		return world;
	}

	/**
	 * Counts matches in a 9 by 3 by 9 box around pos: x and z within 4, y within 1.
	 */
	private static int copiesNear(World world, Block block, BlockPos pos) {
		int n = 0;
		for (int x = -4; x <= 4; x++)
			for (int y = -1; y <= 1; y++)
				for (int z = -4; z <= 4; z++) if (world.getBlockState(pos.add(x, y, z)).getBlock() == block) n++;
		return n;
	}

	// ---- job 3
	@Test
	void climbingBlockGainsAndLosesFacesAndDropsOnlyWithShears() {
		Block climber = Blocks.get("redstone_wire_3");
		ServerWorld world = wall();
		Player player = new ServerPlayerEntity(world);
		BlockPos pos = new BlockPos(0, 1, 0), east = new BlockPos(1, 1, 0);
		world.setBlockState(east, Blocks.DIRT.getDefaultState(), 3);
		// Yaw 0 attaches to the wall at z 1 as the south face. A second placement at yaw -90 on
		// the same spot adds the east face against the dirt at x 1.
		world.placeBlock(climber, click(world, player, pos, 0f));
		world.placeBlock(climber, click(world, player, pos, -90f));
		BlockState state = world.getBlockState(pos);
		assertTrue(state.get(RedstoneWire3.south) && state.get(RedstoneWire3.east));
		assertFalse(state.get(RedstoneWire3.north) || state.get(RedstoneWire3.west) || state.get(RedstoneWire3.up));

		// Removing the east support clears only that face, and south remains.
		world.removeBlock(east);
		assertFalse(world.getBlockState(pos).get(RedstoneWire3.east));
		assertTrue(world.getBlockState(pos).get(RedstoneWire3.south));

		// Breaking it without shears drops nothing. Harvesting with shears drops one item, of
		// DROPPED_BLOCK.
		world.destroyBlock(pos, true);
		assertTrue(world.drops.isEmpty());
		world.placeBlock(climber, click(world, player, pos, 0f));
		climber.harvestBlock(world, player, pos, world.getBlockState(pos), null, new ItemStack(Items.SHEARS));
		assertEquals(1, world.drops.size());
		assertSame(Blocks.DROPPED_BLOCK.asItem(), world.drops.get(0).getItem());

		// With the south wall gone as well, no face is left, and the spot becomes air.
		world.removeBlock(new BlockPos(0, 1, 1));
		assertTrue(world.isAirBlock(pos));

		BlockPos hanging = new BlockPos(0, 1, -3);
		// A bottom slab above carries the up face. Setting dirt at the side afterwards must leave
		// the exact state in place.
		world.setBlockState(hanging.up(), Blocks.get("slab").getDefaultState().with(SlabBlock.HALF, SlabType.BOTTOM), 3);
		BlockState up = climber.getDefaultState().with(RedstoneWire3.up, true);
		world.setBlockState(hanging, up, 3);
		world.setBlockState(hanging.east(), Blocks.DIRT.getDefaultState(), 3);
		assertSame(up, world.getBlockState(hanging), "held by the slab's solid bottom face");
	}

	@Test
	void climbingBlockSpreadsOnRandomTicksUntilFiveCopiesAreNear() {
		Block climber = Blocks.get("redstone_wire_3");
		BlockState onWall = climber.getDefaultState().with(RedstoneWire3.south, true);
		BlockPos pos = new BlockPos(0, 2, 0);
		ServerWorld open = wall();
		// Both worlds use seed 8, so the four extra copies are the only difference between the two
		// runs.
		open.rand.setSeed(8);
		open.setBlockState(pos, onWall, 3);
		// Four hundred random ticks spread copies until exactly five are inside copiesNear's box.
		for (int i = 0; i < 400; i++) open.randomTick(pos);
		assertEquals(5, copiesNear(open, climber, pos));

		ServerWorld crowded = wall();
		crowded.rand.setSeed(8);
		crowded.setBlockState(pos, onWall, 3);
		// Copies at x -4, -3, 3 and 4 bring the box to five already, so nothing spreads west, east
		// or up from pos.
		for (int x : new int[] {-4, -3, 3, 4}) crowded.setBlockState(new BlockPos(x, 2, 0), onWall, 3);
		for (int i = 0; i < 400; i++) crowded.randomTick(pos);
		assertTrue(crowded.isAirBlock(pos.west()) && crowded.isAirBlock(pos.east()) && crowded.isAirBlock(pos.up()));
	}

	// ---- job 4
	@Test
	void repeaterCyclesDelayAndLocksFromASideDiode() {
		Block repeater = Blocks.get("redstone_repeater");
		ServerWorld world = new ServerWorld();
		Player player = new ServerPlayerEntity(world);
		BlockPos pos = new BlockPos(0, 1, 0), west = pos.west();
		// A diode to the west with AXIS WEST, first powered and then not, switches the new
		// repeater's LOCKED on and off.
		BlockState sideDiode = repeater.getDefaultState().with(RedstoneDiode.AXIS, Direction.WEST);
		world.setBlockState(west, sideDiode.with(RedstoneDiode.POWERED, true), 3);
		// Yaw 180 gives AXIS SOUTH.
		world.placeBlock(repeater, click(world, player, pos, 180f));
		assertEquals(Direction.SOUTH, world.getBlockState(pos).get(RedstoneDiode.AXIS));
		assertTrue(world.getBlockState(pos).get(RedstoneRepeater.LOCKED));

		world.setBlockState(west, sideDiode, 3);
		assertFalse(world.getBlockState(pos).get(RedstoneRepeater.LOCKED));

		// Starting from DELAY 1, each activation raises DELAY by one and wraps from 4 back to 1.
		// After four clicks it is 1 again, and getDelay reports 2 for it.
		int[] delays = {2, 3, 4, 1};
		for (int delay : delays) {
			assertTrue(world.getBlockState(pos).onBlockActivated(world, pos, player, InteractionHand.MAIN_HAND, Direction.UP, 0.5f, 0.5f, 0.5f));
			assertEquals(delay, world.getBlockState(pos).get(RedstoneRepeater.DELAY));
		}
		assertEquals(2, ((RedstoneRepeater) repeater).getDelay(world.getBlockState(pos)));
	}

	// ---- job 5
	@Test
	void powerSourceGivesItsClampedOpenCountAndStrongPowerOnlyUpward() {
		ServerWorld world = new ServerWorld();
		BlockPos pos = new BlockPos(0, 1, 0), below = pos.down();
		world.setBlockState(below, Blocks.DIRT.getDefaultState(), 3);
		world.setBlockState(pos, Blocks.get("power_source").getDefaultState(), 3);
		// The block entity appears with the block. Its openCount drives the output, as the direct
		// write below shows.
		PowerSourceBlockEntity entity = (PowerSourceBlockEntity) world.getBlockEntity(pos);
		assertEquals(0, world.getRedstonePower(pos.east()));
		Player player = new ServerPlayerEntity(world);
		// Opening it once gives the east neighbour power 1 and adds one to the player's stat.
		// Closing it returns the power to 0.
		world.getBlockState(pos).onBlockActivated(world, pos, player, InteractionHand.MAIN_HAND, Direction.UP, 0.5f, 1f, 0.5f);
		assertEquals(1, world.getRedstonePower(pos.east()));
		assertEquals(1, (int) player.stats.get(Stats.ITEM_TYPE.get(Stats.ITEM_BASE)));
		player.closeContainer();
		assertEquals(0, world.getRedstonePower(pos.east()));
		// openCount 20 is clamped to 15. The block below gets 15 strong power, and the east
		// neighbour gets none.
		entity.openCount = 20;
		assertEquals(15, world.getRedstonePower(pos.east()));
		assertEquals(15, world.getStrongPower(below));
		assertEquals(0, world.getStrongPower(pos.east()));
	}

	// ---- job 6
	@Test
	void pressurePlateSwitchesOnAtOnceAndOffFourTicksLater() {
		PressurePlate plate = (PressurePlate) Blocks.get("pressure_plate");
		ServerWorld world = new ServerWorld();
		BlockPos pos = new BlockPos(0, 1, 0), source = pos.east();
		world.setBlockState(pos, plate.getDefaultState(), 3);
		// The plate starts at signal 0. A source placed east turns it on at once through the
		// neighbour update, with signal 15.
		assertEquals(0, plate.getSignal(world.getBlockState(pos)));
		world.setBlockState(source, SOURCE.getDefaultState(), 3);
		assertTrue(world.getBlockState(pos).get(PressurePlate.powered));
		assertEquals(15, plate.getSignal(world.getBlockState(pos)));

		// After the source goes, the plate stays on for three ticks and turns off on the fourth.
		world.removeBlock(source);
		world.tick(3);
		assertTrue(world.getBlockState(pos).get(PressurePlate.powered));
		world.tick();
		assertFalse(world.getBlockState(pos).get(PressurePlate.powered));
		assertEquals(0, plate.getSignal(world.getBlockState(pos)));
	}

	// ---- job 7
	@Test
	void bubbleBlockSlowsEntitiesMakesBubblesAndSchedulesTicks() {
		Block bubbles = Blocks.get("pressure_plate_block");
		ServerWorld world = new ServerWorld();
		BlockPos pos = new BlockPos(0, 1, 0);
		world.setBlockState(pos.up(), Blocks.WATER.getDefaultState(), 3);
		world.setBlockState(pos, bubbles.getDefaultState(), 3);
		// Placing it schedules a tick at pos, which is gone after 20 ticks. A neighbour change
		// schedules a new one.
		assertTrue(world.getBlockTicks().isTickScheduled(pos, bubbles));
		world.tick(20);
		assertFalse(world.getBlockTicks().isTickScheduled(pos, bubbles));
		world.setBlockState(pos.east(), Blocks.DIRT.getDefaultState(), 3);
		assertTrue(world.getBlockTicks().isTickScheduled(pos, bubbles));

		Entity entity = new ServerPlayerEntity(world);
		// Motion 1, -0.5, 1 becomes 0.4, -0.5, 0.4: both horizontal parts are scaled by 0.4, and
		// the vertical part is kept.
		entity.setMotion(1.0, -0.5, 1.0);
		world.getBlockState(pos).entityInside(world, pos, entity);
		assertEquals(0.4, entity.motionX, 1e-9);
		assertEquals(-0.5, entity.motionY, 1e-9);
		assertEquals(0.4, entity.motionZ, 1e-9);

		// A random tick turns the water above into a bubble column. The block is not pathfindable
		// for any path type.
		world.randomTick(pos);
		assertSame(Blocks.BUBBLE_COLUMN, world.getBlockState(pos.up()).getBlock());
		for (PathComputationType type : PathComputationType.values())
			assertFalse(world.getBlockState(pos).isPathfindable(world, pos, type));
	}

	// ---- job 8
	@Test
	void throttledPlateGoesOffWithInputBelowAndStaysOffAfterEightSwitches() {
		Block plate = Blocks.get("weighted_pressure_plate");
		ServerWorld world = new ServerWorld();
		BlockPos pos = new BlockPos(0, 1, 0), below = pos.down();
		world.setBlockState(pos, plate.getDefaultState(), 3);
		// A fresh plate starts lit, with 15 weak power when asked with WEST and 15 strong power
		// into the block above.
		assertEquals(15, world.getBlockState(pos).getWeakPower(world, pos, Direction.WEST), "weak power to the block east of it");
		assertEquals(15, world.getStrongPower(pos.up()));
		world.setBlockState(pos.east().down(), Blocks.OBSIDIAN.getDefaultState(), 3);
		// A wire set on obsidian beside the lit plate reads 15.
		world.setBlockState(pos.east(), Blocks.get("redstone_wire").getDefaultState(), 3);
		assertEquals(15, world.getBlockState(pos.east()).get(RedstoneWire.power), "a wire beside the lit plate");
		// Seven rounds: with a source below, the plate is still on after one tick and off after
		// the second. Once the source is removed, it is on again within two ticks.
		for (int i = 0; i < 7; i++) {
			world.setBlockState(below, SOURCE.getDefaultState(), 3);
			world.tick();
			assertTrue(world.getBlockState(pos).get(WeightedPressurePlate.powered));
			world.tick();
			assertFalse(world.getBlockState(pos).get(WeightedPressurePlate.powered));
			world.removeBlock(below);
			world.tick(2);
			assertTrue(world.getBlockState(pos).get(WeightedPressurePlate.powered));
		}
		// After the eighth switch it stays off for the next 157 ticks with 0 weak power, and it
		// comes back three ticks later, 160 after the source was removed.
		world.setBlockState(below, SOURCE.getDefaultState(), 3);
		world.tick(2);
		world.removeBlock(below);
		world.tick(157);
		assertFalse(world.getBlockState(pos).get(WeightedPressurePlate.powered));
		assertEquals(0, world.getBlockState(pos).getWeakPower(world, pos, Direction.WEST));
		world.tick(3);
		assertTrue(world.getBlockState(pos).get(WeightedPressurePlate.powered));
	}

	@Test
	void directionalPlateFacesAwayFromItsWallAndReadsInputThroughIt() {
		Block plate = Blocks.get("directional_pressure_plate");
		ServerWorld world = new ServerWorld();
		Player player = new ServerPlayerEntity(world);
		BlockPos pos = new BlockPos(0, 1, 0), wall = pos.west();
		// With no wall to the west, placement returns null.
		assertNull(world.placeBlock(plate, click(world, player, pos, 90f)));
		world.setBlockState(wall, Blocks.DIRT.getDefaultState(), 3);
		world.placeBlock(plate, click(world, player, pos, 90f));
		// Yaw 90 faces it EAST, away from the wall. It answers 15 weak power with WEST, 0 with
		// EAST, and sends no strong power into the wall.
		assertEquals(Direction.EAST, world.getBlockState(pos).get(DirectionalPressurePlate.facing));
		assertEquals(15, world.getBlockState(pos).getWeakPower(world, pos, Direction.WEST), "weak power to the block east of it");
		assertEquals(0, world.getBlockState(pos).getWeakPower(world, pos, Direction.EAST), "none to its wall");
		assertEquals(0, world.getStrongPower(wall));

		// A source behind the wall, reported by the neighbour call, turns the plate off after two
		// ticks.
		world.setBlockState(wall.west(), SOURCE.getDefaultState(), 3);
		world.neighborChanged(pos, Blocks.DIRT, wall);
		world.tick(2);
		assertFalse(world.getBlockState(pos).get(DirectionalPressurePlate.isPowered));
	}

	// ---- job 9
	@Test
	void wallLeverHangsOnASolidWallAndTakesAndGivesWater() {
		Block lever = Blocks.LEVER;
		ServerWorld world = new ServerWorld();
		Player player = new ServerPlayerEntity(world);
		// Two levers, each against dirt on its west: one at pos in air, one at wet in water.
		BlockPos pos = new BlockPos(0, 1, 0), wall = pos.west(), wet = new BlockPos(0, 1, 5);
		world.setBlockState(wall, Blocks.DIRT.getDefaultState(), 3);
		world.setBlockState(wet.west(), Blocks.DIRT.getDefaultState(), 3);
		world.setBlockState(wet, Blocks.WATER.getDefaultState(), 3);
		world.placeBlock(lever, click(world, player, pos, 90f));
		world.placeBlock(lever, click(world, player, wet, 90f));
		BlockState dry = world.getBlockState(pos);
		assertEquals(Direction.EAST, dry.get(WallLever.facing));
		assertFalse(dry.get(WallLever.OPEN));
		// Placed in water, it comes out OPEN. Placed in air, it does not.
		assertTrue(world.getBlockState(wet).get(WallLever.OPEN));

		// Receiving water sets OPEN, makes the fluid at pos water, and schedules a water tick.
		// Bucket pickup returns water and clears OPEN.
		assertTrue(((LiquidBlockContainer) lever).receiveFluid(world, pos, dry, Fluids.WATER.getSource(false)));
		assertTrue(world.getBlockState(pos).get(WallLever.OPEN));
		assertSame(Fluids.WATER, world.getFluidState(pos).getFluid());
		assertTrue(world.getFluidTickScheduler().isTickScheduled(pos, Fluids.WATER));
		assertSame(Fluids.WATER, ((BucketPickup) lever).pickupFluid(world, pos, world.getBlockState(pos)));
		assertFalse(world.getBlockState(pos).get(WallLever.OPEN));

		// Activation succeeds while the ActivatableTileEntity is there. Once it is removed, the
		// same click returns false.
		assertTrue(world.getTileEntity(pos) instanceof ActivatableTileEntity);
		assertTrue(world.getBlockState(pos).onBlockActivated(world, pos, player, InteractionHand.MAIN_HAND, Direction.EAST, 0.5f, 0.5f, 0.5f));
		world.removeTileEntity(pos);
		assertFalse(world.getBlockState(pos).onBlockActivated(world, pos, player, InteractionHand.MAIN_HAND, Direction.EAST, 0.5f, 0.5f, 0.5f));

		// Replacing the wall with grass removes the lever, leaving air.
		world.setBlockState(wall, Blocks.GRASS.getDefaultState(), 3);
		assertTrue(world.isAirBlock(pos));
	}

	// ---- faults
	@Test
	void repeaterPairNeedsAWireGapAndAnUnchargedWireAndFiresWhenTheLineIsCut() {
		// Repeaters at x 0 and 1 with no wire between them: the one at x 1 does not lock.
		ServerWorld adjacent = new ServerWorld();
		Player player = new ServerPlayerEntity(adjacent);
		Block glass = new GlassBlock(new Block.Properties(Material.ICE));
		adjacent.setBlockState(new BlockPos(-1, 1, 0), glass.getDefaultState(), 3);
		adjacent.setBlockState(new BlockPos(2, 1, 0), glass.getDefaultState(), 3);
		adjacent.placeBlock(Blocks.REPEATER, click(adjacent, player, new BlockPos(0, 1, 0), 90f));
		adjacent.placeBlock(Blocks.REPEATER, click(adjacent, player, new BlockPos(1, 1, 0), -90f));
		assertFalse(adjacent.getBlockState(new BlockPos(1, 1, 0)).get(RedstoneRepeater2.LOCKED));

		BlockPos b = new BlockPos(4, 1, 0), middle = new BlockPos(2, 1, 0);
		// Cutting the middle wire powers the far repeater at once. Ten ticks later it is neither
		// POWERED nor LOCKED.
		ServerWorld cut = pairedLine();
		cut.removeBlock(middle);
		assertTrue(cut.getBlockState(b).get(RedstoneRepeater2.POWERED));
		cut.tick(10);
		assertFalse(cut.getBlockState(b).get(RedstoneRepeater2.POWERED) || cut.getBlockState(b).get(RedstoneRepeater2.LOCKED));

		ServerWorld charged = pairedLine();
		charged.removeBlock(middle);
		charged.tick(10);
		Player lighter = new ServerPlayerEntity(charged);
		// With flint and steel in hand, the replaced middle wire is CHARGED and the pair locks
		// again. An entity on it then leaves the far repeater unpowered and unlocked.
		lighter.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.FLINT_AND_STEEL));
		charged.placeBlock(Blocks.REDSTONE_WIRE, click(charged, lighter, middle, 0f));
		assertTrue(charged.getBlockState(middle).get(RedstoneWire2.CHARGED));
		assertTrue(charged.getBlockState(b).get(RedstoneRepeater2.LOCKED));
		Entity walker = new ServerPlayerEntity(charged);
		walker.setPosition(2.5, 1.0, 0.5);
		charged.addFreshEntity(walker);
		charged.getBlockState(middle).entityInside(charged, middle, walker);
		assertFalse(charged.getBlockState(b).get(RedstoneRepeater2.POWERED) || charged.getBlockState(b).get(RedstoneRepeater2.LOCKED));
	}

	@Test
	void repeaterIgnoresPowerAlongItsAxisAndPlayersWhoMayNotBuild() {
		Block repeater = Blocks.get("redstone_repeater");
		ServerWorld world = new ServerWorld();
		Player player = new ServerPlayerEntity(world);
		BlockPos pos = new BlockPos(0, 1, 0);
		// A powered repeater to the south, along the new one's SOUTH axis, does not lock it.
		world.setBlockState(pos.south(), repeater.getDefaultState().with(RedstoneDiode.AXIS, Direction.SOUTH).with(RedstoneDiode.POWERED, true), 3);
		world.placeBlock(repeater, click(world, player, pos, 180f));
		assertFalse(world.getBlockState(pos).get(RedstoneRepeater.LOCKED));
		// A player who may not build is refused, and DELAY stays 1.
		player.abilities.mayBuild = false;
		assertFalse(world.getBlockState(pos).onBlockActivated(world, pos, player, InteractionHand.MAIN_HAND, Direction.UP, 0.5f, 0.5f, 0.5f));
		assertEquals(1, world.getBlockState(pos).get(RedstoneRepeater.DELAY));
	}

	@Test
	void wireOutputFollowsItsLineAndTheWireDropsWithoutSupport() {
		Block wire = Blocks.get("redstone_wire");
		ServerWorld world = floor();
		Player player = new ServerPlayerEntity(world);
		BlockPos pos = new BlockPos(1, 1, 0);
		world.setBlockState(new BlockPos(0, 1, 0), SOURCE.getDefaultState(), 3);
		world.placeBlock(wire, click(world, player, pos, 0f));
		world.placeBlock(wire, click(world, player, pos.east(), 0f));
		BlockState state = world.getBlockState(pos);
		// The wire at x 1, with the source west and a wire east, answers 15 weak with EAST, 0 with
		// NORTH, and 0 strong with DOWN.
		assertEquals(15, state.getWeakPower(world, pos, Direction.EAST));
		assertEquals(0, state.getWeakPower(world, pos, Direction.NORTH));
		assertEquals(0, state.getStrongPower(world, pos, Direction.DOWN));

		// Removing the dirt under x 2 drops that wire as one item and leaves air.
		world.removeBlock(new BlockPos(2, 0, 0));
		assertTrue(world.isAirBlock(pos.east()));
		assertEquals(1, world.drops.size());
	}

	@Test
	void platesKeepOnThroughShortGapsForgetOldSwitchesAndReadOnlyTheirInputSide() {
		ServerWorld world = new ServerWorld();
		BlockPos pos = new BlockPos(0, 1, 0);
		// The source is removed for two ticks and then restored. Four ticks later the plate is
		// still on, so the short gap did not turn it off.
		world.setBlockState(pos, Blocks.get("pressure_plate").getDefaultState(), 3);
		world.setBlockState(pos.east(), SOURCE.getDefaultState(), 3);
		world.removeBlock(pos.east());
		world.tick(2);
		world.setBlockState(pos.east(), SOURCE.getDefaultState(), 3);
		world.tick(4);
		assertTrue(world.getBlockState(pos).get(PressurePlate.powered));

		BlockPos plate = new BlockPos(0, 1, 5);
		world.setBlockState(plate, Blocks.get("weighted_pressure_plate").getDefaultState(), 3);
		// Eight switches, each followed by ten ticks, still leave the weighted plate on, unlike
		// the quick switching in the throttled test.
		for (int i = 0; i < 8; i++) {
			world.setBlockState(plate.down(), SOURCE.getDefaultState(), 3);
			world.tick(2);
			world.removeBlock(plate.down());
			world.tick(10);
			assertTrue(world.getBlockState(plate).get(WeightedPressurePlate.powered));
		}

		BlockPos directional = new BlockPos(0, 1, 10);
		world.setBlockState(directional.west(), Blocks.DIRT.getDefaultState(), 3);
		world.setBlockState(directional, Blocks.get("directional_pressure_plate").getDefaultState().with(DirectionalPressurePlate.facing, Direction.EAST), 3);
		// A source below the east-facing plate, not on its wall side, leaves it on after four
		// ticks.
		world.setBlockState(directional.down(), SOURCE.getDefaultState(), 3);
		world.tick(4);
		assertTrue(world.getBlockState(directional).get(DirectionalPressurePlate.isPowered));
	}

	@Test
	void climbingBlockAndLeverRefuseWhatTheyCannotHold() {
		Block climber = Blocks.get("redstone_wire_3");
		ServerWorld world = new ServerWorld();
		Player player = new ServerPlayerEntity(world);
		BlockPos pos = new BlockPos(0, 1, 0);
		// Placing with nothing to cling to returns null. A state with all five faces cannot be
		// replaced by a click.
		assertNull(world.placeBlock(climber, click(world, player, pos, 0f)));
		BlockState full = climber.getDefaultState().with(RedstoneWire3.up, true).with(RedstoneWire3.north, true)
				.with(RedstoneWire3.east, true).with(RedstoneWire3.south, true).with(RedstoneWire3.west, true);
		world.setBlockState(pos, full, 16);
		assertFalse(full.isReplaceable(click(world, player, pos, 0f)));

		BlockPos leverPos = new BlockPos(0, 1, 5);
		world.setBlockState(leverPos.west(), Blocks.DIRT.getDefaultState(), 3);
		BlockState dry = world.placeBlock(Blocks.LEVER, click(world, player, leverPos, 90f));
		LiquidBlockContainer lever = (LiquidBlockContainer) Blocks.LEVER;
		// A dry lever yields EMPTY on pickup and refuses lava. It accepts water once, then refuses
		// water on the filled state.
		assertSame(Fluids.EMPTY, ((BucketPickup) Blocks.LEVER).pickupFluid(world, leverPos, dry));
		assertFalse(lever.receiveFluid(world, leverPos, dry, Fluids.LAVA.getSource(false)));
		assertTrue(lever.receiveFluid(world, leverPos, dry, Fluids.WATER.getSource(false)));
		assertFalse(lever.receiveFluid(world, leverPos, world.getBlockState(leverPos), Fluids.WATER.getSource(false)));
	}
}
