/*
 * A wire block that is powered while a non-spectator entity stands on it and passes that change to
 * repeaters at the ends of its line. Entity contact and random ticks call updatePowerState, which
 * checks for entities, stores POWERED and then calls updateSurroundingPower.
 * updateSurroundingPower walks the wire south and west to a repeater facing back and hands it this
 * wire's distance and state. The four side flags mark neighbours that are the same wire or a
 * repeater facing this block. The repeater writes its lock into the wire's UP flag, and that flag
 * picks the wire's shape.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Random;

public class RedstoneWire2 extends Block {

	public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
	public static final BooleanProperty UP = BlockStateProperties.UP;
	public static final BooleanProperty CHARGED = BlockStateProperties.CHARGED;
	
	public static final BooleanProperty NORTH = WireSideProperties.NORTH;
	public static final BooleanProperty EAST = WireSideProperties.EAST;
	public static final BooleanProperty SOUTH = WireSideProperties.SOUTH;
	public static final BooleanProperty WEST = WireSideProperties.WEST;
	
	/**
	 * Maps each horizontal direction to its side flag, so one neighbour can be updated without a
	 * switch.
	 */
	private static final Map<Direction, BooleanProperty> CONNECTION_PROPERTIES = WireProperties.PROPERTY_BY_DIRECTION;
	/**
	 * Chosen when UP is set: a thin slab from height 1 to 2.5; otherwise the taller box from 0 to
	 * 8 is used.
	 */
	protected static final VoxelShape POWERED_SHAPE = Block.box(0.0D, 1.0D, 0.0D, 16.0D, 2.5D, 16.0D);
	protected static final VoxelShape UNPOWERED_SHAPE = Block.box(0.0D, 0.0D, 0.0D, 16.0D, 8.0D, 16.0D);
	/**
	 * Repeater block that this wire links to and notifies. Compared by identity in canConnectTo
	 * and updateSurroundingPower.
	 */
	private final RedstoneRepeater2 repeater;
	
	public RedstoneWire2(RedstoneRepeater2 repeater, Properties properties) {
		super(properties);
        // All seven properties start false; each one listed in createBlockState needs a value
        // here.
        this.registerDefaultState(this.stateDefinition.any().setValue(POWERED, Boolean.valueOf(false)).setValue(UP, Boolean.valueOf(false)).setValue(CHARGED, Boolean.valueOf(false)).setValue(NORTH, Boolean.valueOf(false)).setValue(EAST, Boolean.valueOf(false)).setValue(SOUTH, Boolean.valueOf(false)).setValue(WEST, Boolean.valueOf(false)));
		this.repeater = repeater;
	}
	
	@Override
	public VoxelShape getBoundingBox(BlockState state, BlockGetter level, BlockPos pos) {
		return state.getValue(UP) ? POWERED_SHAPE : UNPOWERED_SHAPE;
	}
	
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		BlockGetter blockGetter = context.getLevel();
		BlockPos blockpos = context.getClickedPos();		
		// Each side flag is worked out from the block next to it on that side when the wire is
		// placed.
		return this.defaultBlockState().setValue(NORTH, Boolean.valueOf(this.canConnectTo(blockGetter.getBlockState(blockpos.north()), Direction.NORTH))).setValue(EAST, Boolean.valueOf(this.canConnectTo(blockGetter.getBlockState(blockpos.east()), Direction.EAST))).setValue(SOUTH, Boolean.valueOf(this.canConnectTo(blockGetter.getBlockState(blockpos.south()), Direction.SOUTH))).setValue(WEST, this.canConnectTo(blockGetter.getBlockState(blockpos.west()), Direction.WEST));
	}
	
	@Override
	public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		// Horizontal neighbour changes only refresh the one matching side flag; vertical changes
		// go to the parent class.
		if (direction.getAxis().isHorizontal()) {
		return state.setValue(CONNECTION_PROPERTIES.get(direction), Boolean.valueOf(this.canConnectTo(neighborState, direction)));
		} else {
			return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
		}
	}

		@Override
		public boolean isFullCube(BlockState state) {
          return false;
		}
	
	  @Override
	  public RenderLayer getRenderLayer() {
	      return RenderLayer.TRANSLUCENT;
	  }
    
    @Override
    public void onBlockAdded(BlockState state, World worldIn, BlockPos pos, BlockState oldState) {
   	 // A state change within this same wire (the old state is this block) does not rescan the
   	 // line; placing the wire does.
   	 if (oldState.getBlock() == state.getBlock()) return;
        this.updateSurroundingPower((Level) worldIn, pos, state);
  }
    
    @Override
    public void onReplaced(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!isMoving && state.getBlock() != newState.getBlock()) {
           // The state passed on has POWERED forced to true but is never stored. The repeater
           // reads it as this wire's state and treats the wire as powered unless it is CHARGED.
           this.updateSurroundingPower(level, pos, state.setValue(POWERED, Boolean.valueOf(true)));
        }
     }
    
    @Override
    public void onPlacedBy(Level level, BlockPos pos, BlockState state, Player player) {
    	// Server side only: placing the wire while holding flint and steel stores CHARGED, which
    	// stops it from powering or locking a repeater.
    	if (!level.isClientSide && !player.getMainHandItem().isEmpty() && player.getMainHandItem().getItem() == Items.FLINT_AND_STEEL) level.setBlock(pos, state.setValue(CHARGED, true), 4);
    	super.onPlacedBy(level, pos, state, player);
    }

    /**
     * Spread the signal via one repeater
     */
	private void updateSurroundingPower(Level worldIn, BlockPos pos, BlockState state) {
		// Only south and west are scanned. A repeater at the north or east end gets the change
		// when it scans from its own side.
		for (Direction facing : new Direction[] {Direction.SOUTH, Direction.WEST}) {
			// Looks up to 41 blocks away. It stops at the first block that is neither this wire
			// nor the repeater, so only an unbroken line of wire reaches a repeater.
			for(int j = 1; j < 42; ++j) {
				 BlockPos blockpos = pos.relative(facing, j);
				 BlockState blockstate = worldIn.getBlockState(blockpos);
				 if (blockstate.getBlock() == repeater) {
					     // The repeater must face back along the scan so that its own walk reaches
					     // this wire at distance j. Passing j as changedIndex lets it swap in the
					     // new state. For example, a repeater 3 blocks south that faces north gets
					     // index 3.
					     if (blockstate.getValue(RedstoneRepeater2.FACING) == facing.getOpposite()) {
					          this.repeater.updateState(worldIn, blockpos, blockstate, false, true, j, state);
					       }
					       break;
				 } else if (blockstate.getBlock() != this) break;
			}
		}
	}
	
	   @Override
	   public void onEntityCollision(BlockState state, Level level, BlockPos pos, Entity entity) {
		      // Contact only matters while the wire is unpowered. Once powered, random ticks and
		      // the scheduled tick handle switching it back off.
		      if (!level.isClientSide && !state.getValue(POWERED)) {
		         this.updatePowerState(level, pos);
		      }
		   }
	   
	   @Override
	   public void updateTick(BlockState state, World world, BlockPos pos, Random random) {
	      // The scheduled tick runs the same check as a random tick.
	      this.randomTick(state, (Level) world, pos, random);
	   }

	   @SuppressWarnings("deprecation")
	   @Override
	   public void randomTick(BlockState state, Level level, BlockPos pos, Random random) {
		      if (!level.isClientSide) {
		         // Reads the live state rather than the passed one, so that a change made since
		         // the tick was queued is respected.
		         if (level.getBlockState(pos).getValue(POWERED)) {
		            this.updatePowerState(level, pos);
		         }
		      }
		}

	   private void updatePowerState(Level worldIn, BlockPos pos) {
	         BlockState blockstate = worldIn.getBlockState(pos);
	         boolean wasPowered = blockstate.getValue(POWERED);
	         boolean powered = false;
	         // Looks for entities inside the wire's collision box, moved to this position.
	         List<? extends Entity> list = worldIn.getEntities(null, blockstate.getCollisionShape(worldIn, pos).bounds().move(pos));
	         if (!list.isEmpty()) {
	        	 for(Entity entity : list) {
	        		 if (!entity.isSpectator()) {
	        			 powered = true;
	        			 break;
	        		 }
	        	 }
	         }
	         // Writes the state and notifies repeaters only on a real change. For example, an
	         // entity stepping on sets POWERED true once, and a later check with nobody present
	         // sets it false.
	         if (powered != wasPowered) {
	        	 blockstate = blockstate.setValue(POWERED, Boolean.valueOf(powered));
	        	 worldIn.setBlock(pos, blockstate, 3);
	        	 this.updateSurroundingPower(worldIn, pos, blockstate);
	         }

	         if (powered) {
	        	 // While powered, the wire keeps scheduling checks so it can switch off after the
	        	 // entity leaves.
	        	 worldIn.getBlockTicks().scheduleTick(new BlockPos(pos), this, this.getTickDelay(worldIn));
	         }

	      }
	   
    public boolean canConnectTo(BlockState state, Direction dir) {
    	Block block = state.getBlock();
        // A repeater connects only when its FACING points back at this wire. For example, looking
        // north, the repeater must face south. Any other block connects only if it is this same
        // wire.
        if (block == this.repeater) {
           Direction direction = state.getValue(RedstoneRepeater2.FACING);
           return direction == dir.getOpposite();
        } else {
           return block == this;
        }
     }

    @Override
    public BlockState withRotation(BlockState state, Rotation rot) {
 	   switch(rot) {
 	   case CLOCKWISE_180:
 		   // Each side flag takes the value from the side that rotates onto it. For a quarter turn
 		   // clockwise, the new NORTH is the old WEST.
 		   return state.setValue(NORTH, state.getValue(SOUTH)).setValue(EAST, state.getValue(WEST)).setValue(SOUTH, state.getValue(NORTH)).setValue(WEST, state.getValue(EAST));
 	   case CLOCKWISE_90:
 		   return state.setValue(NORTH, state.getValue(WEST)).setValue(EAST, state.getValue(NORTH)).setValue(SOUTH, state.getValue(EAST)).setValue(WEST, state.getValue(SOUTH));
 	   case COUNTERCLOCKWISE_90:
 		   return state.setValue(NORTH, state.getValue(EAST)).setValue(EAST, state.getValue(SOUTH)).setValue(SOUTH, state.getValue(WEST)).setValue(WEST, state.getValue(NORTH));
 	   default:
 	       return state;
 	   }
 	}
    
    @Override
    public BlockState withMirror(BlockState state, Mirror mirr) {
 	   switch(mirr) {
 	   case LEFT_RIGHT:
 		   // Left-right mirroring swaps only north and south, and front-back swaps only east and
 		   // west.
 		   return state.setValue(NORTH, state.getValue(SOUTH)).setValue(SOUTH, state.getValue(NORTH));
 	   case FRONT_BACK:
 		   return state.setValue(EAST, state.getValue(WEST)).setValue(WEST, state.getValue(EAST));
 	   default:
 	       return super.withMirror(state, mirr);
 	   }
 	}
    
	@Override
	protected void createBlockState(StateDefinition.Builder<Block, BlockState> builder) {
         // Declares the seven properties the default state in the constructor fills in.
         builder.add(POWERED, UP, CHARGED, NORTH, EAST, WEST, SOUTH);
		}
	
	@Override
	public PushReaction getBlockFaceShape(
			BlockGetter block,
			BlockState blockOn,
			BlockPos blockPos,
			Direction attachedDirection) {
		return PushReaction.UNDEFINED;
	}
	
}
