// Stand-in for the game's API (the host, not rebuilt): the block registry and the game's block constants that the
// files read. Plain game blocks are plain blocks of a fitting material (water holds a water source); the constants
// that must be the mod's own instances are left empty here and set by the mod's start.
package unnamed;

import java.util.*;

public class Blocks {
    private static final Map<String, Block> REGISTRY = new LinkedHashMap<>();

    public static final Block AIR = new bch(new c(Material.AIR));
    public static final Block CAVE_AIR = new Block(new Block.Properties(Material.AIR));
    public static final Block VOID_AIR = new Block(new Block.Properties(Material.AIR));
    public static final Block WATER = new bch(new c(Material.WATER)) {
        @Override public FluidState getFluidState(BlockState state) { return Fluids.WATER.getDefaultState(); }
        @Override public VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos) { return VoxelShapes.empty(); }
    };
    public static final Block DIRT = plain(Material.ROCK);
    public static final Block GRASS_BLOCK = plain(Material.ROCK);
    public static final Block GRASS = new BushBlock(new Block.Properties(Material.REPLACEABLE_PLANT));
    public static final Block OAK_LOG = plain(Material.WOOD);
    public static final Block OBSIDIAN = plain(Material.ROCK);
    public static final Block BARRIER = plain(Material.ROCK);
    public static final Block GLOWSTONE = plain(Material.ROCK);
    public static final Block MAGMA_BLOCK = plain(Material.ROCK);
    public static final Block ICE = plain(Material.ICE);
    public static final Block PACKED_ICE = plain(Material.ICE);
    public static final Block SNOW_BLOCK = plain(Material.ROCK);
    public static final Block SNOW = plain(Material.SNOW);
    public static final Block FIRE = plain(Material.FIRE);
    public static final Block CACTUS = plain(Material.PLANTS);
    public static final Block LILY_PAD = plain(Material.PLANTS);
    public static final Block OBSERVER = plain(Material.ROCK);
    public static final Block BUBBLE_COLUMN = plain(Material.WATER);
    public static final Block DROPPED_BLOCK = plain(Material.ROCK);
    public static final Block FENCE_CONNECTABLE_1 = plain(Material.WOOD), FENCE_CONNECTABLE_2 = plain(Material.WOOD),
            FENCE_CONNECTABLE_3 = plain(Material.WOOD), FENCE_CONNECTABLE_4 = plain(Material.WOOD), FENCE_CONNECTABLE_5 = plain(Material.WOOD),
            FENCE_CONNECTABLE_6 = plain(Material.WOOD), FENCE_CONNECTABLE_7 = plain(Material.WOOD);
    public static final Block INCOMPATIBLE_1 = plain(Material.ROCK), INCOMPATIBLE_2 = plain(Material.ROCK), INCOMPATIBLE_3 = plain(Material.ROCK),
            INCOMPATIBLE_4 = plain(Material.ROCK), INCOMPATIBLE_5 = plain(Material.ROCK), INCOMPATIBLE_6 = plain(Material.ROCK);

    // Set by the mod's start to its own instances.
    public static Block PISTON, STICKY_PISTON, PISTON_HEAD, MOVING_PISTON, REPEATER, REDSTONE_WIRE, LEVER,
            SEA_PICKLE, TALL_GRASS, TALL_SEAGRASS, SHULKER_BOX;
    public static Block WHITE_SHULKER_BOX, ORANGE_SHULKER_BOX, MAGENTA_SHULKER_BOX, LIGHT_BLUE_SHULKER_BOX, YELLOW_SHULKER_BOX,
            LIME_SHULKER_BOX, PINK_SHULKER_BOX, GRAY_SHULKER_BOX, LIGHT_GRAY_SHULKER_BOX, CYAN_SHULKER_BOX, PURPLE_SHULKER_BOX,
            BLUE_SHULKER_BOX, BROWN_SHULKER_BOX, GREEN_SHULKER_BOX, RED_SHULKER_BOX, BLACK_SHULKER_BOX;

    private static Block plain(Material material) { return new Block(new Block.Properties(material)); }

    /** Registers a block under an id. */
    public static <T extends Block> T register(String id, T block) {
        block.registryName = id;
        REGISTRY.put(id, block);
        return block;
    }
    public static Block get(String id) { return REGISTRY.get(id); }
    public static Collection<Block> registered() { return REGISTRY.values(); }
}
