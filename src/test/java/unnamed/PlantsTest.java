/*
 * Exercises the plant and snow blocks in an in-memory ServerWorld with a fixed random seed:
 * placement, random-tick growth, bonemeal, harvest drops, holding water, melting in light and
 * support rules. The mod is loaded once for the class, and setUp gives each test a fresh world and
 * player. Placement goes through place and placeOnto, which put the block's item in the player's
 * main hand and build an `are` value for the click. Harvesting goes through harvest, which calls
 * the block's own harvestBlock. Drops gather in world.drops, where countDrops sums them by item
 * and tests clear them between steps.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Issue 7: the plants and the snow family in the stand-in world. */
class PlantsTest {
	/**
	 * The spot one above the origin, so the supporting block that tests set at POS.below() sits at
	 * y 0.
	 */
	private static final BlockPos POS = new BlockPos(0, 1, 0);
	/**
	 * Rebuilt before every test, so block states, drops, scheduled ticks and time never carry over
	 * from one test to the next.
	 */
	private ServerWorld world;
	private ServerPlayerEntity player;

	/**
	 * Runs once for the class, before any test builds a world or looks up a block.
	 */
	@BeforeAll
	static void load() {
		ModLoaded.ensure();
	}

	@BeforeEach
	void setUp() {
		world = new ServerWorld();
		// The fixed seed makes every random tick, bonemeal roll and chance drop repeat from run to
		// run. The loop bounds and the counts asserted below depend on it.
		world.rand.setSeed(7);
		player = new ServerPlayerEntity(world);
	}

	/** Places block at pos as a player holding its item would, clicking the top face of the block below. */
	private BlockState place(Block block, BlockPos pos) {
		// The hand must be set before the `are` value is built, because that value is handed the
		// player and the main hand rather than a stack.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(block));
		// Clicks the UP face at x 0.5, y 1, z 0.5, with zero yaw and pitch and the final flag
		// false. placeBlock returns null when the block refuses the spot, and several tests assert
		// that null.
		return world.placeBlock(block, new are(world, player, InteractionHand.MAIN_HAND, pos, Direction.UP, 0.5F, 1F, 0.5F, 0F, 0F, false));
	}

