/*
 * The tile entity OreBlock2 creates for each of its blocks; it holds no data of its own.
 */
package unnamed;

public class OreTileEntity extends TileEntity {
}
