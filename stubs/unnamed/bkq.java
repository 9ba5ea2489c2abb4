// Stand-in for the game's API (the host, not rebuilt): obfuscated block face shape, a name over PushReaction.
package unnamed;

public interface bkq {
    bkq UNDEFINED = PushReaction.UNDEFINED;
}
