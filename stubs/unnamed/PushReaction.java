// Stand-in for the game's API (the host, not rebuilt): how a block meets a face or a piston: face shapes (SOLID, UNDEFINED ...) and push reactions (NORMAL, DESTROY ...)
// in one enum; BlockFaceShape, PistonBehavior, PistonPushReaction and bkq are names over it.
package unnamed;

public enum PushReaction implements BlockFaceShape, PistonPushReaction, bkq, byr {
    SOLID, UNDEFINED, BOWL, CENTER_BIG, MIDDLE_POLE, MIDDLE_POLE_THICK,
    NORMAL, DESTROY, BLOCK, PUSH_ONLY, IGNORE
}
