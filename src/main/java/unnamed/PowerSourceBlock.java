/*
 * A chest-like block that also emits redstone power. Its weak power is the value
 * PowerUtil.getPower gives for its position, clamped to the 0 to 15 range. Strong power is passed
 * on only toward UP. It supplies its own block entity and opening statistic and reports comparator
 * input.
 */
package unnamed;

public class PowerSourceBlock extends ChestBlock {

	public PowerSourceBlock(Properties properties) {
		super(properties);
	}
	
	@Override
	public BlockEntity createTileEntity(BlockGetter level) {
	      return new PowerSourceBlockEntity();
	}
	
	@Override
	protected Stat<Item> getOpenStat() {
	      return Stats.ITEM_TYPE.get(Stats.ITEM_BASE);
	}
	
	@Override
	public boolean hasComparatorInputOverride(BlockState state) {
	      return true;
	}
	
	   /**
	    * Get the weak power output of this block for traversal algorithm.
	    */
	@Override
	public int getWeakPower(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
		// Out-of-range values are pinned to the range: a raw 20 becomes 15 and a raw -3 becomes 0.
		return Mth.clamp(PowerUtil.getPower(level, pos), 0, 15);
	}

	/**
	 * Get the strong power output of this block for traversal algorithm.
	 */
	@Override
	public int getStrongPower(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
	      return direction == Direction.UP ? state.getSignal(level, pos, direction) : 0;
	}


}
