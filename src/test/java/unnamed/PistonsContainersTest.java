/*
 * These JUnit tests drive a small world model through pistons pushing and pulling, the piston head
 * and moving-piece blocks, the box and hopper-like container blocks, and two advancement triggers.
 * The powered helper builds a world with a piston, a row of blocks in front of it and the
 * lever-like SOURCE behind it. extendedPiston ticks that world until the push has finished. Each
 * test builds its own ServerWorld, ticks it a fixed number of times, and then checks block states,
 * block entities, drops, stats and granted criteria. Many checks use assertSame against the one
 * dirt state read in load, so they rely on the world handing back that same state instance.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Issue 10: pistons, the box and hopper-like container blocks, and the two advancement triggers. */
class PistonsContainersTest {
	/** A lever stand-in for the tests: 15 weak power toward every side, not a conductor. */
	private static final Block SOURCE = new Block(new Block.Properties(Material.PLANTS)) {
		// Both overrides ignore state, world, position and side, so a SOURCE next to any block
		// powers it the same way from every direction.
		@Override
		public boolean canProvidePower(BlockState state) { return true; }

		@Override
		public int getWeakPower(BlockState state, BlockGetter world, BlockPos pos, Direction side) { return 15; }
	};
	/**
	 * Height 64 keeps every test piston far from the world bottom, which pushRules probes
	 * separately at heights 1 and 2.
	 */
	private static final BlockPos BASE = new BlockPos(0, 64, 0);
	/**
	 * Read once in load and shared by all tests; assertSame checks compare world states against
	 * this exact instance.
	 */
	private static BlockState dirt;

	@BeforeAll
	static void load() {
		// ModLoaded.ensure runs before the dirt default state is read and before any test touches
		// a block.
		ModLoaded.ensure();
		dirt = Blocks.DIRT.getDefaultState();
	}

	/**
	 * Retracted pistons are compared to this with assertSame, so the tests expect with to return
	 * one shared state for each property combination.
	 */
	private static BlockState piston(Block block, Direction facing) {
		return block.getDefaultState().with(FacingBlockBase.FACING, facing);
	}

	/** A world with a piston at pos, the row in front of it, and the power source just set behind it. */
	private static ServerWorld powered(Block block, BlockPos pos, Direction facing, BlockState... row) {
		ServerWorld world = new ServerWorld();
		world.setBlockState(pos, piston(block, facing), 3);
		// Row element i goes i + 1 steps ahead of the piston: a row of two facing east from BASE
		// fills east 1 and east 2.
		for (int i = 0; i < row.length; i++) world.setBlockState(pos.offset(facing, i + 1), row[i], 3);
		// The source is set after the piston and the row, so the piston meets the power only once
		// the row is already in place.
		world.setBlockState(pos.offset(facing.getOpposite()), SOURCE.getDefaultState(), 3);
		return world;
	}

	/** A piston at BASE facing east that has pushed one dirt to east 2 and stands extended. */
	private static ServerWorld extendedPiston(Block block) {
		ServerWorld world = powered(block, BASE, Direction.EAST, dirt);
		// Four ticks are one tick to start the push plus three for the pieces to land, the same
		// split that job 1 checks step by step.
		world.tick(4);
		return world;
	}

	private static are click(World world, Player player, BlockPos pos, Direction face) {
		// The hit point is fixed at 0.5 on each axis, so placement depends only on the position,
		// the clicked face and the player.
		return new are(world, player, InteractionHand.MAIN_HAND, pos, face, 0.5f, 0.5f, 0.5f, 0f, 0f, false);
	}

