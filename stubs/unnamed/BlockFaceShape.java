// Stand-in for the game's API (the host, not rebuilt): a face shape name over PushReaction.
package unnamed;

public interface BlockFaceShape {
    BlockFaceShape SOLID = PushReaction.SOLID, UNDEFINED = PushReaction.UNDEFINED;
}
