// Stand-in for the game's API (the host, not rebuilt): block tags, filled by the Blocks registry through add(Block).
package unnamed;

public class BlockTags {
    public static final Tag<Block> WALLS = new Tag<>("walls");
    public static final Tag<Block> CORAL_BLOCKS = new Tag<>("coral_blocks");
    public static final Tag<Block> LEAVES = new Tag<>("leaves");
    public static final Tag<Block> TRAPDOORS = new Tag<>("trapdoors");
}