	// ---- job 1
	@Test
	void poweredPistonPushesTheRowThroughMovingPiecesAndExtends() {
		// Dirt sits at east 1 and east 2; after the push it should sit at east 2 and east 3.
		ServerWorld world = powered(Blocks.PISTON, BASE, Direction.EAST, dirt, dirt);
		world.tick();
		assertTrue(world.getBlockState(BASE).get(PistonBase.powered));
		// After one tick the head's future spot holds a moving piston, and the last dirt is a
		// moving piece at east 3, halfway along.
		assertSame(Blocks.MOVING_PISTON, world.getBlockState(BASE.east()).getBlock());
		MovingPiece last = (MovingPiece) world.getTileEntity(BASE.offset(Direction.EAST, 3));
		assertSame(dirt, last.getMovedState());
		assertEquals(0.5f, last.getProgress(0f));
		// Three more ticks land every piece: the head stands at east 1, both dirt blocks are real
		// blocks again, and no piece entity is left at east 3.
		world.tick(3);
		assertSame(Blocks.PISTON_HEAD, world.getBlockState(BASE.east()).getBlock());
		assertSame(dirt, world.getBlockState(BASE.offset(Direction.EAST, 2)));
		assertSame(dirt, world.getBlockState(BASE.offset(Direction.EAST, 3)));
		assertNull(world.getTileEntity(BASE.offset(Direction.EAST, 3)));
	}

	// ---- job 2
	@Test
	void unpoweredPistonRetractsAndStickyPistonPullsBack() {
		ServerWorld plain = extendedPiston(Blocks.PISTON);
		// Removing the source at the west unpowers the piston; four ticks cover the whole
		// retraction.
		plain.removeBlock(BASE.west());
		plain.tick(4);
		assertFalse(plain.getBlockState(BASE).get(PistonBase.powered));
		assertTrue(plain.isAirBlock(BASE.east()));
		// A plain piston leaves the pushed dirt at east 2 and only clears its head spot.
		assertSame(dirt, plain.getBlockState(BASE.offset(Direction.EAST, 2)));

		ServerWorld sticky = extendedPiston(Blocks.STICKY_PISTON);
		sticky.removeBlock(BASE.west());
		sticky.tick(4);
		assertSame(piston(Blocks.STICKY_PISTON, Direction.EAST), sticky.getBlockState(BASE));
		// The sticky piston pulls the dirt from east 2 back to east 1 and ends as a plain
		// east-facing default state.
		assertSame(dirt, sticky.getBlockState(BASE.east()));
		assertTrue(sticky.isAirBlock(BASE.offset(Direction.EAST, 2)));
	}

	// ---- job 3
	@Test
	void headNeedsItsBaseForwardsChangesAndTakesTheBaseWhenBroken() {
		ServerWorld world = extendedPiston(Blocks.PISTON);
		BlockPos head = BASE.east();
		// Flag 2 instead of 3 removes the source without updating the base, so the only path to
		// the base is the neighborChanged call sent to the head.
		world.setBlockState(BASE.west(), Blocks.AIR.getDefaultState(), 2);
		world.neighborChanged(head, Blocks.DIRT, head.east());
		world.tick();
		assertSame(Blocks.MOVING_PISTON, world.getBlockState(BASE).getBlock(), "the change reached the base");

		world = extendedPiston(Blocks.PISTON);
		// With flag 3, removing the base clears the head at once, before any tick.
		world.setBlockState(BASE, Blocks.AIR.getDefaultState(), 3);
		assertTrue(world.isAirBlock(head), "a head without its base turns to air");

		world = extendedPiston(Blocks.PISTON);
		PlayerEntity creative = new PlayerEntity(world);
		creative.abilities.setInstabuild(true);
		BlockState headState = world.getBlockState(head);
		// Harvesting the head as a creative player also removes the base behind it.
		headState.getBlock().onBlockHarvested((Level) world, head, headState, (Player) creative);
		assertTrue(world.isAirBlock(BASE));

		BlockState shortHead = headState.with(PistonHead.SHORT, true);
		// An east-facing head reaches 0.25 past its west edge, toward the base; SHORT keeps it
		// inside its own cell. Turned clockwise to face south, the overhang moves to the north
		// side, so minZ becomes -0.25.
		assertEquals(-0.25, headState.getShape(world, head).getBoundingBox().minX, 1e-9);
		assertEquals(0.0, shortHead.getShape(world, head).getBoundingBox().minX, 1e-9);
		assertEquals(-0.25, headState.rotate(Rotation.CLOCKWISE_90).getShape(world, head).getBoundingBox().minZ, 1e-9);
	}

