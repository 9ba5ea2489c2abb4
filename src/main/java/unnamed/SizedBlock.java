/*
 * Falling block carrying a fixed size value set at construction.
 */
package unnamed;

public class SizedBlock extends BlockFalling
{
	private final int size;
	
	public SizedBlock(int size, Block.Properties properties)
	{
		super(properties);
		this.size = size;
	}
}
