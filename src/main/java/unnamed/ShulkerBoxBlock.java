/*
 * Colour-tagged container block whose contents live in a ShulkerBoxBlockEntity created with the
 * block's colour. On the server, opening first checks that the lid has room. Contents travel with
 * the item through a BlockEntityTag written in onReplaced and read back in onBlockPlacedBy. The
 * outline, face support and comparator output are read from the block entity. FACING, set from the
 * clicked face, decides where the lid opens and follows rotation and mirroring.
 */
package unnamed;

import javax.annotation.Nullable;

public class ShulkerBoxBlock extends BaseEntityBlock
{
	public static final EnumProperty<Direction> FACING = FacingBlockBase.FACING;
	/**
	 * Null stands for the uncoloured box, and getBlockByColor maps null the same way.
	 */
	@Nullable
	private final DyeColor color;
	
	public ShulkerBoxBlock(@Nullable final DyeColor color, Block.Properties properties)
	{
		super(properties);
		this.color = color;
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.UP));
	}
	
	@Override
	public BlockEntity newBlockEntity(final BlockGetter getter)
	{
		return new ShulkerBoxBlockEntity(this.color);
	}
	
	@Override
	public boolean hasTileEntity(final BlockState state)
	{
		return true;
	}
	
	@Override
	public boolean isNormalCube(final BlockState state)
	{
		return false;
	}
	
	@Override
	public BlockRenderType getRenderShape(final BlockState state)
	{
		return BlockRenderType.ENTITYBLOCK_ANIMATED;
	}
	
	@Override
	public boolean onBlockActivated(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, Direction face, float hitX, float hitY, float hitZ)
	{
		// Client and spectator clicks report as handled without opening anything, so the menu only
		// opens on the server.
		if (level.isClientSide)
		{
			return true;
		}
		
		if (player.isSpectator())
		{
			return true;
		}
		
		final BlockEntity blockEntity = level.getBlockEntity(pos);
		
		if (blockEntity instanceof ShulkerBoxBlockEntity)
		{
			final Direction facing = state.getValue(FACING);
			final boolean canOpen;
			
			if (((ShulkerBoxBlockEntity) blockEntity).getAnimationStatus() == ShulkerBoxBlockEntity.AnimationStatus.CLOSED)
			{
				// The lid needs free space on the facing side. For facing UP, the full block
				// shrinks to its lower half (y 0 to 0.5), shifts up by one, and then moves to pos
				// before noCollision tests it.
				final AABB lidSpace = Shapes.block().bounds().contract(0.5F * facing.getStepX(), 0.5F * facing.getStepY(), 0.5F * facing.getStepZ()).move(facing.getStepX(), facing.getStepY(), facing.getStepZ());
				canOpen = level.noCollision(null, lidSpace.move(pos));
			}
			else
			{
				// Any status other than CLOSED skips the space check.
				canOpen = true;
			}
			
			if (canOpen)
			{
				player.awardStat(Stats.OPEN_SHULKER_BOX);
				player.openMenu((Container) blockEntity);
			}
			
			// Returns true whenever a shulker box entity is present, even if the lid was blocked
			// and no menu opened.
			return true;
		}
		
		return false;
	}
	
	@Override
	public BlockState getStateForPlacement(final BlockPlaceContext context)
	{
		return this.defaultBlockState().setValue(FACING, context.getClickedFace());
	}
	
	@Override
	protected void fillStateContainer(final StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.add(FACING);
	}
	
	@Override
	public void onBlockHarvested(Level level, BlockPos pos, BlockState state, Player player)
	{
		if (level.getBlockEntity(pos) instanceof ShulkerBoxBlockEntity)
		{
			ShulkerBoxBlockEntity shulkerBox = (ShulkerBoxBlockEntity) level.getBlockEntity(pos);
			// Both entity calls happen before the parent's harvest handling runs.
			shulkerBox.setDestroyedByCreativePlayer(player.abilities.instabuild);
			shulkerBox.unpackLootTable(player);
		}
		super.onBlockHarvested(level, pos, state, player);
	}
	
	// Drops are handled when the block is replaced
	@Override
	public void dropBlockAsItemWithChance(BlockState state, Level level, BlockPos pos, float chance, int fortune) {}
	
	@Override
	public void onBlockPlacedBy(final Level level, final BlockPos pos, final BlockState state, final LivingEntity livingEntity, final ItemStack stack)
	{
		// An item with any tag hands its BlockEntityTag to the block entity's load.
		if (stack.hasTag())
		{
			final BlockEntity blockEntity = level.getBlockEntity(pos);
			
			if (blockEntity instanceof ShulkerBoxBlockEntity)
			{
				((ShulkerBoxBlockEntity) blockEntity).load(stack.getTag().getCompound("BlockEntityTag"));
			}
		}
	}
	
	@Override
	public void onReplaced(BlockState state, Level level, BlockPos pos, final BlockState newState, final boolean isMoving)
	{
		// A change between states of the same block, such as a new FACING, keeps the entity and
		// drops nothing.
		if (state.getBlock() == newState.getBlock())
		{
			return;
		}
		
		final BlockEntity blockEntity = level.getBlockEntity(pos);
		
		if (blockEntity instanceof ShulkerBoxBlockEntity)
		{
			final ShulkerBoxBlockEntity shulkerBox = (ShulkerBoxBlockEntity) blockEntity;
			// The dropped item carries the saved entity data under BlockEntityTag, the same key
			// getPickBlock uses, and a custom name moves from the entity onto the item.
			if (!shulkerBox.isCleared() && shulkerBox.shouldDrop())
			{
				final ItemStack item = new ItemStack(this);
				item.getOrCreateTag().put("BlockEntityTag", shulkerBox.save(new CompoundTag()));
				
				if (shulkerBox.hasCustomName())
				{
					item.setHoverName(shulkerBox.getCustomName());
					shulkerBox.setCustomName(null);
				}
				
				popResource(level, pos, item);
			}
			
			// Comparators next to the box are told to re-read its output, and the parent handling
			// runs last.
			level.updateNeighbourForOutputSignal(pos, state.getBlock());
		}
		
		super.onReplaced(state, level, pos, newState, isMoving);
	}
	
	@Override
	public PistonPushReaction getPushReaction(final BlockState state)
	{
		// Pistons break the box instead of moving it.
		return PistonPushReaction.DESTROY;
	}
	
	@Override
	public VoxelShape getShape(final BlockState state, final BlockGetter getter, final BlockPos pos)
	{
		final BlockEntity blockEntity = getter.getBlockEntity(pos);
		if (blockEntity instanceof ShulkerBoxBlockEntity)
		{
			// The outline follows the entity's bounding box for this state and falls back to a
			// full block when no entity is present.
			return Shapes.create(((ShulkerBoxBlockEntity) blockEntity).getBoundingBox(state));
		}
		else
		{
			return Shapes.block();
		}
	}
	
	@Override
	public boolean isOpaque(final BlockState state)
	{
		return false;
	}
	
	@Override
	public boolean hasComparatorInputOverride(final BlockState state)
	{
		return true;
	}
	
	@Override
	public int getComparatorInputOverride(final BlockState state, final Level level, final BlockPos pos)
	{
		// Assumes the block entity at pos is a Container, and derives the signal from its
		// contents.
		return AbstractContainerMenu.getRedstoneSignalFromContainer((Container) level.getBlockEntity(pos));
	}
	
	@Override
	public ItemStack getPickBlock(final BlockGetter getter, final BlockPos pos, final BlockState state)
	{
		final ItemStack item = super.getPickBlock(getter, pos, state);
		// The cast assumes a shulker box entity at pos, and the tag is attached only when the
		// saved data is non-empty.
		final ShulkerBoxBlockEntity shulkerBox = (ShulkerBoxBlockEntity) getter.getBlockEntity(pos);
		final CompoundTag nbt = shulkerBox.save(new CompoundTag());
		
		if (!nbt.isEmpty())
		{
			item.addTagElement("BlockEntityTag", nbt);
		}
		
		return item;
	}
	
	public static Block getBlockByColor(final DyeColor color)
	{
		if (color == null)
		{
			return Blocks.SHULKER_BOX;
		}
		
		switch (color)
		{
			case WHITE:
				return Blocks.WHITE_SHULKER_BOX;
			case ORANGE:
				return Blocks.ORANGE_SHULKER_BOX;
			case MAGENTA:
				return Blocks.MAGENTA_SHULKER_BOX;
			case LIGHT_BLUE:
				return Blocks.LIGHT_BLUE_SHULKER_BOX;
			case YELLOW:
				return Blocks.YELLOW_SHULKER_BOX;
			case LIME:
				return Blocks.LIME_SHULKER_BOX;
			case PINK:
				return Blocks.PINK_SHULKER_BOX;
			case GRAY:
				return Blocks.GRAY_SHULKER_BOX;
			case LIGHT_GRAY:
				return Blocks.LIGHT_GRAY_SHULKER_BOX;
			case CYAN:
				return Blocks.CYAN_SHULKER_BOX;
			case BLUE:
				return Blocks.BLUE_SHULKER_BOX;
			case BROWN:
				return Blocks.BROWN_SHULKER_BOX;
			case GREEN:
				return Blocks.GREEN_SHULKER_BOX;
			case RED:
				return Blocks.RED_SHULKER_BOX;
			case BLACK:
				return Blocks.BLACK_SHULKER_BOX;
			default:
				// Any colour not listed, which includes PURPLE, maps to the purple box.
				return Blocks.PURPLE_SHULKER_BOX;
		}
	}
	
	public static ItemStack getItemByColor(final DyeColor color)
	{
		return new ItemStack(getBlockByColor(color));
	}
	
	@Override
	public BlockState rotate(BlockState state, Rotation rotation)
	{
		return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
	}
	
	@Override
	public BlockState mirror(BlockState state, Mirror mirror)
	{
		return state.setFacing(mirror.mirror(state.getValue(FACING)));
	}
	
	@Override
	public PushReaction getFaceSupport(final BlockGetter getter, final BlockState state, final BlockPos pos, final Direction face)
	{
		final Direction facing = state.getValue(FACING);
		final ShulkerBoxBlockEntity.AnimationStatus status = ((ShulkerBoxBlockEntity) getter.getBlockEntity(pos)).getAnimationStatus();
		
		// && binds tighter than ||, so a closed box supports every face and an opened one supports
		// only the two faces along its FACING axis. Any other status gives UNDEFINED.
		if (status == ShulkerBoxBlockEntity.AnimationStatus.CLOSED || status == ShulkerBoxBlockEntity.AnimationStatus.OPENED && (facing == face.getOpposite() || facing == face))
		{
			return PushReaction.SOLID;
		}
		
		return PushReaction.UNDEFINED;
	}
}
