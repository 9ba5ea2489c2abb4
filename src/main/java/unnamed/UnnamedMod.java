/*
 * The mod's start: the game calls init() once to load the mod. It creates one instance of every
 * concrete block class, registers each under an id in the game's block registry, points the
 * game's block constants that the files look up at these very instances, fills the fire block's
 * tables and registers the two advancement triggers.
 */
package unnamed;

public class UnnamedMod {
	/**
	 * Must run before any code reads a Blocks constant it assigns or looks up a block by one of
	 * these ids; Example calls it first for that reason.
	 */
	public static void init() {
		// Both property sets are built once, so every wood block below receives the same wood
		// object and every metal block the same metal object.
		Block.Properties wood = Block.Properties.of(Material.WOOD);
		Block.Properties metal = Block.Properties.of(Material.METAL);
		// One c instance, built from the wood material, is shared by all ten blocks registered
		// from bei onward.
		c obf = new c(Material.WOOD);

		// The same derived_base object is handed to DerivedBlock, TallPlantBlock and
		// WallConnectingBlock, and the tests see it as the derived block's base and as the wall
		// block's dropped item.
		Block base = register("derived_base", new Block(wood));
		register("abstract_base", new AbstractBaseBlock(wood));
		register("berry_bush", new BerryBushBlock(wood));
		// The block registered as cocoa is stored in Blocks.SEA_PICKLE, so code that reads that
		// constant gets this CocoaBlock.
		Blocks.SEA_PICKLE = register("cocoa", new CocoaBlock(wood));
		register("derived", new DerivedBlock(base, wood));
		register("directional_pressure_plate", new DirectionalPressurePlate(metal));
		register("directional_tile", new DirectionalTileBlock(wood));
		register("double_plant", new DoublePlantBlock2(wood));
		register("fall_dampening", new FallDampeningBlock(wood));
		register("fence_gate", new FenceGate(wood));
		register("indicator", new IndicatorBlock(metal));
		register("log", new LogBlock(wood));
		register("ore", new OreBlock2(metal));
		register("ore_experience", new OreExperienceBlock(metal));
		// The two pistons share PistonBase and differ only in the first argument, which is true
		// for the sticky one.
		Blocks.PISTON = register("piston", new PistonBase(false, metal));
		Blocks.STICKY_PISTON = register("sticky_piston", new PistonBase(true, metal));
		Blocks.PISTON_HEAD = register("piston_head", new PistonHead(metal));
		// MovingPiece.finishMove places its carried state only where the block is
		// Blocks.MOVING_PISTON, so this must point at the registered PistonMoving before any move
		// finishes.
		Blocks.MOVING_PISTON = register("moving_piston", new PistonMoving(metal));
		register("plant_spread", new PlantSpreadBlock(wood));
		register("power_source", new PowerSourceBlock(metal));
		register("pressure_plate", new PressurePlate(metal));
		register("pressure_plate_block", new PressurePlateBlock(metal));
		register("random_drop", new RandomDropBlock(wood));
		register("redstone_repeater", new RedstoneRepeater(metal));
		// The repeater is built first because RedstoneWire2 takes this very instance in its
		// constructor.
		RedstoneRepeater2 repeater = new RedstoneRepeater2(metal);
		Blocks.REPEATER = register("repeater", repeater);
		Blocks.REDSTONE_WIRE = register("redstone_wire_2", new RedstoneWire2(repeater, metal));
		register("redstone_wire", new RedstoneWire(metal));
		register("redstone_wire_3", new RedstoneWire3(metal));
		// The sapling's grower sets the sapling's position to the oak log's default state with
		// flag 3.
		register("sapling", new SaplingBlock((level, pos, state, random) -> level.setBlock(pos, Blocks.OAK_LOG.defaultBlockState(), 3), wood));
		// The undyed box passes a null colour; each of the sixteen boxes after it passes one
		// DyeColor.
		Blocks.SHULKER_BOX = register("shulker_box", new ShulkerBoxBlock(null, wood));
		Blocks.WHITE_SHULKER_BOX = register("white_shulker_box", new ShulkerBoxBlock(DyeColor.WHITE, wood));
		Blocks.ORANGE_SHULKER_BOX = register("orange_shulker_box", new ShulkerBoxBlock(DyeColor.ORANGE, wood));
		Blocks.MAGENTA_SHULKER_BOX = register("magenta_shulker_box", new ShulkerBoxBlock(DyeColor.MAGENTA, wood));
		Blocks.LIGHT_BLUE_SHULKER_BOX = register("light_blue_shulker_box", new ShulkerBoxBlock(DyeColor.LIGHT_BLUE, wood));
		Blocks.YELLOW_SHULKER_BOX = register("yellow_shulker_box", new ShulkerBoxBlock(DyeColor.YELLOW, wood));
		Blocks.LIME_SHULKER_BOX = register("lime_shulker_box", new ShulkerBoxBlock(DyeColor.LIME, wood));
		Blocks.PINK_SHULKER_BOX = register("pink_shulker_box", new ShulkerBoxBlock(DyeColor.PINK, wood));
		Blocks.GRAY_SHULKER_BOX = register("gray_shulker_box", new ShulkerBoxBlock(DyeColor.GRAY, wood));
		Blocks.LIGHT_GRAY_SHULKER_BOX = register("light_gray_shulker_box", new ShulkerBoxBlock(DyeColor.LIGHT_GRAY, wood));
		Blocks.CYAN_SHULKER_BOX = register("cyan_shulker_box", new ShulkerBoxBlock(DyeColor.CYAN, wood));
		Blocks.PURPLE_SHULKER_BOX = register("purple_shulker_box", new ShulkerBoxBlock(DyeColor.PURPLE, wood));
		Blocks.BLUE_SHULKER_BOX = register("blue_shulker_box", new ShulkerBoxBlock(DyeColor.BLUE, wood));
		Blocks.BROWN_SHULKER_BOX = register("brown_shulker_box", new ShulkerBoxBlock(DyeColor.BROWN, wood));
		Blocks.GREEN_SHULKER_BOX = register("green_shulker_box", new ShulkerBoxBlock(DyeColor.GREEN, wood));
		Blocks.RED_SHULKER_BOX = register("red_shulker_box", new ShulkerBoxBlock(DyeColor.RED, wood));
		Blocks.BLACK_SHULKER_BOX = register("black_shulker_box", new ShulkerBoxBlock(DyeColor.BLACK, wood));
		register("sized", new SizedBlock(3, wood));
		register("skull", new SkullBlock(SkullBlock.SkullType.SKELETON, wood));
		register("slab", new SlabBlock(wood));
		register("slime", new SlimeBlock(wood));
		register("snow_layer", new SnowLayerBlock(wood));
		register("supported", new SupportedBlock(wood));
		Blocks.TALL_GRASS = register("tall_plant", new TallPlantBlock(base, wood));
		register("temporary", new TemporaryBlock(wood));
		register("timed_decay", new TimedDecayBlock(wood));
		register("wall_connecting", new WallConnectingBlock(base, wood));
		Blocks.LEVER = register("wall_lever", new WallLever(metal));
		register("wall_mounted", new WallMountedBlock(DyeColor.WHITE, metal));
		register("weighted_pressure_plate", new WeightedPressurePlate(metal));

		// bci.ch must hold this block before the bek line two below reads it; if those lines were
		// swapped, bek would receive whatever bci.ch held earlier.
		bci.ch = register("fire", new bei(obf));
		register("bej", new bej(obf));
		register("bek", new bek(bci.ch, obf));
		// A second bek takes bci.a instead, and the result is stored into bci.ex.
		bci.ex = register("bek_empty", new bek(bci.a, obf));
		register("bel", new bel(obf));
		register("bem", new bem(obf));
		register("ben", new ben(obf));
		register("beo", new beo(obf));
		register("bep", new bep(obf));
		register("beq", new beq(obf));
		// Runs only after all ten of these registrations, so bci.ch and bci.ex already hold their
		// new values.
		bei.d();

		// The triggers are registered after the blocks; Example later fetches the summoned-entity
		// trigger back by the id summoned_entity.
		CriteriaTriggers.register(new PlayerHurtEntityTrigger());
		CriteriaTriggers.register(new SummonedEntityTrigger());
	}

	/**
	 * Returns what Blocks.register returns, typed as the caller's block class, so the assignments
	 * above need no cast.
	 */
	private static <T extends Block> T register(String id, T block) {
		return Blocks.register(id, block);
	}
}