	// ---- job 4
	@Test
	void movingPistonDropsAndCollidesAsItsPieceAndEndsWhenReplacedOrUsed() {
		ServerWorld world = new ServerWorld();
		world.setBlockState(BASE, Blocks.MOVING_PISTON.getDefaultState().with(PistonMoving.facing, Direction.EAST), 3);
		// A piece carrying dirt east, built with the flags true, false; the moving block's drops
		// and collision come from this piece.
		MovingPiece piece = (MovingPiece) PistonMoving.createMovingPiece(dirt, Direction.EAST, true, false);
		world.setTileEntity(BASE, piece);
		BlockState moving = world.getBlockState(BASE);
		// At the start of the move the dirt still collides where it was, one block west, so the
		// box begins at -1.0.
		assertEquals(-1.0, moving.getCollisionShape(world, BASE).getBoundingBox().minX, 1e-9);
		world.setBlockState(BASE.north(), moving, 3);
		world.setTileEntity(BASE.north(), PistonMoving.createMovingPiece(piston(Blocks.PISTON, Direction.EAST), Direction.EAST, false, true));
		// The second piece carries an east-facing piston with the flags false, true, and its
		// collision stays at its own cell.
		assertEquals(0.0, moving.getCollisionShape(world, BASE.north()).getBoundingBox().minX, 1e-9, "a retracting base stays put");
		// The drop is the carried dirt, not the moving block itself.
		moving.dropBlockAsItem(world, BASE, 0);
		assertSame(Blocks.DIRT.asItem(), world.drops.get(0).getItem());

		// Replacing the moving block finishes the piece: progress jumps to 1.0, and the entity is
		// gone while the log stays.
		world.setBlockState(BASE, Blocks.OAK_LOG.getDefaultState(), 3);
		assertEquals(1.0f, piece.getProgress(0f));
		assertNull(world.getTileEntity(BASE));
		assertSame(Blocks.OAK_LOG, world.getBlockState(BASE).getBlock());

		// The moving state goes back with no piece entity; using it returns true and clears the
		// cell to air.
		world.setBlockState(BASE, moving, 3);
		PlayerEntity player = new PlayerEntity(world);
		assertTrue(moving.onBlockActivated(world, BASE, player, InteractionHand.MAIN_HAND, Direction.UP, 0.5f, 1f, 0.5f));
		assertTrue(world.isAirBlock(BASE), "a leftover without its piece is cleared");
	}

	// ---- job 5
	@Test
	void boxOpensWithRoomAndItsItemCarriesContentsAndName() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		Block box = Blocks.WHITE_SHULKER_BOX;
		// Clicking the top face gives a box facing up.
		BlockState state = world.placeBlock(box, click(world, player, BASE, Direction.UP));
		assertSame(Direction.UP, state.get(ShulkerBoxBlock.FACING));
		ShulkerBoxBlockEntity entity = (ShulkerBoxBlockEntity) world.getBlockEntity(BASE);
		assertTrue(state.onBlockActivated(world, BASE, player, InteractionHand.MAIN_HAND, Direction.UP, 0.5f, 1f, 0.5f));
		assertSame(entity, player.openedMenu);
		// Opening shows the box entity as the menu and counts one OPEN_SHULKER_BOX stat.
		assertEquals(1, player.stats.get(Stats.OPEN_SHULKER_BOX));

		for (int slot = 0; slot < 27; slot++) entity.setItem(slot, new ItemStack(Blocks.DIRT, 64));
		// Twenty-seven slots of 64 dirt fill the box, and the comparator reads the top value of
		// 15.
		assertEquals(15, box.getComparatorInputOverride(state, world, BASE));
		entity.setCustomName("Loot");
		// Breaking drops a single item whose BlockEntityTag keeps all 27 stacks and the custom
		// name.
		world.destroyBlock(BASE);
		assertEquals(1, world.drops.size());
		ItemStack item = world.drops.get(0);
		CompoundTag data = item.getTag().getCompound("BlockEntityTag");
		assertEquals(27, data.getList("Items").size());
		assertEquals("Loot", data.getString("CustomName"));

		player.setItemInHand(InteractionHand.MAIN_HAND, item);
		BlockPos next = BASE.offset(Direction.EAST, 3);
		// Placing that item at east 3 by clicking a north face restores the contents to the last
		// slot, 26, and restores the name.
		BlockState placed = world.placeBlock(box, click(world, player, next, Direction.NORTH));
		ShulkerBoxBlockEntity again = (ShulkerBoxBlockEntity) world.getBlockEntity(next);
		assertEquals(64, again.getItem(26).getCount());
		assertSame(Blocks.DIRT.asItem(), again.getItem(26).getItem());
		assertEquals("Loot", again.getCustomName());

