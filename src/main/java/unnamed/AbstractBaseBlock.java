/*
 * Plain Block subclass that only passes its properties up to Block.
 */
package unnamed;

public class AbstractBaseBlock extends Block {

	protected AbstractBaseBlock(Properties properties) {
		super(properties);
	}
	
}