	/** Places the held block's item onto the block at pos as the game does: only if the block there may be replaced. */
	private BlockState placeOnto(Block block, BlockPos pos, Direction face, boolean clickedBlock) {
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(block));
		// The final flag is passed through from clickedBlock. In ownItemMergesOnlyAsAllowed, a
		// NORTH click with true does not merge snow, while the same click with false adds a layer.
		are ctx = new are(world, player, InteractionHand.MAIN_HAND, pos, face, 0.5F, 1F, 0.5F, 0F, 0F, clickedBlock);
		// Asks the state already at pos whether this click may replace it. On a refusal, nothing
		// is placed and null comes back, which is how tests see a merge past a cap fail, for
		// example on a bush already at AGE 4.
		return world.getBlockState(pos).isReplaceable(ctx) ? world.placeBlock(block, ctx) : null;
	}

	/**
	 * Makes no tool check of its own. The stack goes straight to harvestBlock, so ItemStack.EMPTY
	 * stands for bare hands, and the block alone decides the drops and what it leaves at pos.
	 */
	private void harvest(BlockPos pos, ItemStack tool) {
		BlockState state = world.getBlockState(pos);
		// Passes no block entity, and the cast picks the Level form of harvestBlock.
		state.getBlock().harvestBlock((Level) world, player, pos, state, (BlockEntity) null, tool);
	}

	private static ItemStack silkTouch(ItemLike item) {
		ItemStack stack = new ItemStack(item);
		CompoundTag ench = new CompoundTag();
		// Stores the enchantment as an id-to-level entry at level 1, inside a compound put under
		// the stack tag's Enchantments key.
		ench.putInt(Enchantments.SILK_TOUCH.id, 1);
		stack.getOrCreateTag().put("Enchantments", ench);
		return stack;
	}

	private static double height(VoxelShape shape) {
		// Gives the shape's top in sixteenths of a block; for example, a maxY of 0.375 gives 6. An
		// empty shape returns 0 instead of asking for a bounding box.
		return shape.isEmpty() ? 0 : shape.getBoundingBox().maxY * 16;
	}

	private int countDrops(ItemLike item) {
		// Adds up stack counts instead of counting stacks. One dropped stack of two base blocks
		// counts as 2, while world.drops.size() is 1.
		return world.drops.stream().filter(s -> s.getItem() == item.asItem()).mapToInt(ItemStack::getCount).sum();
	}

	// ---- jobs

	@Test
	void saplingAgesOnceThenHandsOffToItsTreeGrower() {
		// The cast gives access to SaplingBlock's bonemeal methods, which take the world's shared
		// random.
		SaplingBlock sapling = (SaplingBlock) Blocks.get("sapling");
		world.setBlockState(POS.below(), Blocks.GRASS_BLOCK.getDefaultState(), 3);
		assertNotNull(place(sapling, POS));
		// A random tick only sometimes raises AGE, so the loop stops at the first change and gives
		// up after 200 ticks. The assert then requires that exactly one step was taken, from 0 to
		// 1.
		for (int i = 0; i < 200 && world.getBlockState(POS).getValue(SaplingBlock.AGE) == 0; i++) world.randomTick(POS);
		assertEquals(1, (int) world.getBlockState(POS).getValue(SaplingBlock.AGE));

		BlockState state = world.getBlockState(POS);
		assertTrue(sapling.isValidBonemealTarget(world, POS, state, false));
		// The empty body is deliberate. Each canUseBonemeal call draws from world.rand, so the
		// loop uses up rolls until one succeeds or 50 have been tried, and then the sapling is
		// bonemealed once and must turn into an oak log.
		for (int i = 0; i < 50 && !sapling.canUseBonemeal(world, world.rand, POS, state); i++) { }
		sapling.performBonemeal(world, world.rand, POS, state);
		assertSame(Blocks.OAK_LOG, world.getBlockState(POS).getBlock());
	}

	@Test
	void tallPlantShearsGiveTwoBaseBlocksAndTallGrassSometimesSeeds() {
		Block grass = Blocks.TALL_GRASS;
		world.setBlockState(POS.below(), Blocks.GRASS_BLOCK.getDefaultState(), 3);
		assertNotNull(place(grass, POS));
		// Placing the lower half also sets an UPPER half in the block above.
		assertEquals(DoubleBlockHalf.UPPER, world.getBlockState(POS.above()).getValue(DoublePlantBlock.HALF));

		// With shears, the lower half gives a single stack holding two of the derived base block.
		harvest(POS, new ItemStack(Items.SHEARS));
		assertEquals(1, world.drops.size());
		assertEquals(2, countDrops(Blocks.get("derived_base")));

		world.drops.clear();
		// Eighty bare-hand harvests of the upper half must give nothing at all.
		for (int i = 0; i < 80; i++) harvest(POS.above(), ItemStack.EMPTY);
		assertEquals(0, world.drops.size(), "upper half gives nothing");
		// The same eighty harvests of the lower half must give seeds at least once, and every drop
		// must be seeds.
		for (int i = 0; i < 80; i++) harvest(POS, ItemStack.EMPTY);
		assertTrue(countDrops(Items.WHEAT_SEEDS) > 0);
		assertEquals(countDrops(Items.WHEAT_SEEDS), world.drops.size());

		// Its own item never replaces it.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(grass));
		// Even with the grass's own item held and the clicked flag true, the grass refuses to be
		// replaced.
		assertFalse(world.getBlockState(POS).isReplaceable(new are(world, player, InteractionHand.MAIN_HAND, POS, Direction.UP, 0.5F, 1F, 0.5F, 0F, 0F, true)));
	}

	@Test
	void waterPlantPlacedInWaterShearedDropsItselfAndBonemealMakesTallForm() {
		Block plant = Blocks.get("double_plant");
		// The floor is solid but POS is air. This plant refuses a dry spot, so placement returns
		// null until water is put at POS.
		world.setBlockState(POS.below(), Blocks.OBSIDIAN.getDefaultState(), 3);
		assertNull(place(plant, POS), "not in air");
		world.setBlockState(POS, Blocks.WATER.getDefaultState(), 3);
		assertNotNull(place(plant, POS));

		// Shears drop the plant itself as one stack. A second harvest by hand adds no drop, so
		// world.drops stays at one.
		harvest(POS, new ItemStack(Items.SHEARS));
		assertEquals(1, world.drops.size());
		assertEquals(1, countDrops(plant));
		harvest(POS, ItemStack.EMPTY);
		assertEquals(1, world.drops.size());

		BlockState state = world.getBlockState(POS);
		BonemealableBlock b = (BonemealableBlock) plant;
		// The same state object must remain, so with air above, bonemeal changes nothing.
		b.performBonemeal(world, world.rand, POS, state);
		assertSame(state, world.getBlockState(POS), "no water above: nothing");
		world.setBlockState(POS.above(), Blocks.WATER.getDefaultState(), 3);
		// With water above, canUseBonemeal holds, and performBonemeal puts tall seagrass at POS in
		// its default state with the UPPER half above.
		assertTrue(b.canUseBonemeal(world, world.rand, POS, state));
		b.performBonemeal(world, world.rand, POS, state);
		assertEquals(Blocks.TALL_SEAGRASS.getDefaultState(), world.getBlockState(POS));
		assertEquals(DoubleBlockHalf.UPPER, world.getBlockState(POS.above()).getValue(DoublePlantBlock.HALF));
		assertSame(Blocks.TALL_SEAGRASS, world.getBlockState(POS.above()).getBlock());
	}

	@Test
	void berryBushStacksAgesInItsWindowAndBurstsIntoYoungAnimals() {
		Block bush = Blocks.get("berry_bush");
		world.setBlockState(POS.below(), Blocks.GRASS_BLOCK.getDefaultState(), 3);
		assertNotNull(place(bush, POS));
		// Four placements of the bush's own item onto it bring YIELD to 4.
		for (int i = 0; i < 4; i++) placeOnto(bush, POS, Direction.UP, true);
		assertEquals(4, (int) world.getBlockState(POS).getValue(BerryBushBlock.YIELD));

		// The same tick count is used in growthNeedsLightGroundAndLuck, where the bush on dirt
		// still does not age.
		world.tick(15080); // time of day 0.67
		// Two random ticks take AGE to 2, and the third removes the bush. Four animals then appear
		// within two blocks, matching the YIELD of 4 set above.
		world.randomTick(POS);
		world.randomTick(POS);
		assertEquals(2, (int) world.getBlockState(POS).getValue(BerryBushBlock.AGE));
		world.randomTick(POS);
		assertTrue(world.getBlockState(POS).isAir());
		assertEquals(4, world.getEntitiesWithinAABB(Animal.class, new AABB(POS).grow(2)).size());
		// Every spawned animal must have a negative age.
		for (Animal a : world.getEntitiesWithinAABB(Animal.class, new AABB(POS).grow(2))) assertTrue(a.age < 0);
	}

	@Test
	void berryBushLosesYieldToWalkingAndLandingAndGoesAtTheLast() {
		BerryBushBlock bush = (BerryBushBlock) Blocks.get("berry_bush");
		// The bush is set directly with YIELD 2, so only the walking and landing calls below
		// change it.
		world.setBlockState(POS, bush.getDefaultState().setValue(BerryBushBlock.YIELD, 2), 3);
		// Walking lowers the yield only by chance, so the loop stops at the first change and gives
		// up after 2000 tries. The assert requires a single step, from 2 to 1.
		for (int i = 0; i < 2000 && world.getBlockState(POS).getValue(BerryBushBlock.YIELD) == 2; i++) bush.onEntityWalk((Level) world, POS, player);
		assertEquals(1, (int) world.getBlockState(POS).getValue(BerryBushBlock.YIELD));
		// At a yield of 1, landing eventually removes the bush itself rather than leaving a state
		// with YIELD 0. The loop allows 200 tries.
		for (int i = 0; i < 200 && !world.getBlockState(POS).isAir(); i++) bush.onFallenUpon(world, POS, player, 1F);
		assertTrue(world.getBlockState(POS).isAir());
	}

	@Test
	void stackingBushGrowsByPlacementAndHoldsWater() {
		// The SEA_PICKLE entry is used through CocoaBlock. Its AGE rises with each merged copy,
		// and ENABLED is true while it holds water.
		CocoaBlock bush = (CocoaBlock) Blocks.SEA_PICKLE;
		world.setBlockState(POS.below(), Blocks.DIRT.getDefaultState(), 3);
		// Water at POS before placement makes the placed bush hold water, so ENABLED is true in
		// the later state.
		world.setBlockState(POS, Blocks.WATER.getDefaultState(), 3);
		assertNotNull(place(bush, POS));
		int flame1 = bush.getFlammability(world.getBlockState(POS));
		double h1 = height(world.getBlockState(POS).getShape(world, POS));
		// Five merges overshoot: AGE stops at 4, the cap that ownItemMergesOnlyAsAllowed checks,
		// so the extra placeOnto calls return null.
		for (int i = 0; i < 5; i++) placeOnto(bush, POS, Direction.UP, true);
		BlockState full = world.getBlockState(POS);
		assertEquals(4, (int) full.getValue(CocoaBlock.AGE));
		assertTrue(full.getValue(CocoaBlock.ENABLED));
		// A full bush holding water burns 9 more than the single one placed first. Once dry, it
		// reports 0.
		assertEquals(9, bush.getFlammability(full) - flame1);
		assertTrue(height(full.getShape(world, POS)) > h1);
		// Clears fluid ticks left from placement, so the next assert sees only the tick scheduled
		// by this neighbour update.
		world.fluidTicks.entries.clear();
		world.setBlockState(POS.east(), Blocks.DIRT.getDefaultState(), 3); // a shape update while it holds water
		assertTrue(world.fluidTicks.isTickScheduled(POS, Fluids.WATER));

		// Bucket pickup returns water and clears ENABLED, leaving no fluid state. A second pickup
		// on the dry state returns EMPTY.
		assertSame(Fluids.WATER, bush.pickupFluid(world, POS, full));
		BlockState dry = world.getBlockState(POS);
		assertFalse(dry.getValue(CocoaBlock.ENABLED));
		assertTrue(dry.getFluidState().isEmpty());
		assertSame(Fluids.EMPTY, bush.pickupFluid(world, POS, dry));
		assertEquals(0, bush.getFlammability(dry));
		assertTrue(bush.canContainFluid(world, POS, dry, Fluids.WATER));
		// Cleared again, so the assert after receiveFluid proves that the refill itself scheduled
		// the water tick.
		world.fluidTicks.entries.clear();
		assertTrue(bush.receiveFluid(world, POS, dry, Fluids.WATER.getSource(false)));
		assertTrue(world.getBlockState(POS).getValue(CocoaBlock.ENABLED));
		assertTrue(world.fluidTicks.isTickScheduled(POS, Fluids.WATER));

		// A full bush at AGE 4 harvested by hand drops four of its own item.
		harvest(POS, ItemStack.EMPTY);
		assertEquals(4, countDrops(bush));
	}

	@Test
	void stackingBushBonemealScattersCopiesOnlyWhileItHoldsWater() {
		CocoaBlock bush = (CocoaBlock) Blocks.SEA_PICKLE;
		// A new block tagged as coral. The 5 by 5 floor of it gives the bonemeal scatter a place
		// to put copies.
		Block coral = new Block(new Block.Properties(Material.ROCK));
		BlockTags.CORAL_BLOCKS.add(coral);
		// x and z run from -2 to 2: coral at y 0 with water over it at y 1, so every spot around
		// POS is wet coral.
		for (int x = -2; x <= 2; x++)
			for (int z = -2; z <= 2; z++) {
				world.setBlockState(new BlockPos(x, 0, z), coral.getDefaultState(), 3);
				world.setBlockState(new BlockPos(x, 1, z), Blocks.WATER.getDefaultState(), 3);
			}
		BlockState dry = bush.getDefaultState().setValue(CocoaBlock.ENABLED, false);
		world.setBlockState(POS, dry, 3);
		// A dry bush: bonemeal must leave the very same state and place no copies, so count still
		// finds one bush.
		bush.performBonemeal(world, world.rand, POS, dry);
		assertSame(dry, world.getBlockState(POS));
		assertEquals(1, count(bush));

		BlockState wet = dry.setValue(CocoaBlock.ENABLED, true);
		world.setBlockState(POS, wet, 3);
		assertTrue(bush.canUseBonemeal(world, world.rand, POS, wet));
		// The same bush holding water fills to AGE 4 and sets at least one more copy within
		// count's box.
		bush.performBonemeal(world, world.rand, POS, wet);
		assertEquals(4, (int) world.getBlockState(POS).getValue(CocoaBlock.AGE));
		assertTrue(count(bush) > 1);
	}

	/**
	 * Scans x and z from -3 to 3 and y from 0 to 3, 196 spots. That covers the 5 by 5 patch and
	 * the 7 by 7 floor with room above.
	 */
	private int count(Block block) {
		int n = 0;
		for (int x = -3; x <= 3; x++)
			for (int y = 0; y <= 3; y++)
				for (int z = -3; z <= 3; z++)
					if (world.getBlockState(new BlockPos(x, y, z)).getBlock() == block) n++;
		return n;
	}

	@Test
	void plantSpreadBonemealPlacesGrassAndFlowersOnlyAboveItself() {
		Block spread = Blocks.get("plant_spread");
		// A fresh flower added to the biome's flower list, so the bonemeal spread may choose it.
		Block flower = new BushBlock(new Block.Properties(Material.PLANTS));
		world.biome.flowers.add(new FlowerFeature<>(flower));
		// A 7 by 7 floor of the spread block at y 0, 49 blocks, which the final count adds back.
		for (int x = -3; x <= 3; x++)
			for (int z = -3; z <= 3; z++) world.setBlockState(new BlockPos(x, 0, z), spread.getDefaultState(), 3);
		BonemealableBlock b = (BonemealableBlock) spread;
		BlockPos ground = new BlockPos(0, 0, 0);
		assertTrue(b.canUseBonemeal(world, world.rand, ground, spread.getDefaultState()));
		b.performBonemeal(world, world.rand, ground, spread.getDefaultState());
		assertTrue(count(Blocks.GRASS) > 5);
		assertTrue(count(flower) > 0);
		// countNonAir looks one block wider than count. Anything set outside the floor's column
		// area would show in it but not in the two counts, and the equality would fail.
		assertEquals(49 + count(Blocks.GRASS) + count(flower), countNonAir(), "only over itself");
	}

	/** Non-air blocks around the origin, y 0 to 3. */
	private int countNonAir() {
		int n = 0;
		for (int x = -4; x <= 4; x++)
			for (int y = 0; y <= 3; y++)
				for (int z = -4; z <= 4; z++)
					if (!world.getBlockState(new BlockPos(x, y, z)).isAir()) n++;
		return n;
	}

	@Test
	void snowLayerStacksShapesFallsOffDropsAndMelts() {
		Block snow = Blocks.get("snow_layer");
		world.setBlockState(POS.below(), Blocks.DIRT.getDefaultState(), 3);
		assertNotNull(place(snow, POS));
		// Nine merges on the first layer stop at LAYERS 8, and the surplus placeOnto calls return
		// null.
		for (int i = 0; i < 9; i++) placeOnto(snow, POS, Direction.UP, true);
		BlockState eight = world.getBlockState(POS);
		assertEquals(8, (int) eight.getValue(SnowLayerBlock.LAYERS));
		// A worked case with three layers: the outline top is at 6 sixteenths, two per layer. The
		// collision top is at 4, one layer lower, so a single layer has no collision shape at all.
		BlockState three = eight.setValue(SnowLayerBlock.LAYERS, 3);
		assertEquals(6, height(three.getShape(world, POS)));
		assertEquals(4, height(three.getCollisionShape(world, POS)));
		assertTrue(three.setValue(SnowLayerBlock.LAYERS, 1).getCollisionShape(world, POS).isEmpty());

		world.setBlockState(POS, three, 3);
		// Harvesting three layers by hand leaves air and drops three snowballs as one stack.
		harvest(POS, ItemStack.EMPTY);
		assertTrue(world.getBlockState(POS).isAir());
		assertEquals(3, countDrops(Items.SNOWBALL));
		assertEquals(1, world.drops.size());

		world.setBlockState(POS, three, 3);
		// Changing the block below to ice triggers a neighbour update, and snow cannot stay on
		// ice, so POS becomes air.
		world.setBlockState(POS.below(), Blocks.ICE.getDefaultState(), 3);
		assertTrue(world.getBlockState(POS).isAir(), "cannot stay on ice");

		world.setBlockState(POS.below(), Blocks.DIRT.getDefaultState(), 3);
		world.setBlockState(POS, three, 3);
		// At light 11, a random tick leaves the snow state untouched. At 12, one tick melts it to
		// air, so 12 is the first level that melts it.
		world.setBlockLight(POS, 11);
		world.randomTick(POS);
		assertSame(three, world.getBlockState(POS));
		world.setBlockLight(POS, 12);
		world.randomTick(POS);
		assertTrue(world.getBlockState(POS).isAir());
	}

	@Test
	void iceLikeBlockTurnsToWaterOrVanishesAndMovesWithPistons() {
		Block ice = Blocks.get("timed_decay");
		world.setBlockState(POS.below(), Blocks.DIRT.getDefaultState(), 3);
		world.setBlockState(POS, ice.getDefaultState(), 3);
		// Harvesting by hand over dirt leaves water at POS instead of air.
		harvest(POS, ItemStack.EMPTY);
		assertSame(Blocks.WATER, world.getBlockState(POS).getBlock());

		world.setBlockState(POS, ice.getDefaultState(), 3);
		// The same threshold as snow: light 11 keeps the block, and light 12 turns it into water
		// on one random tick.
		world.setBlockLight(POS, 11);
		world.randomTick(POS);
		assertSame(ice, world.getBlockState(POS).getBlock());
		world.setBlockLight(POS, 12);
		world.randomTick(POS);
		assertSame(Blocks.WATER, world.getBlockState(POS).getBlock());

		world.setBlockState(POS, ice.getDefaultState(), 3);
		// With the dimension flag set, a harvest by hand leaves air instead of water.
		world.dimension.waterVaporizes = true;
		harvest(POS, ItemStack.EMPTY);
		assertTrue(world.getBlockState(POS).isAir());

		BlockState s = ice.getDefaultState();
		// canPush is true both when it is pushed east and when it is moved west, so pistons may
		// move it either way.
		assertTrue(PistonBase.canPush(s, world, POS, Direction.EAST, false, Direction.EAST));
		assertTrue(PistonBase.canPush(s, world, POS, Direction.WEST, false, Direction.EAST));
	}

	@Test
	void temporaryBlockDropsSnowballsAndMeltsInBrightLight() {
		Block temp = Blocks.get("temporary");
		world.setBlockState(POS, temp.getDefaultState(), 3);
		// Breaking it drops four snowballs. Melting at light 12 later drops the same four, after
		// drops are cleared.
		world.destroyBlock(POS);
		assertEquals(4, countDrops(Items.SNOWBALL));

		world.drops.clear();
		world.setBlockState(POS, temp.getDefaultState(), 3);
		// Light 11 leaves the block on a random tick, and light 12 removes it, matching snow and
		// the ice-like block.
		world.setBlockLight(POS, 11);
		world.randomTick(POS);
		assertFalse(world.getBlockState(POS).isAir());
		world.setBlockLight(POS, 12);
		world.randomTick(POS);
		assertTrue(world.getBlockState(POS).isAir());
		assertEquals(4, countDrops(Items.SNOWBALL));
	}

	@Test
	void indicatorIsPoweredExactlyWhileSnowIsAbove() {
		Block ind = Blocks.get("indicator");
		// Snow already above at placement gives POWERED at once. Removing it clears POWERED, and a
		// snow block above sets it again.
		world.setBlockState(POS.above(), Blocks.SNOW.getDefaultState(), 3);
		assertTrue(place(ind, POS).getValue(IndicatorBlock.POWERED));
		world.removeBlock(POS.above());
		assertFalse(world.getBlockState(POS).getValue(IndicatorBlock.POWERED));
		world.setBlockState(POS.above(), Blocks.SNOW_BLOCK.getDefaultState(), 3);
		assertTrue(world.getBlockState(POS).getValue(IndicatorBlock.POWERED));
		// A change on a side block leaves POWERED as it was. Dirt above clears it, so only the
		// block on top matters.
		world.setBlockState(POS.east(), Blocks.DIRT.getDefaultState(), 3);
		assertTrue(world.getBlockState(POS).getValue(IndicatorBlock.POWERED), "other sides leave it");
		world.setBlockState(POS.above(), Blocks.DIRT.getDefaultState(), 3);
		assertFalse(world.getBlockState(POS).getValue(IndicatorBlock.POWERED));
		// Destroying the indicator drops one dirt, not the indicator itself.
		world.destroyBlock(POS);
		assertEquals(1, countDrops(Blocks.DIRT));
	}

	@Test
	void supportedBlockTurnsToDirtUnderSolidButNotUnderTrapdoor() {
		Block sup = Blocks.get("supported");
		// With air above, it is placed as itself, and land paths do not treat it as pathfindable.
		assertSame(sup, place(sup, POS).getBlock());
		assertFalse(world.getBlockState(POS).isPathfindable(world, POS, PathComputationType.LAND));
		world.destroyBlock(POS);
		assertEquals(1, countDrops(Blocks.DIRT));

		// A trapdoor above still lets it be placed as itself. Putting a log there afterwards turns
		// it into dirt through the neighbour update.
		world.setBlockState(POS.above(), new TrapDoorBlock(new Block.Properties(Material.WOOD)).getDefaultState(), 3);
		assertSame(sup, place(sup, POS).getBlock());
		world.setBlockState(POS.above(), Blocks.OAK_LOG.getDefaultState(), 3);
		assertSame(Blocks.DIRT, world.getBlockState(POS).getBlock());

		world.removeBlock(POS);
		// Placed again under the log, it comes out as dirt straight away.
		assertSame(Blocks.DIRT, place(sup, POS).getBlock());
	}

	// ---- rules the jobs rest on

	@Test
	void growthNeedsLightGroundAndLuck() {
		Block sapling = Blocks.get("sapling");
		world.setBlockState(POS.below(), Blocks.GRASS_BLOCK.getDefaultState(), 3);
		world.setBlockState(POS, sapling.getDefaultState(), 3);
		// At sky light 8, 300 random ticks do not age the sapling.
		world.skyLight = 8;
		for (int i = 0; i < 300; i++) world.randomTick(POS);
		assertEquals(0, (int) world.getBlockState(POS).getValue(SaplingBlock.AGE), "too dark");
		int ok = 0;
		// 2000 rolls of canUseBonemeal must succeed between 801 and 999 times, which is about 45
		// percent. The loop in the first test consumes these same rolls.
		for (int i = 0; i < 2000; i++) if (((SaplingBlock) sapling).canUseBonemeal(world, world.rand, POS, sapling.getDefaultState())) ok++;
		assertTrue(ok > 800 && ok < 1000, "about 45%: " + ok);

		Block bush = Blocks.get("berry_bush");
		// The block below is now dirt. Even in the time window where bushes age, 50 random ticks
		// leave AGE at 0.
		world.setBlockState(POS.below(), Blocks.DIRT.getDefaultState(), 3);
		world.setBlockState(POS, bush.getDefaultState(), 3);
		world.tick(15080);
		for (int i = 0; i < 50; i++) world.randomTick(POS);
		assertEquals(0, (int) world.getBlockState(POS).getValue(BerryBushBlock.AGE), "not on grass");
	}

	@Test
	void plantsStayOnlyWhereTheyMay() {
		Block waterPlant = Blocks.get("double_plant");
		world.setBlockState(POS, Blocks.WATER.getDefaultState(), 3);
		// Water at POS but air below fails. Magma below fails too.
		assertNull(place(waterPlant, POS), "nothing below");
		world.setBlockState(POS.below(), Blocks.MAGMA_BLOCK.getDefaultState(), 3);
		assertNull(place(waterPlant, POS), "magma");

		CocoaBlock bush = (CocoaBlock) Blocks.SEA_PICKLE;
		world.setBlockState(POS.below(), Blocks.DIRT.getDefaultState(), 3);
		world.removeBlock(POS);
		// On dirt with no water at POS, the bush is placed dry. Removing the dirt then removes the
		// bush through the neighbour update.
		assertFalse(place(bush, POS).getValue(CocoaBlock.ENABLED), "dry over water-free spot");
		world.removeBlock(POS.below());
		assertTrue(world.getBlockState(POS).isAir(), "support gone");

		Block snow = Blocks.get("snow_layer");
		// A leaves-tagged block with a half-height shape that is not a full cube, for the snow
		// support table below.
		Block leaves = new Block(new Block.Properties(Material.PLANTS)) {
			@Override public boolean isFullCube(BlockState state) { return false; }
			@Override public VoxelShape getShape(BlockState state, BlockGetter w, BlockPos p) { return Block.box(0, 0, 0, 16, 8, 16); }
		};
		BlockTags.LEAVES.add(leaves);
		BlockState seven = snow.getDefaultState().setValue(SnowLayerBlock.LAYERS, 7);
		// Each row pairs the block below with whether one snow layer may stay above it. Packed
		// ice, barrier and a stack of 7 layers refuse, while the leaves and a full 8-layer stack
		// allow it.
		for (Object[] c : new Object[][] {{Blocks.PACKED_ICE.getDefaultState(), false}, {Blocks.BARRIER.getDefaultState(), false},
				{leaves.getDefaultState(), true}, {seven, false}, {seven.setValue(SnowLayerBlock.LAYERS, 8), true}}) {
			world.setBlockState(POS.below(), (BlockState) c[0], 3);
			assertEquals(c[1], snow.getDefaultState().canSurvive(world, POS), c[0].toString());
		}

		Block sup = Blocks.get("supported");
		// Snow above and nothing below: placement still yields the supported block, not dirt.
		world.setBlockState(POS.above(), Blocks.SNOW.getDefaultState(), 3);
		world.removeBlock(POS.below());
		assertSame(sup, place(sup, POS).getBlock(), "snow above is not solid");
	}

	@Test
	void ownItemMergesOnlyAsAllowed() {
		Block snow = Blocks.get("snow_layer");
		world.setBlockState(POS.below(), Blocks.DIRT.getDefaultState(), 3);
		world.setBlockState(POS, snow.getDefaultState().setValue(SnowLayerBlock.LAYERS, 2), 3);
		assertNull(placeOnto(snow, POS, Direction.NORTH, true), "side click does not merge");
		assertEquals(3, (int) placeOnto(snow, POS, Direction.NORTH, false).getValue(SnowLayerBlock.LAYERS));
		// Over two layers, a dirt item cannot replace the snow. Over the default single layer, it
		// can.
		assertNull(placeOnto(Blocks.DIRT, POS, Direction.UP, true), "other items replace one layer only");
		world.setBlockState(POS, snow.getDefaultState(), 3);
		assertSame(Blocks.DIRT, placeOnto(Blocks.DIRT, POS, Direction.UP, true).getBlock());

		CocoaBlock bush = (CocoaBlock) Blocks.SEA_PICKLE;
		world.setBlockState(POS, bush.getDefaultState().setValue(CocoaBlock.AGE, 4), 3);
		// A bush already at AGE 4 refuses another of its own item.
		assertNull(placeOnto(bush, POS, Direction.UP, true), "full at 4");
	}

	@Test
	void animalsNeverKnockBerriesAndMobsNeverByLanding() {
		BerryBushBlock bush = (BerryBushBlock) Blocks.get("berry_bush");
		BlockState two = bush.getDefaultState().setValue(BerryBushBlock.YIELD, 2);
		world.setBlockState(POS, two, 3);
		// In 500 rounds, the animal walks and lands and the mob lands. The bush must keep the
		// identical state object.
		Animal animal = new Animal(world);
		Mob mob = new Mob(world);
		for (int i = 0; i < 500; i++) {
			bush.onEntityWalk((Level) world, POS, animal);
			bush.onFallenUpon(world, POS, animal, 1F);
			bush.onFallenUpon(world, POS, mob, 1F);
		}
		assertSame(two, world.getBlockState(POS));
	}

	@Test
	void silkTouchAndHarvestSpots() {
		Block snow = Blocks.get("snow_layer");
		world.setBlockState(POS.below(), Blocks.DIRT.getDefaultState(), 3);
		world.setBlockState(POS, snow.getDefaultState().setValue(SnowLayerBlock.LAYERS, 8), 3);
		// Silk-touch shears on 8 layers drop one snow block. On 3 layers they drop three stacks,
		// each a single snow-layer item.
		harvest(POS, silkTouch(Items.SHEARS));
		assertEquals(1, countDrops(Blocks.SNOW_BLOCK));
		world.drops.clear();
		world.setBlockState(POS, snow.getDefaultState().setValue(SnowLayerBlock.LAYERS, 3), 3);
		harvest(POS, silkTouch(Items.SHEARS));
		assertEquals(3, world.drops.size());
		assertEquals(3, countDrops(snow));

		Block ice = Blocks.get("timed_decay");
		world.drops.clear();
		world.setBlockState(POS, ice.getDefaultState(), 3);
		// Silk touch drops the block itself and leaves the ice-like state at POS, not water.
		harvest(POS, silkTouch(Items.SHEARS));
		assertEquals(1, countDrops(ice));
		assertSame(ice, world.getBlockState(POS).getBlock(), "silk touch leaves no water");
		world.removeBlock(POS.below());
		// With air below, a harvest by hand leaves no water. With water below, the next one leaves
		// water.
		harvest(POS, ItemStack.EMPTY);
		assertNotSame(Blocks.WATER, world.getBlockState(POS).getBlock(), "no water over air");
		world.setBlockState(POS.below(), Blocks.WATER.getDefaultState(), 3);
		harvest(POS, ItemStack.EMPTY);
		assertSame(Blocks.WATER, world.getBlockState(POS).getBlock(), "water over liquid");
	}

	@Test
	void plantSpreadPlacesOnlyPlantsThatSurviveThere() {
		Block spread = Blocks.get("plant_spread");
		// This bush survives only on dirt. The spread floor is not dirt, so bonemeal never places
		// it, though grass still appears.
		Block picky = new BushBlock(new Block.Properties(Material.PLANTS)) {
			@Override protected boolean canSurvive(BlockState below, BlockGetter w, BlockPos p) { return below.getBlock() == Blocks.DIRT; }
		};
		world.biome.flowers.add(new FlowerFeature<>(picky));
		for (int x = -3; x <= 3; x++)
			for (int z = -3; z <= 3; z++) world.setBlockState(new BlockPos(x, 0, z), spread.getDefaultState(), 3);
		((BonemealableBlock) spread).performBonemeal(world, world.rand, new BlockPos(0, 0, 0), spread.getDefaultState());
		assertTrue(count(Blocks.GRASS) > 5);
		assertEquals(0, count(picky));
	}
}
