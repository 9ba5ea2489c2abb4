/*
 * Exercises the fire block and the blocks registered as bej through beq by driving them through a
 * ServerWorld. Each test places them, changes their neighbours, ticks them with scripted random
 * sources, activates them as a player or destroys them, then reads the world's drop list. A shared
 * @BeforeAll step loads the mod once and looks each block up by name into static fields, so every
 * test relies on that lookup having run first. Helpers build placement contexts, a dirt floor,
 * scripted Random sources and a neighbour-notice recorder, and dueIn reads the world's
 * scheduled-tick list. The first group checks normal behaviour and the second the edge cases of
 * the same rules.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.IntUnaryOperator;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The obfuscated blocks bei..beq as the start registers them, reached through the world's callbacks. */
class ObfuscatedBlocksTest {
	/**
	 * Fixed test position at y 64; the floor that dirtFloor lays is at y 63, so P sits directly on
	 * it.
	 */
	static final BlockPos P = new BlockPos(0, 64, 0);
	/**
	 * Filled by load through registry lookups by name; they stay null until load runs, so no
	 * static initialiser may use them.
	 */
	static Block fire, bej, bek, bel, bem, ben, beo, bep, beq;

	@BeforeAll
	static void load() {
		// The lookups below need the mod's registrations to exist, so this must come first; ensure
		// runs init only once even when several test classes call it.
		ModLoaded.ensure();
		fire = Blocks.get("fire");
		bej = Blocks.get("bej");
		bek = Blocks.get("bek");
		bel = Blocks.get("bel");
		bem = Blocks.get("bem");
		ben = Blocks.get("ben");
		beo = Blocks.get("beo");
		bep = Blocks.get("bep");
		beq = Blocks.get("beq");
	}

	/** A random source whose nextInt(bound) answers by the rule and whose nextFloat is 0: scripted rolls. */
	static Random rolls(IntUnaryOperator rule) {
		// Only these two methods are scripted, so any other Random method still draws real random
		// values. For example, rolls(b -> b == 3 ? 2 : 0) answers nextInt(3) with 2 and every
		// other bound with 0.
		return new Random() {
			@Override public int nextInt(int bound) { return rule.applyAsInt(bound); }
			@Override public float nextFloat() { return 0.0F; }
		};
	}

	/**
	 * Passes the main hand, Direction.UP and the fixed values 0.5, 1.0 and 0.5; only yaw and pitch
	 * vary between tests, and the facing assertions depend on them.
	 */
	static are context(World world, Player player, BlockPos pos, float yaw, float pitch) {
		return new are(world, player, InteractionHand.MAIN_HAND, pos, Direction.UP, 0.5F, 1.0F, 0.5F, yaw, pitch, false);
	}

	static BlockState state(Block block) { return block.getDefaultState(); }

	/**
	 * Lays a 5x5 dirt floor at y 63 centred under P, so every horizontal and diagonal neighbour of
	 * P has ground below it; the fire tests that use it need cells that are not over air.
	 */
	static World dirtFloor() {
		World world = new ServerWorld();
		for (int x = -2; x <= 2; x++)
			for (int z = -2; z <= 2; z++) world.setBlockState(new BlockPos(x, 63, z), Blocks.DIRT.getDefaultState(), 3);
		return world;
	}

	/**
	 * Finds the first scheduled tick at pos for that block and returns how many game ticks remain
	 * until it is due; -1 means none is queued, which tests use to assert that nothing was
	 * scheduled. If several entries match, only the first one found counts.
	 */
	static long dueIn(World world, BlockPos pos, Block block) {
		return world.blockTicks.entries.stream().filter(e -> e.pos.equals(pos) && e.target == block)
				.mapToLong(e -> e.due - world.getGameTime()).findFirst().orElse(-1);
	}

	// ---- jobs

