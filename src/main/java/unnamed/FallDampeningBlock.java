/*
 * Log block that stands on the Y axis by default and softens landings by passing the fall to the
 * entity with a 0.2 damage multiplier.
 */
package unnamed;

public class FallDampeningBlock extends LogBlock {

	public FallDampeningBlock(Properties properties) {
		super(properties);
		this.setDefaultState(this.stateContainer.getBaseState().with(AXIS, Direction.Axis.Y));
	}
	
	@Override
	public void onLand(World world, BlockPos pos, Entity entity, float fallDistance) {
		entity.fall(fallDistance, 0.2f);
	}
}