		// The box placed facing north turns to east under a clockwise quarter turn and to south
		// under LEFT_RIGHT, and stays north under FRONT_BACK.
		assertSame(Direction.EAST, placed.rotate(Rotation.CLOCKWISE_90).get(ShulkerBoxBlock.FACING));
		assertSame(Direction.SOUTH, placed.mirror(Mirror.LEFT_RIGHT).get(ShulkerBoxBlock.FACING));
		assertSame(Direction.NORTH, placed.mirror(Mirror.FRONT_BACK).get(ShulkerBoxBlock.FACING));
	}

	// ---- job 6
	@Test
	void hopperFacesFromTheClickStaysOffWhilePoweredOpensDropsAndCollects() {
		ServerWorld world = new ServerWorld();
		PlayerEntity player = new PlayerEntity(world);
		Block hopper = Blocks.get("directional_tile");
		// Power is set beside the upper spot first, so the hopper placed there starts with ENABLED
		// false.
		world.setBlockState(BASE.up(3).west(), SOURCE.getDefaultState(), 3);
		BlockState top = world.placeBlock(hopper, click(world, player, BASE.up(3), Direction.UP));
		// The block faces away from the clicked face: clicking up gives down, and clicking north
		// gives south.
		assertSame(Direction.DOWN, top.get(DirectionalTileBlock.FACING));
		assertFalse(top.get(DirectionalTileBlock.ENABLED), "placed next to power");
		BlockState state = world.placeBlock(hopper, click(world, player, BASE, Direction.NORTH));
		assertSame(Direction.SOUTH, state.get(DirectionalTileBlock.FACING));
		// The spout shows as a solid point near the south edge and none at the same height near
		// the north edge, while the whole shape starts 0.25 above the block's floor.
		assertTrue(has(state.getShape(world, BASE), 0.5, 0.4, 0.9), "spout on the south edge");
		assertFalse(has(state.getShape(world, BASE), 0.5, 0.4, 0.1));
		assertEquals(0.25, state.getShape(world, BASE).getBoundingBox().minY, 1e-9);
		assertTrue(state.get(DirectionalTileBlock.ENABLED));

		// Setting power beside it turns ENABLED off at once, and removing that power turns it on
		// again without a tick.
		world.setBlockState(BASE.west(), SOURCE.getDefaultState(), 3);
		assertFalse(world.getBlockState(BASE).get(DirectionalTileBlock.ENABLED));
		world.removeBlock(BASE.west());
		state = world.getBlockState(BASE);
		assertTrue(state.get(DirectionalTileBlock.ENABLED));

		HopperBlockEntity entity = (HopperBlockEntity) world.getBlockEntity(BASE);
		assertTrue(state.onBlockActivated(world, BASE, player, InteractionHand.MAIN_HAND, Direction.UP, 0.5f, 1f, 0.5f));
		assertSame(entity, player.openedMenu);
		// Opening the block counts one INSPECT_HOPPER stat.
		assertEquals(1, player.stats.get(Stats.INSPECT_HOPPER));

		ChestCart cart = new ChestCart(world);
		// The cart stands at height 64.8, inside the top part of the block at BASE, so
		// entityInside moves its whole stack of 64 dirt into slot 0.
		cart.setPosition(0.5, 64.8, 0.5);
		state.entityInside(world, BASE, cart);
		assertTrue(cart.getItem(0).isEmpty());
		assertEquals(64, entity.getItem(0).getCount());
		// One full stack reads 3 here, while the full 27-slot box read 15.
		assertEquals(3, hopper.getComparatorInputOverride(state, world, BASE));

		world.removeBlock(BASE);
		// Removing the block drops only its contents, as one stack of 64.
		assertEquals(1, world.drops.size());
		assertEquals(64, world.drops.get(0).getCount());
	}

	private static boolean has(VoxelShape shape, double x, double y, double z) {
		// Testing a point against each box of the shape finds gaps such as the missing north
		// spout, which the overall bounding box would hide.
		return shape.toBoundingBoxList().stream().anyMatch(b -> b.contains(x, y, z));
	}

	/** An entity that is itself a one-slot container holding 64 dirt, like a cart with a chest. */
	private static final class ChestCart extends Entity implements Container {
		/**
		 * getItem and setItem ignore the index, so the cart always exposes this one stack.
		 */
		private ItemStack slot = new ItemStack(Blocks.DIRT, 64);

		ChestCart(World world) { super(world); width = 0.98f; height = 0.7f; }

		@Override public int getContainerSize() { return 1; }
		@Override public ItemStack getItem(int index) { return slot; }
		@Override public void setItem(int index, ItemStack stack) { slot = stack; }
	}

	// ---- job 7
	@Test
	void playerHurtEntityTriggerGrantsEveryMatchingCriterion() {
		PlayerHurtEntityTrigger trigger = (PlayerHurtEntityTrigger) CriteriaTriggers.get(new ResourceLocation("player_hurt_entity"));
		JsonObject json = JsonParser.parseString("{\"damage\":{\"dealt\":{\"min\":5.0}},\"entity\":{\"type\":\"silverfish\"}}").getAsJsonObject();
		// Parsing the JSON and writing it back must give equal JSON.
		PlayerHurtEntityTrigger.HurtEntityInstance instance = trigger.createInstance(json, null);
		assertEquals(json, instance.toJson());

		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		PlayerAdvancements advancements = player.getAdvancements();
		ResourceLocation advancement = new ResourceLocation("hunter");
		advancements.listen(trigger, instance, advancement, "hit");
		// An empty JSON object gives a criterion with no conditions, so "any" matches any hit.
		advancements.listen(trigger, trigger.createInstance(new JsonObject(), null), advancement, "any");
		// Both amounts are 6, above the 5.0 minimum, on a silverfish, so both criteria are granted
		// by one call.
		trigger.trigger(player, new SilverfishEntity(world), new DamageSource("player"), 6f, 6f, false);
		assertTrue(advancements.isGranted(advancement, "hit"));
		assertTrue(advancements.isGranted(advancement, "any"));
	}

	// ---- job 8
	@Test
	void summonedEntityTriggerGrantsEveryMatchingCriterion() {
		SummonedEntityTrigger trigger = (SummonedEntityTrigger) CriteriaTriggers.get(new ResourceLocation("summoned_entity"));
		JsonObject json = JsonParser.parseString("{\"entity\":{\"type\":\"silverfish\"}}").getAsJsonObject();
		// The entity condition must survive the round trip from JSON and back unchanged.
		SummonedEntityTrigger.SummonedEntityInstance instance = trigger.createInstance(json, null);
		assertEquals(json, instance.toJson());

		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		PlayerAdvancements advancements = player.getAdvancements();
		ResourceLocation advancement = new ResourceLocation("summoner");
		advancements.listen(trigger, instance, advancement, "silverfish");
		advancements.listen(trigger, trigger.createInstance(new JsonObject(), null), advancement, "any");
		// A single summon of a silverfish satisfies both the typed criterion and the empty one.
		trigger.trigger(player, new SilverfishEntity(world));
		assertTrue(advancements.isGranted(advancement, "silverfish"));
		assertTrue(advancements.isGranted(advancement, "any"));
	}

	// ---- faults the jobs rest on

	/** Whether a piston at pos with the row in front extends once powered. */
	private static boolean extendsWith(BlockPos pos, Direction facing, BlockState... row) {
		ServerWorld world = powered(Blocks.PISTON, pos, facing, row);
		world.tick(4);
		// A refused push leaves the piston unpowered, so powered after four ticks tells whether it
		// extended.
		return world.getBlockState(pos).get(PistonBase.powered);
	}

	@Test
	void pushRulesRefuseObsidianBlockEntitiesTheWorldBottomAndRowsPastTwelve() {
		BlockState[] twelve = new BlockState[12], thirteen = new BlockState[13];
		java.util.Arrays.fill(twelve, dirt);
		java.util.Arrays.fill(thirteen, dirt);
		// Twelve blocks can be pushed and thirteen cannot, so a row longer than twelve is refused.
		assertTrue(extendsWith(BASE, Direction.EAST, twelve));
		assertFalse(extendsWith(BASE, Direction.EAST, thirteen));
		assertFalse(extendsWith(BASE, Direction.EAST, Blocks.OBSIDIAN.getDefaultState()));
		// This block carries a block entity, so it stays put like obsidian.
		assertFalse(extendsWith(BASE, Direction.EAST, Blocks.get("directional_tile").getDefaultState()), "a block with a block entity stays");
		// From height 1 facing down, the dirt at 0 would go below the world and the push fails;
		// from height 2, the dirt at 1 moves to 0 and the push succeeds.
		assertFalse(extendsWith(new BlockPos(0, 1, 0), Direction.DOWN, dirt));
		assertTrue(extendsWith(new BlockPos(0, 2, 0), Direction.DOWN, dirt));
	}

	@Test
	void pushBreaksADestroyableBoxAndAShortPulseLeavesTheBlockPushed() {
		// A box in front is broken and dropped as an item, not moved, and the head still extends.
		ServerWorld world = powered(Blocks.PISTON, BASE, Direction.EAST, Blocks.WHITE_SHULKER_BOX.getDefaultState());
		world.tick(4);
		assertSame(Blocks.PISTON_HEAD, world.getBlockState(BASE.east()).getBlock());
		assertSame(Blocks.WHITE_SHULKER_BOX.asItem(), world.drops.get(0).getItem());

		world = powered(Blocks.STICKY_PISTON, BASE, Direction.EAST, dirt);
		// Power goes after a single tick, while the dirt is still moving.
		world.tick();
		world.removeBlock(BASE.west());
		world.tick(4);
		assertSame(piston(Blocks.STICKY_PISTON, Direction.EAST), world.getBlockState(BASE));
		assertTrue(world.isAirBlock(BASE.east()));
		// The unfinished push leaves the dirt at east 2 and does not pull it back.
		assertSame(dirt, world.getBlockState(BASE.offset(Direction.EAST, 2)), "a retraction before the push ends does not pull");

		// With no row and the power removed before any tick, the piston never moves.
		world = powered(Blocks.PISTON, BASE, Direction.EAST);
		world.removeBlock(BASE.west());
		world.tick(4);
		assertSame(piston(Blocks.PISTON, Direction.EAST), world.getBlockState(BASE), "power gone before the event: no move");
	}

	@Test
	void headSurvivesOnlyOnPistonsAndReplacingItDropsTheExtendedBase() {
		ServerWorld world = new ServerWorld();
		BlockState head = Blocks.PISTON_HEAD.getDefaultState().with(FacingBlockBase.FACING, Direction.EAST);
		for (Block behind : new Block[] {Blocks.STICKY_PISTON, Blocks.MOVING_PISTON, Blocks.DIRT}) {
			world.setBlockState(BASE, behind.getDefaultState(), 2);
			// A head is valid in front of a sticky piston or a moving piston, but not in front of
			// dirt.
			assertEquals(behind != Blocks.DIRT, head.isValidPosition(world, BASE.east()), behind.toString());
		}

		world = extendedPiston(Blocks.PISTON);
		// Replacing the head of an extended piston clears the base and drops a piston item.
		world.setBlockState(BASE.east(), Blocks.OAK_LOG.getDefaultState(), 3);
		assertTrue(world.isAirBlock(BASE));
		assertSame(Blocks.PISTON.asItem(), world.drops.get(0).getItem());
	}

	@Test
	void boxLidNeedsOnlyTheNextHalfBlockAndOpensOnlyOnTheServer() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		BlockState state = world.placeBlock(Blocks.WHITE_SHULKER_BOX, click(world, player, BASE, Direction.UP));
		// A block two cells above the box still leaves room for the lid.
		world.setBlockState(BASE.up(2), dirt, 3);
		assertTrue(state.onBlockActivated(world, BASE, player, InteractionHand.MAIN_HAND, Direction.UP, 0.5f, 1f, 0.5f));
		assertNotNull(player.openedMenu, "a block two above leaves room for the lid");

		player = new ServerPlayerEntity(world);
		world.setBlockState(BASE.up(), dirt, 3);
		assertTrue(state.onBlockActivated(world, BASE, player, InteractionHand.MAIN_HAND, Direction.UP, 0.5f, 1f, 0.5f));
		// With a block directly above, use still returns true, but no menu opens and no stat is
		// counted.
		assertNull(player.openedMenu);
		assertNull(player.stats.get(Stats.OPEN_SHULKER_BOX));

		world.removeBlock(BASE.up());
		world.isClientSide = true;
		// On the client side, use also returns true without opening a menu.
		assertTrue(state.onBlockActivated(world, BASE, player, InteractionHand.MAIN_HAND, Direction.UP, 0.5f, 1f, 0.5f));
		assertNull(player.openedMenu);
	}

	@Test
	void emptyBoxDropsForSurvivalButNotForCreativeBreaking() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		player.abilities.setInstabuild(true);
		BlockState state = world.placeBlock(Blocks.WHITE_SHULKER_BOX, click(world, player, BASE, Direction.UP));
		// A creative harvest before removal leaves no drop even though the box is there.
		state.getBlock().onBlockHarvested((Level) world, BASE, state, (Player) player);
		world.removeBlock(BASE);
		assertTrue(world.drops.isEmpty());

		world.placeBlock(Blocks.WHITE_SHULKER_BOX, click(world, player, BASE, Direction.UP));
		// destroyBlock drops an empty box as an item whose tag has no Items list.
		world.destroyBlock(BASE);
		assertEquals(1, world.drops.size());
		assertFalse(world.drops.get(0).getTag().getCompound("BlockEntityTag").contains("Items"));
	}

	@Test
	void triggerListenersArePerPlayerAndGoWithRemoveListenerAndRemovePlayer() {
		PlayerHurtEntityTrigger hurt = (PlayerHurtEntityTrigger) CriteriaTriggers.get(new ResourceLocation("player_hurt_entity"));
		SummonedEntityTrigger summoned = (SummonedEntityTrigger) CriteriaTriggers.get(new ResourceLocation("summoned_entity"));
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity one = new ServerPlayerEntity(world), two = new ServerPlayerEntity(world);
		ResourceLocation adv = new ResourceLocation("rules");
		JsonObject strong = JsonParser.parseString("{\"damage\":{\"dealt\":{\"min\":5.0}}}").getAsJsonObject();
		CriterionTrigger.Listener<PlayerHurtEntityTrigger.HurtEntityInstance> removed =
				one.getAdvancements().listen(hurt, hurt.createInstance(new JsonObject(), null), adv, "removed");
		one.getAdvancements().listen(hurt, hurt.createInstance(strong, null), adv, "strong");
		two.getAdvancements().listen(hurt, hurt.createInstance(new JsonObject(), null), adv, "two");
		// The "removed" listener is taken away before any hit, so it can never be granted.
		hurt.removeListener(one.getAdvancements(), removed);
		// The hit of 2 falls below the 5.0 minimum for "strong", and player two's listener does
		// not react to player one's hit.
		hurt.trigger(one, new SilverfishEntity(world), new DamageSource("player"), 2f, 2f, false);
		assertFalse(one.getAdvancements().isGranted(adv, "removed"));
		assertFalse(one.getAdvancements().isGranted(adv, "strong"), "too weak a hit");
		assertFalse(two.getAdvancements().isGranted(adv, "two"), "another player's hit");
		// removePlayer drops all of player two's listeners, so even a hit of 9 grants nothing.
		hurt.removePlayer(two.getAdvancements());
		hurt.trigger(two, new SilverfishEntity(world), new DamageSource("player"), 9f, 9f, false);
		assertFalse(two.getAdvancements().isGranted(adv, "two"));

		JsonObject silverfish = JsonParser.parseString("{\"entity\":{\"type\":\"silverfish\"}}").getAsJsonObject();
		one.getAdvancements().listen(summoned, summoned.createInstance(silverfish, null), adv, "summoned");
		// A plain entity is not a silverfish, so it fails the type condition.
		summoned.trigger(one, new Entity(world));
		assertFalse(one.getAdvancements().isGranted(adv, "summoned"));
		// After removePlayer, a matching silverfish summon no longer grants the criterion.
		summoned.removePlayer(one.getAdvancements());
		summoned.trigger(one, new SilverfishEntity(world));
		assertFalse(one.getAdvancements().isGranted(adv, "summoned"));
	}
}