	@Test
	void firePlacementAndNeighbourChangesSetFaceFlagsFromTheEncouragementTable() {
		World world = new ServerWorld();
		world.setBlockState(P.north(), state(bci.aR), 3);
		// With bci.aR to the north, placement should set only the north face flag; east has
		// nothing next to it.
		BlockState placed = world.placeBlock(fire, context(world, new ServerPlayerEntity(world), P, 0, 0));
		assertTrue(placed.get(BlockStateProperties.NORTH));
		assertFalse(placed.get(BlockStateProperties.EAST));
		// Placement schedules fire's first tick, and the test accepts any delay from 30 to 39 game
		// ticks.
		long due = dueIn(world, P, fire);
		assertTrue(due >= 30 && due <= 39, "first tick after 30..39, was " + due);

		// Flag 3 sends the fire a neighbour update, and the test expects its stored state to be
		// recomputed: EAST turns true and WEST, beside air, stays false.
		world.setBlockState(P.east(), state(bci.J), 3);
		assertTrue(world.getBlockState(P).get(BlockStateProperties.EAST));
		assertFalse(world.getBlockState(P).get(BlockStateProperties.WEST));
	}

	@Test
	void fireTickAgesIgnitesByFlammabilityAndPlacesCopiesAroundEncouragingBlocks() {
		World world = dirtFloor();
		world.setBlockState(P.east(), state(bci.aR), 3);   // (60, 100)
		world.setBlockState(P.north(), state(bci.J), 3);   // (5, 5)
		// The tick below is called directly on the state with scripted rolls, so a tick that the
		// scheduler may hold is never run by this test.
		world.setBlockState(P, state(fire), 3);
		// Aging roll 2; ignition roll 50 of 250/300 (beats 100, not 5); every other roll 0.
		world.getBlockState(P).tick(world, P, rolls(b -> b == 3 ? 2 : b == 250 || b == 300 ? 50 : 0));

		assertEquals(1, world.getBlockState(P).get(IntegerProperty.class.cast(bei.a)));
		assertSame(fire, world.getBlockState(P.east()).getBlock(), "flammability 100 burns at roll 50");
		assertSame(bci.J, world.getBlockState(P.north()).getBlock(), "flammability 5 holds at roll 50");
		// Each listed cell is empty air beside the north block bci.J, so with every other roll at
		// 0 the tick should spread a fire copy into each one.
		for (BlockPos p : List.of(P.north().west(), P.north().east(), P.north().up())) {
			assertSame(fire, world.getBlockState(p).getBlock(), "copy beside the encouraging block at " + p);
		}
		// This cell touches neither bci.aR nor bci.J, so it must stay air even though every roll
		// is 0.
		assertTrue(world.getBlockState(P.south().east()).isAir(), "no encouraging neighbour, no copy");
		// The cell under P.north() is floor dirt; spreading must not overwrite it.
		assertSame(Blocks.DIRT, world.getBlockState(P.north().down()).getBlock(), "copies go only into empty cells");
	}

	@Test
	void bejOutlineIsItsBoxMovedByThePerPositionXzOffset() {
		World world = new ServerWorld();
		// The offset depends on the position, and the test asserts that it is nonzero here, so
		// changing pos can break that assertion.
		BlockPos pos = new BlockPos(3, 64, 7);
		world.setBlockState(pos, bej.getDefaultState(), 3);
		BlockState state = world.getBlockState(pos);
		Vec3 offset = state.getOffset(world, pos);
		assertTrue(offset.x != 0 || offset.z != 0);
		assertEquals(0.0, offset.y);
		// The outline is expected to be the fixed box 5/16..11/16 wide and 0..10/16 tall, shifted
		// only horizontally. With offset.x 0.1, for example, minX is 0.3125 + 0.1 = 0.4125, while
		// minY and maxY stay exact.
		AABB box = state.getShape(world, pos).getBoundingBox();
		assertEquals(5 / 16.0 + offset.x, box.minX, 1e-9);
		assertEquals(11 / 16.0 + offset.z, box.maxZ, 1e-9);
		assertEquals(0.0, box.minY, 1e-9);
		assertEquals(10 / 16.0, box.maxY, 1e-9);
	}

