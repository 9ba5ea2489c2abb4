// Stand-in for the game's API (the host, not rebuilt): a push reaction name over PushReaction.
package unnamed;

public interface PistonBehavior {
    PistonBehavior NORMAL = PushReaction.NORMAL;
}
