// Stand-in for the game's API (the host, not rebuilt): obfuscated block entity.
package unnamed;

public class bix extends TileEntity {}