	@Test
	void holderTakesTheMatchingItemGivesItBackAndDropsHolderPlusContent() {
		World world = new ServerWorld();
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		world.setBlockState(P, state(bci.ex), 3);
		// Two items in hand, so the test can see exactly one being taken.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(fire, 2));

		// Using bci.ex while holding fire should turn it into bek, take one item (2 to 1) and
		// leave the player's count for wr.aa at 1.
		assertTrue(world.getBlockState(P).onBlockActivated(world, P, player, InteractionHand.MAIN_HAND, Direction.UP, 0.5F, 0.5F, 0.5F));
		assertSame(bek, world.getBlockState(P).getBlock());
		assertEquals(1, player.getMainHandItem().getCount());
		assertEquals(1, player.stats.get(wr.aa));

		// With an empty hand, using the filled holder should put the content back into the hand
		// and turn the block back into bci.ex.
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		world.getBlockState(P).onBlockActivated(world, P, player, InteractionHand.MAIN_HAND, Direction.UP, 0.5F, 0.5F, 0.5F);
		assertSame(bci.ex, world.getBlockState(P).getBlock());
		assertSame(fire.asItem(), player.getMainHandItem().getItem());

		// Breaking bek with drops on should give the holder item first and then its content;
		// items() compares only the item types, not the counts.
		world.setBlockState(P, bek.getDefaultState(), 3);
		world.destroyBlock(P, true);
		assertEquals(List.of(bci.ex.asItem(), fire.asItem()), items(world.drops));
	}

	@Test
	void agerAgesEachTickAndAtThreeMeltsThenGrowsAdjacentCopies() {
		World world = new ServerWorld();
		// The package name is needed because the static field bel, a Block, would otherwise be
		// taken for bel in bel.a.
		IntegerProperty age = IntegerProperty.class.cast(unnamed.bel.a);
		// Flag 2 places both blocks without neighbour notices, so neither reacts to the other
		// before the scheduled ticks start.
		world.setBlockState(P, bel.getDefaultState(), 2);
		// The east copy starts at age 1, so the test can later see it grow to 2 when P finishes
		// aging.
		world.setBlockState(P.east(), bel.getDefaultState().with(age, 1), 2);
		// A tick due one game tick from now starts the cycle.
		world.blockTicks.scheduleTick(P, bel, 1);
		// For each age from 1 to 3, this steps the world one tick at a time until the age is
		// reached, then checks that the next tick is 20 to 40 ticks ahead. The dueIn >= 0 guard
		// ends the loop if no tick is pending.
		for (int expected = 1; expected <= 3; expected++) {
			while (world.getBlockState(P).get(age) < expected && dueIn(world, P, bel) >= 0) world.tick();
			assertEquals(expected, world.getBlockState(P).get(age));
			long due = dueIn(world, P, bel);
			assertTrue(due >= 20 && due <= 40, "rescheduled 20..40 later, was " + due);
		}
		// Jumps straight to the pending tick. At age 3 that tick should turn P into bci.j, grow
		// the east copy from 1 to 2 and schedule it again.
		world.tick((int) dueIn(world, P, bel));
		assertSame(bci.j, world.getBlockState(P).getBlock(), "at 3 it melts through b(state, level, pos)");
		assertEquals(2, world.getBlockState(P.east()).get(age), "the adjacent copy grew");
		long due = dueIn(world, P.east(), bel);
		assertTrue(due >= 20 && due <= 40, "the grown copy is rescheduled 20..40 later, was " + due);
	}

	@Test
	void bemEntityIsCreatedNamedFromTheStackOpenedReadAndEmptiedWhenReplaced() {
		World world = new ServerWorld();
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		ItemStack named = new ItemStack(bem);
		named.setHoverName("Box");
		player.setItemInHand(InteractionHand.MAIN_HAND, named);
		BlockState state = world.placeBlock(bem, context(world, player, P, 90, 0));   // looking west: faces east
		assertEquals(Direction.EAST, state.get(BlockStateProperties.FACING));
		assertFalse(state.get(BlockStateProperties.TRIGGERED));
		// Placing from a named stack should copy the stack's name onto the block entity, which the
		// test reads as a bjj.
		bjj entity = (bjj) world.getBlockEntity(P);
		assertEquals("Box", entity.getCustomName());

		// On the server world, activation should open the entity itself as the menu and leave the
		// count for wr.af at 1.
		assertTrue(state.onBlockActivated(world, P, player, InteractionHand.MAIN_HAND, Direction.UP, 0.5F, 0.5F, 0.5F));
		assertSame(entity, player.openedMenu);
		assertEquals(1, player.stats.get(wr.af));

		// The comparator value of 2 asserted below is for exactly this content: one stack of 64 in
		// slot 0.
		ItemStack content = new ItemStack(asz.a, 64);
		entity.setItem(0, content);
		assertTrue(bem.hasComparatorInputOverride(state));
		assertEquals(2, bem.getComparatorInputOverride(state, (Level) world, P));

		// The recorder north of P keeps the source of each neighbour notice, so the test can tell
		// that removing bem sent one from P.
		List<BlockPos> heard = listenAt(world, P.north());
		world.setBlockState(P, Blocks.AIR.getDefaultState(), 2);   // no neighbour notice from the world itself
		// Removing bem should drop exactly what its container held.
		assertEquals(List.of(content), world.drops);
		assertTrue(heard.contains(P), "the neighbours are told");
	}

