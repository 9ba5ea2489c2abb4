/*
 * A berry bush that ages on grass over random ticks and then bursts into young animals, one for
 * each unit of YIELD. Entities that walk or land on it can knock off berries: each hit takes one
 * from YIELD and removes the bush at the last one. Placing more of the same item onto it raises
 * YIELD up to 4. Growth happens only inside a short time-of-day window or by a rare random chance.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public class BerryBushBlock extends Block {
	
	/**
	 * The smaller shape is used while YIELD is 1; the wider one applies from 2 upward.
	 */
	private static final VoxelShape SAPLING_SHAPE = Block.box(3.0D, 0.0D, 3.0D, 12.0D, 7.0D, 12.0D);
	private static final VoxelShape GROWN_SHAPE = Block.box(1.0D, 0.0D, 1.0D, 15.0D, 7.0D, 15.0D);
	public static final IntegerProperty AGE = BlockStateProperties.AGE;
	public static final IntegerProperty YIELD = BlockStateProperties.YIELD;
	
	public BerryBushBlock(Properties properties) {
		super(properties);
		// A new bush starts at age 0 with one berry.
		this.registerDefaultState(this.stateDefinition.any().setValue(AGE, 0).setValue(YIELD, 1));
	}
	
	@Override
	   public void onEntityWalk(Level worldIn, BlockPos pos, Entity entityIn) {
		  // Walking over it has a 1 in 100 chance of knocking off a berry.
		  this.tryKnockOffBerry(worldIn, pos, entityIn, 100);
	      super.onEntityWalk(worldIn, pos, entityIn);
	   }
	
	@Override
	   public void onLanded(Level worldIn, BlockPos pos, Entity entityIn, float fallDistance) {
	      if (!(entityIn instanceof Mob)) {
	         // Landing is far more likely to knock off a berry, at 1 in 3, but mobs never do.
	         this.tryKnockOffBerry(worldIn, pos, entityIn, 3);
	      }
	      super.onLanded(worldIn, pos, entityIn, fallDistance);
	   }
	
	private void tryKnockOffBerry(Level worldIn, BlockPos pos, Entity entityIn, int chance) {
		BlockState state = worldIn.getBlockState(pos);
		// Animals never knock off berries; they only get the parent class's walk handling. The
		// chance roll runs on the server alone.
		if (entityIn instanceof Animal) {
	         super.onEntityWalk(worldIn, pos, entityIn);
	    } else if (!worldIn.isClientSide && worldIn.random.nextInt(chance) == 0) {
	         this.harvestBerries(worldIn, pos, state);
	    }
	}
	
	private void harvestBerries(Level worldIn, BlockPos pos, BlockState state) {
		worldIn.playSound(null, pos, SoundEvents.BERRY_BUSH_PICK, SoundSource.BLOCKS, 0.7F, 0.9F + worldIn.random.nextFloat() * 0.2F);
		int berries = state.getValue(YIELD);
	    // The last berry removes the bush itself. Otherwise YIELD drops by one; for example, 3
	    // becomes 2.
	    if (berries <= 1) { worldIn.removeBlock(pos, false);
	    } else {
	         worldIn.setBlock(pos, state.setValue(YIELD, berries - 1), 2);
	         worldIn.levelEvent(2001, pos, Block.getId(state));
	    }
	}
	
	@Override
	public void randomTick(BlockState state, Level level, BlockPos pos, Random rand) {
		// Both the time check and grass below are needed before the bush can age at all.
		if (isGrowthTime(level) && this.isValidGround(level, pos)) {
	         int age = state.getValue(AGE);
	         // Ages 0 to 2 take two successful ticks. The tick after that, at age 2, bursts the
	         // bush instead.
	         if (age < 2) {
	            level.playSound(null, pos, SoundEvents.BERRY_BUSH_GROW, SoundSource.BLOCKS, 0.7F, 0.9F + rand.nextFloat() * 0.2F);
	            level.setBlock(pos, state.setValue(AGE, age + 1), 2);
	         } else {
	            level.playSound(null, pos, SoundEvents.BERRY_BUSH_FULL, SoundSource.BLOCKS, 0.7F, 0.9F + rand.nextFloat() * 0.2F);
	            level.destroyBlock(pos);
	            if (!level.isClientSide) {
	            	// Spawns one animal per YIELD and shifts each 0.2 blocks east. For YIELD 3,
	            	// the x offsets are 0.3, 0.5 and 0.7.
	            	for(int i = 0; i < state.getValue(YIELD); i++){
	            		level.levelEvent(2001, pos, Block.getId(state));
		            	Animal animal = new Animal(level);
		            	animal.setAge(-24000);
		            	animal.setPos(pos);
		            	animal.moveTo(pos.getX() + 0.3D + i * 0.2D, pos.getY(), pos.getZ() + 0.3D, 0.0F, 0.0F);
		            	level.addFreshEntity(animal);
	            	}
	            	
	            }
	         }
	      }
	}
	
	 private boolean isValidGround(BlockGetter level, BlockPos pos) {
	      // Only a grass block directly below counts as ground.
	      return level.getBlockState(pos.below()).getBlock() == Blocks.GRASS_BLOCK;
	 }
	 
	@Override
	public void onNeighborChange(BlockState state, Level level, BlockPos pos, BlockState oldState) {
		// The level event fires only on the server and only while the bush stands on grass.
		if (isValidGround(level, pos)) {
		         if (!level.isClientSide) {
		            level.levelEvent(2005, pos, 0);
		         }
		 }
	}
	
	// Grows within a short time-of-day window, otherwise with a 1 in 500 chance
	private boolean isGrowthTime(Level level) {
		float time = level.getTimeOfDay(1.0F);
		// Both bounds are exclusive: a time of 0.67 grows, while 0.65 or 0.69 falls back to the
		// random roll.
		if (time < 0.69 && time > 0.65) {
			return true;
		}
		return level.random.nextInt(500) == 0;
	}
	
	@Override
	public ItemLike getItemDropChance(BlockState state, Level level, BlockPos pos, int chance) {
		// The drop is always sweet berries, whatever chance is passed in.
		return Items.SWEET_BERRIES;
	}
	
	 @Override
	 public void harvestBlock(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity te, ItemStack stack) {
	      super.harvestBlock(level, player, pos, state, te, stack);
	      // After the normal harvest, a berry is also taken using the state from before
	      // harvesting.
	      harvestBerries(level, pos, state);
	  }
	 
    @Override
    public boolean canBeReplaced(BlockState state, BlockPlaceContext ctx) {
       int berries = state.getValue(YIELD);
       // Holding this bush's own item lets a bush with fewer than 4 berries be placed over.
       if (ctx.getItemInHand().getItem() == this.asItem() && berries < 4) {
    	   return true;
       }
    	return super.canBeReplaced(state, ctx);
    }
    
    @Override
    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
       BlockState clickedState = ctx.getLevel().getBlockState(ctx.getClickedPos());
       if (clickedState.getBlock() == this) {
          // Adding to an existing bush raises YIELD by one but never past 4. For example, 2
          // becomes 3, and a bush at 4 stays at 4.
          return clickedState.setValue(YIELD, Math.min(4, clickedState.getValue(YIELD) + 1));
       } else {
          return super.getStateForPlacement(ctx);
       }
    }
	
	@Override
	public boolean isFullCube(BlockState state) {
  	  return false;
	}
	
    @Override
    public RenderLayer getRenderLayer() {
        return RenderLayer.CUTOUT;
     }
    
    @Override
    public VoxelShape getBoundingBox(BlockState state, BlockGetter level, BlockPos pos) {
        return state.getValue(YIELD) > 1 ? GROWN_SHAPE : SAPLING_SHAPE;
     }
    
	@Override
	public PushReaction getBlockFaceShape(
			BlockGetter world,
			BlockState state,
			BlockPos pos,
			Direction face) {
		return PushReaction.UNDEFINED;
	}
	
	@Override
	protected boolean ticksRandomly() {
		// Random ticks must be on, or randomTick never runs and the bush never grows.
		return true;
	}
	
	@Override
	protected void createBlockState(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be declared, because the constructor and every method here read
        // them.
        builder.add(AGE, YIELD);
	}
}
