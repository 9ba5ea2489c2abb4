package unnamed;

import com.google.gson.JsonObject;

/**
 * Plays the game's part: loads the mod through its start, places some of its blocks in a
 * stand-in world, fires a few of the game's callbacks, runs one path search and one trigger, and
 * prints what the mod's code gave back.
 */
public class Example {
	public static void main(String[] args) {
		UnnamedMod.init();
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		for (int x = -2; x <= 8; x++) {
			for (int z = -4; z <= 4; z++) {
				world.setBlockState(new BlockPos(x, 0, z), Blocks.OBSIDIAN.getDefaultState(), 3);
			}
		}

		// A slab placed on the floor, then a second click on it.
		Block slab = Blocks.get("slab");
		BlockPos slabPos = new BlockPos(0, 1, -3);
		world.placeBlock(slab, new are(world, player, InteractionHand.MAIN_HAND, slabPos, Direction.UP, 0.5F, 0.0F, 0.5F, 0, 0, false));
		System.out.println("slab placed:  " + world.getBlockState(slabPos));
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(slab));
		world.placeBlock(slab, new are(world, player, InteractionHand.MAIN_HAND, slabPos, Direction.UP, 0.5F, 0.5F, 0.5F, 0, 0, true));
		System.out.println("second click: " + world.getBlockState(slabPos));
		world.destroyBlock(slabPos, true);

		// A repeater used twice.
		BlockPos repeaterPos = new BlockPos(2, 1, -3);
		world.placeBlock(Blocks.get("redstone_repeater"), new are(world, player, InteractionHand.MAIN_HAND, repeaterPos, Direction.UP, 0.5F, 1.0F, 0.5F, 0, 0, false));
		for (int i = 0; i < 2; i++) {
			world.getBlockState(repeaterPos).onBlockActivated(world, repeaterPos, player, InteractionHand.MAIN_HAND, Direction.UP, 0.5F, 1.0F, 0.5F);
		}
		System.out.println("repeater after two uses: " + world.getBlockState(repeaterPos));

		// An obfuscated block placed by a player looking straight down.
		BlockPos bepPos = new BlockPos(6, 1, 3);
		world.placeBlock(Blocks.get("bep"), new are(world, player, InteractionHand.MAIN_HAND, bepPos, Direction.UP, 0.5F, 1.0F, 0.5F, 0, 90, false));
		System.out.println("bep placed looking down: " + world.getBlockState(bepPos));

		// A snow layer loses the block under it: the neighbour change removes it.
		BlockPos snowPos = new BlockPos(4, 2, -3);
		world.setBlockState(snowPos.down(), Blocks.OBSIDIAN.getDefaultState(), 3);
		world.setBlockState(snowPos, Blocks.get("snow_layer").getDefaultState(), 3);
		System.out.println("snow layer: " + world.getBlockState(snowPos));
		world.removeBlock(snowPos.down());
		System.out.println("after its support went: " + world.getBlockState(snowPos));

		// Random ticks on a sapling in daylight.
		BlockPos saplingPos = new BlockPos(6, 1, -3);
		world.setBlockState(saplingPos.down(), Blocks.GRASS_BLOCK.getDefaultState(), 3);
		world.setBlockState(saplingPos, Blocks.get("sapling").getDefaultState(), 3);
		world.rand.setSeed(1);
		for (int i = 0; i < 40; i++) {
			world.randomTick(saplingPos);
		}
		System.out.println("sapling after 40 random ticks: " + world.getBlockState(saplingPos));

		// A wall of obsidian between a mob and its target.
		for (int z = -2; z <= 2; z++) {
			world.setBlockState(new BlockPos(3, 1, z), Blocks.OBSIDIAN.getDefaultState(), 3);
			world.setBlockState(new BlockPos(3, 2, z), Blocks.OBSIDIAN.getDefaultState(), 3);
		}
		Mob mob = new Mob(world);
		mob.setPosition(0.5, 1, 0.5);
		Path path = new PathFinder(new WalkNodeEvaluator()).findPathToBlock(world, mob, new BlockPos(6, 1, 0), 32);
		StringBuilder nodes = new StringBuilder();
		for (int i = 0; path != null && i < path.getNodeCount(); i++) {
			Node node = path.getNode(i);
			nodes.append(" (").append(node.x).append(',').append(node.y).append(',').append(node.z).append(')');
		}
		System.out.println("path around the wall:" + nodes);

		// A summoned-entity criterion granted to a listening player.
		SummonedEntityTrigger trigger = (SummonedEntityTrigger) CriteriaTriggers.get(new ResourceLocation("summoned_entity"));
		ResourceLocation advancement = new ResourceLocation("example:summon");
		player.getAdvancements().listen(trigger, trigger.createInstance(new JsonObject(), null), advancement, "summoned");
		trigger.trigger(player, mob);
		System.out.println("criterion granted: " + player.getAdvancements().isGranted(advancement, "summoned"));
		System.out.println("items dropped in the world: " + world.drops);
	}
}