	@Test
	void benBeoBepBeqAnswerTheirConstantsDropsAndPlacement() {
		World world = new ServerWorld();
		assertSame(BlockRenderLayer.CUTOUT, ben.getRenderLayer());
		assertFalse(ben.isFullCube(ben.getDefaultState()));
		world.setBlockState(P, ben.getDefaultState(), 3);
		world.destroyBlock(P, true);
		assertTrue(world.drops.isEmpty(), "ben drops nothing");

		world.setBlockState(P, beo.getDefaultState(), 3);
		world.destroyBlock(P, true);
		assertEquals(List.of(asz.a), items(world.drops));

		BlockState placed = world.placeBlock(bep, context(world, new ServerPlayerEntity(world), P, 0, 90));   // looking down
		assertEquals(Direction.UP, placed.get(BlockStateProperties.FACING));
		assertSame(PushReaction.PUSH_ONLY, placed.getPushReaction());

		// Clears the earlier drops so the loop below counts only beq's: 50 breaks should give
		// exactly 50 stacks.
		world.drops.clear();
		for (int i = 0; i < 50; i++) {
			world.setBlockState(P, beq.getDefaultState(), 3);
			world.destroyBlock(P, true);
		}
		assertEquals(50, world.drops.size());
		for (ItemStack s : world.drops) {
			assertSame(asz.ba, s.getItem());
			assertTrue(s.getCount() >= 2 && s.getCount() <= 4, "2..4, was " + s.getCount());
		}
	}

	// ---- faults in the rules the jobs rest on

	@Test
	void fireRulesGameRuleRainHumidityTopAgeAndPermanentBase() {
		IntegerProperty age = IntegerProperty.class.cast(bei.a);
		// Answers nextInt(3) with 2 and any other bound b with b - 1, its largest value, so as
		// these tests use it no ignition roll can beat a flammability unless a rule lowers the
		// bound.
		Random ageUp = rolls(b -> b == 3 ? 2 : b - 1);

		World off = dirtFloor();
		off.setBlockState(P.east(), state(bci.aR), 3);
		off.setBlockState(P, state(fire), 3);
		// Drops the tick that placement scheduled, so the -1 check below sees only what the tick
		// itself queues.
		off.blockTicks.entries.clear();
		off.gameRules.set("doFireTick", false);
		off.getBlockState(P).tick(off, P, ageUp);
		assertEquals(0, off.getBlockState(P).get(age), "rule off: no aging");
		assertEquals(-1, dueIn(off, P, fire), "rule off: no new tick");

		// Each case builds its own world, so the settings of one case cannot leak into the next.
		World rain = dirtFloor();
		rain.setBlockState(P.east(), state(bci.aR), 3);
		rain.setBlockState(P, state(fire), 3);
		rain.raining = true;
		rain.getBlockState(P).tick(rain, P, ageUp);
		assertTrue(rain.getBlockState(P).isAir(), "rain on it with roll 0 < 0.2 puts it out");

		World humid = dirtFloor();
		humid.setBlockState(P.east(), state(bci.aR), 3);
		humid.setBlockState(P, state(fire), 3);
		humid.humid = true;
		// Only bounds 250 and 10 get low rolls and every other bound gets its largest value, so
		// the east block can burn only if humidity brings the side bound down to 250.
		humid.getBlockState(P).tick(humid, P, rolls(b -> b == 250 ? 50 : b == 10 ? 0 : b - 1));
		assertSame(fire, humid.getBlockState(P.east()).getBlock(), "humid: the side bound drops to 250, so roll 50 burns flammability 100");

		World top = dirtFloor();
		top.setBlockState(P.east(), state(bci.aR), 3);
		// Starts at the top age to check that an aging roll of 2 cannot push it past 15.
		top.setBlockState(P, state(fire).with(age, 15), 3);
		top.getBlockState(P).tick(top, P, ageUp);
		assertEquals(15, top.getBlockState(P).get(age), "age stops at 15");

		World base = new ServerWorld();
		base.setBlockState(P.down(), state(bci.de), 3);
		base.setBlockState(P, state(fire).with(age, 10), 3);
		base.blockTicks.entries.clear();
		base.getBlockState(P).tick(base, P, rolls(b -> 0));
		assertSame(fire, base.getBlockState(P).getBlock(), "on bci.de it burns on with no fuel");
		assertEquals(-1, dueIn(base, P, fire), "on bci.de no tick is rescheduled");

		World bare = dirtFloor();
		bare.setBlockState(P, state(fire).with(age, 4), 3);
		bare.getBlockState(P).tick(bare, P, rolls(b -> b - 1));
		assertTrue(bare.getBlockState(P).isAir(), "no fuel around and age above 3: burnt out");
	}

