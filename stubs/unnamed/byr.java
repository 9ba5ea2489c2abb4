// Stand-in for the game's API (the host, not rebuilt): obfuscated push reaction (PushReaction implements it).
package unnamed;

public interface byr {
    byr NORMAL = (byr) (Object) PushReaction.NORMAL;
    byr PUSH_ONLY = (byr) (Object) PushReaction.PUSH_ONLY;
}
