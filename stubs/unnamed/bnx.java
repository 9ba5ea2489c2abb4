// Stand-in for the game's API (the host, not rebuilt): obfuscated nether dimension.
package unnamed;

public class bnx extends bnw {}
