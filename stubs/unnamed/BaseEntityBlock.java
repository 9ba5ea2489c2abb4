// Stand-in for the game's API (the host, not rebuilt): another name of a block that owns a block entity.
package unnamed;

public abstract class BaseEntityBlock extends ContainerBlock {
    protected BaseEntityBlock(Block.Properties properties) { super(properties); }
}
