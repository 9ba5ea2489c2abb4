// Stand-in for the game's API (the host, not rebuilt): the block registry and the game's block constants that the
// files read. Plain game blocks are plain blocks of a fitting material (water holds a water source); the constants
// that must be the mod's own instances are left empty here and set by the mod's start.
package unnamed;

import java.util.*;

/**
 * Builds each constant at class load in declaration order, most of them through register, which
 * stores the block under its id in an insertion-ordered map that get and registered read;
 * constants made directly with new never enter that map.
 */
public class Blocks {
    private static final Map<String, Block> REGISTRY = new LinkedHashMap<>();

    /**
     * Only AIR is registered, so get finds nothing for the cave and void air ids in this stub,
     * unlike the game, where both are registered blocks.
     */
    public static final Block AIR = register("air", air()), CAVE_AIR = air(), VOID_AIR = air();
    public static final Block WATER = register("water", new bch(new c(Material.WATER)) {
        @Override public FluidState getFluidState(BlockState state) { return Fluids.WATER.getDefaultState(); }
        @Override public VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos) { return VoxelShapes.empty(); }
    });
    /**
     * Dirt and grass block get rock material in this stub, unlike the game, which gives them
     * ground materials of their own.
     */
    public static final Block DIRT = plain("dirt", Material.ROCK);
    public static final Block GRASS_BLOCK = plain("grass_block", Material.ROCK);
    /**
     * GRASS, and OBSERVER and BUBBLE_COLUMN below, skip register, so get cannot find them in this
     * stub, unlike the game's registry, which holds them by id.
     */
    public static final Block GRASS = new BushBlock(new Block.Properties(Material.REPLACEABLE_PLANT));
    public static final Block OAK_LOG = plain("oak_log", Material.WOOD);
    public static final Block OBSIDIAN = plain("obsidian", Material.ROCK);
    public static final Block BARRIER = plain("barrier", Material.ROCK);
    public static final Block GLOWSTONE = plain("glowstone", Material.ROCK);
    public static final Block MAGMA_BLOCK = plain("magma_block", Material.ROCK);
    public static final Block ICE = plain("ice", Material.ICE);
    public static final Block PACKED_ICE = plain("packed_ice", Material.ICE);
    public static final Block SNOW_BLOCK = plain("snow_block", Material.ROCK);
    public static final Block SNOW = plain("snow", Material.SNOW);
    public static final Block FIRE = plain("fire", Material.FIRE);
    public static final Block CACTUS = plain("cactus", Material.PLANTS);
    public static final Block LILY_PAD = plain("lily_pad", Material.PLANTS);
    public static final Block OBSERVER = new BlockObserver(new Block.Properties(Material.ROCK));
    public static final Block BUBBLE_COLUMN = new BubbleColumnBlock(new Block.Properties(Material.WATER));
    /** A two-high water plant; its lower half stands on a full top face other than magma. */
    public static final Block TALL_SEAGRASS = register("tall_seagrass", new DoublePlantBlock(new Block.Properties(Material.PLANTS)) {
        @Override protected boolean canSurvive(BlockState state, BlockGetter world, BlockPos pos) {
            return isFaceFull(state.getCollisionShape(world, pos), Direction.UP) && state.getBlock() != MAGMA_BLOCK;
        }
        @Override public FluidState getFluidState(BlockState state) { return Fluids.WATER.getDefaultState(); }
    });
    public static final Block DROPPED_BLOCK = plain("dropped_block", Material.ROCK);
    public static final Block FENCE_CONNECTABLE_1 = plain("fence_connectable_1", Material.WOOD), FENCE_CONNECTABLE_2 = plain("fence_connectable_2", Material.WOOD),
            FENCE_CONNECTABLE_3 = plain("fence_connectable_3", Material.WOOD), FENCE_CONNECTABLE_4 = plain("fence_connectable_4", Material.WOOD), FENCE_CONNECTABLE_5 = plain("fence_connectable_5", Material.WOOD),
            FENCE_CONNECTABLE_6 = plain("fence_connectable_6", Material.WOOD), FENCE_CONNECTABLE_7 = plain("fence_connectable_7", Material.WOOD);
    public static final Block INCOMPATIBLE_1 = plain("incompatible_1", Material.ROCK), INCOMPATIBLE_2 = plain("incompatible_2", Material.ROCK), INCOMPATIBLE_3 = plain("incompatible_3", Material.ROCK),
            INCOMPATIBLE_4 = plain("incompatible_4", Material.ROCK), INCOMPATIBLE_5 = plain("incompatible_5", Material.ROCK), INCOMPATIBLE_6 = plain("incompatible_6", Material.ROCK);

    // Set by the mod's start to its own instances.
    public static Block PISTON, STICKY_PISTON, PISTON_HEAD, MOVING_PISTON, REPEATER, REDSTONE_WIRE, LEVER,
            SEA_PICKLE, TALL_GRASS, SHULKER_BOX;
    public static Block WHITE_SHULKER_BOX, ORANGE_SHULKER_BOX, MAGENTA_SHULKER_BOX, LIGHT_BLUE_SHULKER_BOX, YELLOW_SHULKER_BOX,
            LIME_SHULKER_BOX, PINK_SHULKER_BOX, GRAY_SHULKER_BOX, LIGHT_GRAY_SHULKER_BOX, CYAN_SHULKER_BOX, PURPLE_SHULKER_BOX,
            BLUE_SHULKER_BOX, BROWN_SHULKER_BOX, GREEN_SHULKER_BOX, RED_SHULKER_BOX, BLACK_SHULKER_BOX;

    private static Block plain(String id, Material material) { return register(id, new Block(new Block.Properties(material))); }
    /** Air: no shape, nothing to collide with. */
    private static Block air() {
        return new bch(new c(Material.AIR)) {
            @Override public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos) { return VoxelShapes.empty(); }
            @Override public boolean isFullCube(BlockState state) { return false; }
        };
    }

    /** Registers a block under an id. */
    public static <T extends Block> T register(String id, T block) {
        block.registryName = id;
        REGISTRY.put(id, block);
        return block;
    }
    public static Block get(String id) { return REGISTRY.get(id); }
    public static Collection<Block> registered() { return REGISTRY.values(); }
}
