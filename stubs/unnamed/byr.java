// Stand-in for the game's API (the host, not rebuilt): obfuscated push reaction, a name over PushReaction.
package unnamed;

public interface byr {
    byr PUSH_ONLY = PushReaction.PUSH_ONLY;
}
