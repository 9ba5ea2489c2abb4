/*
 * A directional repeater that pairs with a second repeater facing it across a line of wire. It
 * locks while the gap between them is made only of wire, and powers while that line is also
 * powered. updateState is the core: it walks up to 41 blocks along FACING and works out the lock
 * and power. It then writes the same result to both repeaters and copies a changed lock into each
 * wire between them. The walk is run on placement, on random ticks, on its removal and by
 * the wire when its power changes. Power leaves only through the FACING side at level 15.
 */
package unnamed;

import com.google.common.base.MoreObjects;

import java.util.Random;

import javax.annotation.Nullable;

public class RedstoneRepeater2 extends Block {

	public static final DirectionProperty FACING = RotatableBlock.AXIS;
	public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
	/**
	 * LOCKED is the same UP property the wire declares. Writing it onto a wire state therefore
	 * sets the wire's UP flag and its shape.
	 */
	public static final BooleanProperty LOCKED = BlockStateProperties.UP;
	
	/**
	 * Each shape sits against the side opposite FACING, where isValidPosition needs a supporting
	 * block. A north-facing repeater occupies z from 10 to 16.
	 */
	protected static final VoxelShape NORTH_SHAPE = Block.box(5.0D, 0.0D, 10.0D, 11.0D, 10.0D, 16.0D);
	protected static final VoxelShape SOUTH_SHAPE = Block.box(5.0D, 0.0D, 0.0D, 11.0D, 10.0D, 6.0D);
	protected static final VoxelShape WEST_SHAPE = Block.box(10.0D, 0.0D, 5.0D, 16.0D, 10.0D, 11.0D);
	protected static final VoxelShape EAST_SHAPE = Block.box(0.0D, 0.0D, 5.0D, 6.0D, 10.0D, 11.0D);
	
