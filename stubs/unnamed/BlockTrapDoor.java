// Stand-in for the game's API (the host, not rebuilt): another name of a trapdoor.
package unnamed;

public class BlockTrapDoor extends TrapDoorBlock {
    public BlockTrapDoor(Block.Properties properties) { super(properties); }
}