	@Test
	void fireUnlistedBlocksNeitherHoldNorBurnAndLosingFuelOverAirPutsItOut() {
		bei fireBlock = (bei) fire;
		assertTrue(fireBlock.k(state(bci.aR)) && fireBlock.k(state(bci.jF)));
		assertFalse(fireBlock.k(Blocks.DIRT.getDefaultState()) || fireBlock.k(state((bch) bej)));

		World world = new ServerWorld();
		world.setBlockState(P.north(), Blocks.DIRT.getDefaultState(), 3);
		assertNull(world.placeBlock(fire, context(world, new ServerPlayerEntity(world), P, 0, 0)), "unlisted neighbour over air cannot hold it");

		World floor = dirtFloor();
		floor.setBlockState(P.east(), Blocks.DIRT.getDefaultState(), 3);
		floor.setBlockState(P.north(), state(bci.J), 3);
		floor.setBlockState(P, state(fire), 3);
		floor.getBlockState(P).tick(floor, P, rolls(b -> 0));
		assertSame(Blocks.DIRT, floor.getBlockState(P.east()).getBlock(), "flammability 0 never burns, even at roll 0");
		assertSame(fire, floor.getBlockState(P.north()).getBlock(), "a listed block burns at roll 0");

		// No floor here, so P has air below, unlike the dirtFloor worlds above.
		World air = new ServerWorld();
		air.setBlockState(P.north(), state(bci.aR), 3);
		air.setBlockState(P, state(fire), 3);
		air.setBlockState(P.north(), Blocks.AIR.getDefaultState(), 3);
		assertTrue(air.getBlockState(P).isAir(), "the shape update removes fire that lost its only fuel over air");
	}

	@Test
	void holderActsOnlyWhenExactlyOneSideIsEmpty() {
		World world = new ServerWorld();
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		world.setBlockState(P, state(bci.ex), 3);
		// Dirt has no matching holder, so the use is still reported as handled but changes
		// nothing.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Blocks.DIRT, 3));
		assertTrue(world.getBlockState(P).onBlockActivated(world, P, player, InteractionHand.MAIN_HAND, Direction.UP, 0.5F, 0.5F, 0.5F));
		assertSame(bci.ex, world.getBlockState(P).getBlock(), "no holder for dirt");
		assertEquals(3, player.getMainHandItem().getCount());

		// bek already holds content, so using it with a matching item in hand means both sides are
		// full.
		world.setBlockState(P, bek.getDefaultState(), 3);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(fire, 1));
		world.getBlockState(P).onBlockActivated(world, P, player, InteractionHand.MAIN_HAND, Direction.UP, 0.5F, 0.5F, 0.5F);
		assertSame(bek, world.getBlockState(P).getBlock(), "both full: no change");
		assertEquals(1, player.getMainHandItem().getCount());

		// The hand is busy with non-matching dirt, so the content is expected in inventory slot 0
		// instead.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Blocks.DIRT, 3));
		world.getBlockState(P).onBlockActivated(world, P, player, InteractionHand.MAIN_HAND, Direction.UP, 0.5F, 0.5F, 0.5F);
		assertSame(bci.ex, world.getBlockState(P).getBlock());
		assertSame(fire.asItem(), player.getInventory().getItem(0).getItem(), "a busy hand sends the content to the inventory");