	public RedstoneRepeater2(Properties properties) {
		super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(POWERED, false).setValue(LOCKED, false));
	}

	@Override
	public VoxelShape getBoundingBox(BlockState state, BlockGetter level, BlockPos pos) {
		switch(state.getValue(FACING)) {
    	case WEST:
    	  return WEST_SHAPE;
    	case SOUTH:
    	  return SOUTH_SHAPE;
    	case NORTH:
    	  return NORTH_SHAPE;
    	default:
    	  return EAST_SHAPE;
		}
	}
    
    @Override
    public boolean isFullCube(BlockState state) {
        return false;
      }

      @Override
      public boolean isValidPosition(BlockState state, LevelReader level, BlockPos pos) {
        // The support is the block behind the repeater, on the side opposite FACING.
        BlockPos supportPos = pos.relative(state.getValue(FACING).getOpposite());
        BlockState support = level.getBlockState(supportPos);
        boolean isException = isExceptionForConnection(support.getBlock());
        // Valid only when FACING is horizontal and the supporting block is not excluded by
        // isExceptionForConnection. That block must also give SOLID support on the FACING side and
        // must not conduct redstone.
        return !isException && state.getValue(FACING).getAxis().isHorizontal() && support.getFaceSupport(level, supportPos, state.getValue(FACING)) == PushReaction.SOLID && !support.isRedstoneConductor();
      }

      @Override
      public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only a change on the supporting side can break the repeater. It turns to air when it can
        // no longer survive there.
        if (direction.getOpposite() == state.getValue(FACING) && !state.canSurvive(level, pos)) {
           return Blocks.AIR.defaultBlockState();
        } else {
           return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
        }
     }
      
	@Override
    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockState state = this.defaultBlockState().setValue(POWERED, false).setValue(LOCKED, false);
        LevelReader level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        Direction[] directions = context.getNearestLookingDirections();

        // Tries the look directions in order of nearness and skips vertical ones. It faces the
        // repeater opposite each one and keeps the first valid position; if none is valid, null
        // means no state is offered.
        for(Direction direction : directions) {
           if (direction.getAxis().isHorizontal()) {
              Direction opposite = direction.getOpposite();
              state = state.setValue(FACING, opposite);
              if (state.isValidPosition(level, pos)) {
                 return state;
              }
           }
        }

        return null;
     }
	

	@Override
	public void onPlaced(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		// Passing -1 as changedIndex means no wire state is swapped in, so the walk uses only what
		// is in the world.
		this.updateState(level, pos, state, false, false, -1, null);
	}
	
	/**
	 * Walks the wire line in front of this repeater up to a repeater facing back, then updates
	 * the lock and power state of both repeaters and of the wires between them.
	 */
	public void updateState(Level level, BlockPos pos, BlockState state, boolean removed, boolean notifySelf, int changedIndex, @Nullable BlockState changedState) {
       Direction direction = state.getValue(FACING);
       boolean wasLocked = state.getValue(LOCKED);
       boolean wasPowered = state.getValue(POWERED);
       // A removed repeater starts unlocked, so the walk can only clear the lock on its line and
       // on its partner.
       boolean locked = !removed;
       boolean powered = false;
       int partnerDistance = 0;
       // Slot k holds the wire state found k blocks ahead, so the lock can later be copied onto
       // exactly those wires.
       BlockState[] states = new BlockState[42];

       for(int k = 1; k < 42; ++k) {
          BlockPos blockpos = pos.relative(direction, k);
          BlockState blockstate = level.getBlockState(blockpos);
          // The walk ends at the first repeater. Only one facing back sets partnerDistance; any
          // other repeater leaves it at 0, so nothing locks.
          if (blockstate.getBlock() == Blocks.REPEATER) {
             if (blockstate.getValue(FACING) == direction.getOpposite()) {
                partnerDistance = k;
             }
             break;
          }

          // Any gap that is not wire clears the lock but does not stop the walk, so a farther
          // partner is still found and updated.
          if (!(blockstate.getBlock() == Blocks.REDSTONE_WIRE) && k != changedIndex) {
        	  states[k] = null;
              locked = false;
           } else {
              if (k == changedIndex) {
                 // The caller's pending state replaces the one in the world at that distance; if
                 // the caller gave null, the world state is kept.
                 blockstate = MoreObjects.firstNonNull(changedState, blockstate);
              }
              boolean notCharged = !blockstate.getValue(RedstoneWire2.CHARGED);
              boolean wirePowered = blockstate.getValue(RedstoneWire2.POWERED);
              // A single wire that is powered and not CHARGED is enough to power the whole line.
              powered |= notCharged && wirePowered;
              states[k] = blockstate;
              if (k == changedIndex) {
                 level.getBlockTicks().scheduleTick(pos, this, this.getTickDelay(level));
                 // A CHARGED wire at the changed spot also breaks the lock.
                 locked &= notCharged;
              }
           }
        }

        // A partner right next to the repeater (partnerDistance is 1) has no wire between them, so it
        // does not lock. For example, wires at 1 and 2 and a partner at 3 give 3, which can lock.
        locked = locked && partnerDistance > 1;
        // Power needs the lock, so a line with any gap stays unpowered even if one of its wires is
        // powered.
        powered = powered && locked;
        BlockState newState = this.defaultBlockState().setValue(LOCKED, locked).setValue(POWERED, powered);
        if (partnerDistance > 0) {
           BlockPos otherPos = pos.relative(direction, partnerDistance);
           Direction opposite = direction.getOpposite();
           // The partner gets the same lock and power but faces back, so both ends of a line
           // always agree.
           level.setBlock(otherPos, newState.setValue(FACING, opposite), 3);
           this.notifyNeighbors(level, otherPos, opposite);
           // Sounds for the partner compare against this repeater's previous values, not the
           // partner's own.
           this.playSounds(level, otherPos, locked, powered, wasLocked, wasPowered);
        }

        this.playSounds(level, pos, locked, powered, wasLocked, wasPowered);
        if (!removed) {
           level.setBlock(pos, newState.setValue(FACING, direction), 3);
           // The partner is always notified, but this repeater's own neighbours only when
           // notifySelf is set. The wire and random ticks set it, while placement does not.
           if (notifySelf) {
              this.notifyNeighbors(level, pos, direction);
           }
        }

        // Wires are rewritten only when the lock actually changes, and only the ones recorded
        // between the two repeaters.
        if (wasLocked != locked) {
           for(int l = 1; l < partnerDistance; ++l) {
              BlockPos wirePos = pos.relative(direction, l);
              BlockState wireState = states[l];
              if (wireState != null) {
                 level.setBlock(wirePos, wireState.setValue(LOCKED, locked), 3);
              }
           }
        }

     }
	
	 @Override
	 public void updateTick(BlockState state, World world, BlockPos pos, Random random) {
	    // The scheduled tick runs the same check as a random tick.
	    this.randomTick(state, (Level) world, pos, random);
	 }

	 @Override
	 public void randomTick(BlockState state, Level level, BlockPos pos, Random random) {
	      // Random ticks rerun the whole walk, which lets the line recover a lock or power state
	      // that has drifted.
	      this.updateState(level, pos, state, false, true, -1, null);
       }
	 
    private void playSounds(Level level, BlockPos pos, boolean locked, boolean powered, boolean wasLocked, boolean wasPowered) {
       // At most one sound plays per call, and a power change takes priority over a lock change.
       if (powered && !wasPowered) {
          level.playSound(null, pos, SoundEvents.REPEATER_POWER_ON, SoundSource.BLOCKS, 0.4F, 0.6F);
       } else if (!powered && wasPowered) {
          level.playSound(null, pos, SoundEvents.REPEATER_POWER_OFF, SoundSource.BLOCKS, 0.4F, 0.5F);
       } else if (locked && !wasLocked) {
          level.playSound(null, pos, SoundEvents.REPEATER_LOCK_ON, SoundSource.BLOCKS, 0.4F, 0.7F);
       } else if (!locked && wasLocked) {
          // The lock-off pitch varies randomly, from about 1.09 to 1.33.
          level.playSound(null, pos, SoundEvents.REPEATER_LOCK_OFF, SoundSource.BLOCKS, 0.4F, 1.2F / (level.random.nextFloat() * 0.2F + 0.9F));
       }

    }

    private void notifyNeighbors(Level level, BlockPos pos, Direction facing) {
       level.updateNeighborsAt(pos, this);
       // Notifies the neighbours at the repeater and at the block behind it, its support.
       level.updateNeighborsAt(pos.relative(facing.getOpposite()), this);
    }
	
	@Override
	public void onReplaced(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		 if (!isMoving && state.getBlock() != newState.getBlock()) {
			 boolean locked = state.getValue(LOCKED);
			 boolean powered = state.getValue(POWERED);
			 // Only a repeater that is locked or powered has anything to clear, so the removal
			 // walk is skipped otherwise.
			 if (locked || powered) {
				 this.updateState(level, pos, state, true, false, -1, null);
			 }

			 if (powered) {
				 // A powered repeater also tells the blocks around it and behind it that its
				 // output may have changed.
				 level.updateNeighborsAt(pos, this);
				 level.updateNeighborsAt(pos.relative(state.getValue(FACING).getOpposite()), this);
			 }
			 super.onReplaced(state, level, pos, newState, isMoving);
		 }

	  }
	
	@Override
	public int getWeakPower(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
		// Weak power, like strong power, is 15 only through the FACING side while powered.
		return state.getValue(POWERED) && state.getValue(FACING) == direction ? 15 : 0;
	}

	/**
	 * Get the strong power output of this block for traversal algorithm.
	 */
	@Override
	public int getStrongPower(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
	      if (!state.getValue(POWERED)) {
	         return 0;
	      } else {
	         // Strong power goes only through the side whose direction equals FACING. A powered
	         // north-facing repeater gives 15 toward NORTH and 0 elsewhere.
	         return state.getValue(FACING) == direction ? 15 : 0;
	      }
	}
	
	@Override
	public boolean hasComparatorInputOverride(BlockState state) {
        return true;
     }
	
	  @Override
	  public RenderLayer getRenderLayer() {
	      return RenderLayer.CUTOUT_MIPPED;
	   }

    @Override
    public BlockState withRotation(BlockState state, Rotation rotation) {
    	return state.setValue(RotatableBlock.AXIS, rotation.rotate(state.getValue(RotatableBlock.AXIS)));
    }
    
    @Override
    public BlockState withMirror(BlockState state, Mirror mirror) {
       // Mirroring is turned into the rotation that the mirror gives for the current facing.
       return state.rotate(mirror.getRotation(state.getValue(RotatableBlock.AXIS)));
    }
    
   @Override
   protected void createBlockState(StateDefinition.Builder<Block, BlockState> builder) {
       // FACING is the same AXIS property, so it is the one set in the constructor and read
       // everywhere above.
       builder.add(RotatableBlock.AXIS, POWERED, LOCKED);
	}
   
   @Override
	public PushReaction getBlockFaceShape(
			BlockGetter level,
			BlockState state,
			BlockPos pos,
			Direction attachedDirection
			) {
		           return PushReaction.UNDEFINED;
   }

}
