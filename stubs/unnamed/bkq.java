// Stand-in for the game's API (the host, not rebuilt): obfuscated block face shape (BlockFaceShape implements it).
package unnamed;

public interface bkq {
    bkq UNDEFINED = (bkq) (Object) BlockFaceShape.UNDEFINED;
}