		// With instabuild on, the holder fills but the hand keeps its single item.
		player.abilities.setInstabuild(true);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(fire, 1));
		world.getBlockState(P).onBlockActivated(world, P, player, InteractionHand.MAIN_HAND, Direction.UP, 0.5F, 0.5F, 0.5F);
		assertSame(bek, world.getBlockState(P).getBlock());
		assertEquals(1, player.getMainHandItem().getCount(), "creative keeps the item");
	}

	@Test
	void agerChangeFromACopyMeltsOnlyALooselyJoinedBlock() {
		World world = new ServerWorld();
		world.setBlockState(P, bel.getDefaultState(), 2);
		world.setBlockState(P.east(), bel.getDefaultState(), 3);   // tells P: one copy beside it
		assertSame(bci.j, world.getBlockState(P).getBlock());

		World joined = new ServerWorld();
		joined.setBlockState(P, bel.getDefaultState(), 2);
		// The copies west and east are placed quietly with flag 2, and one neighbour notice is
		// then sent by hand, so only the reaction to that single update is tested.
		joined.setBlockState(P.west(), bel.getDefaultState(), 2);
		joined.setBlockState(P.east(), bel.getDefaultState(), 2);
		joined.neighborChanged(P, bel, P.east());
		assertSame(bel, joined.getBlockState(P).getBlock(), "two copies beside it: it stays");
	}

	@Test
	void bemKeepsItsEntityOnAStateChangeAndIgnoresClientUseAndUnnamedStacks() {
		World world = new ServerWorld();
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(bem));
		BlockState state = world.placeBlock(bem, context(world, player, P, 0, 0));
		bjj entity = (bjj) world.getBlockEntity(P);
		assertNull(entity.getCustomName(), "no custom name, nothing copied");
		entity.setItem(0, new ItemStack(asz.a, 5));

		// Changing only TRIGGERED keeps the same block, so the block entity must survive and its
		// content must not drop.
		world.setBlockState(P, state.with(BlockStateProperties.TRIGGERED, true), 3);
		assertSame(entity, world.getBlockEntity(P));
		assertTrue(world.drops.isEmpty());

		// After world.C is set, activation should still return true but open no menu.
		world.C = true;
		assertTrue(world.getBlockState(P).onBlockActivated(world, P, player, InteractionHand.MAIN_HAND, Direction.UP, 0.5F, 0.5F, 0.5F));
		assertNull(player.openedMenu, "client side: nothing opened");
	}

	@Test
	void beqFortuneAddsToTheCountButNeverBeyondFour() {
		World world = new ServerWorld();
		// A fixed seed makes the drop counts repeatable, so the margin check below gives the same
		// result on every run.
		world.rand.setSeed(11);
		int plain = 0, lucky = 0;
		// Alternates fortune 0 and fortune 5 drops, so even indices of world.drops are plain and
		// odd ones are lucky.
		for (int i = 0; i < 200; i++) {
			world.setBlockState(P, beq.getDefaultState(), 3);
			world.getBlockState(P).dropBlockAsItem(world, P, 0);
			world.setBlockState(P, beq.getDefaultState(), 3);
			world.getBlockState(P).dropBlockAsItem(world, P, 5);
		}
		for (int i = 0; i < world.drops.size(); i++) {
			int n = world.drops.get(i).getCount();
			assertTrue(n >= 2 && n <= 4, "2..4, was " + n);
			if (i % 2 == 0) plain += n; else lucky += n;
		}
		// Over 200 pairs, a margin of 100 means fortune must add more than half an item per drop
		// on average, while the per-stack check above keeps each count at 4 or below.
		assertTrue(lucky > plain + 100, "fortune raises the count: " + plain + " vs " + lucky);
		assertEquals(0, world.droppedExperience);
	}

	// ---- helpers

	static List<Item> items(List<ItemStack> stacks) {
		List<Item> out = new ArrayList<>();
		for (ItemStack s : stacks) out.add(s.getItem());
		return out;
	}

	/** Puts a block at pos that records where each neighbour notice came from. */
	static List<BlockPos> listenAt(World world, BlockPos pos) {
		List<BlockPos> heard = new ArrayList<>();
		// An anonymous rock block whose only behaviour is to record each notice's source position;
		// flag 2 places it without notifying its own neighbours.
		world.setBlockState(pos, new Block(new Block.Properties(Material.ROCK)) {
			@Override public void neighborChanged(BlockState s, World w, BlockPos p, Block b, BlockPos from) { heard.add(from); }
		}.getDefaultState(), 2);
		// The list keeps filling as later updates reach the block, so callers read it after
		// acting.
		return heard;
	}
}
