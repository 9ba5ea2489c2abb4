// Stand-in for the game's API (the host, not rebuilt): a fence. Each horizontal side links to a neighbouring fence
// or to a neighbour whose facing side is solid; the links pick the outline and collision from shapes built for
// every combination of linked sides. It can hold water.
package unnamed;

public class FenceBlock extends Block {
    public static final BooleanProperty north = BlockStateProperties.NORTH;
    public static final BooleanProperty east = BlockStateProperties.EAST;
    public static final BooleanProperty south = BlockStateProperties.SOUTH;
    public static final BooleanProperty west = BlockStateProperties.WEST;
    public static final BooleanProperty waterlogged = BlockStateProperties.WATERLOGGED;
    private static final Direction[] SIDES = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};
    private final VoxelShape[] shapes;
    private final VoxelShape[] collisionShapes;

    /**
     * Sizes in sixteenths of a block: a centre post postWidth wide and postHeight tall, and arms armWidth wide and
     * armHeight tall; for collision the post and arms reach collisionHeight.
     */
    public FenceBlock(float postWidth, float armWidth, float postHeight, float armHeight, float collisionHeight, Block.Properties properties) {
        super(properties);
        setDefaultState(stateContainer.getBaseState().with(north, false).with(east, false).with(south, false)
                .with(west, false).with(waterlogged, false));
        this.shapes = makeShapes(postWidth, armWidth, postHeight, 0.0F, armHeight);
        this.collisionShapes = makeShapes(postWidth, armWidth, collisionHeight, 0.0F, collisionHeight);
    }

    @Override
    protected void fillStateContainer(StateContainer.Builder<Block, BlockState> builder) {
        builder.add(north, east, south, west, waterlogged);
    }

    /**
     * The 16 shapes for the link combinations, indexed as getShapeIndex gives: a centred post from the floor to
     * postHeight, plus for each linked side an arm from the centre to that side, from armBottom to armTop.
     */
    protected VoxelShape[] makeShapes(float postWidth, float armWidth, float postHeight, float armBottom, float armTop) {
        float p0 = 8.0F - postWidth / 2.0F, p1 = 8.0F + postWidth / 2.0F;
        float a0 = 8.0F - armWidth / 2.0F, a1 = 8.0F + armWidth / 2.0F;
        VoxelShape post = box(p0, 0.0F, p0, p1, postHeight, p1);
        VoxelShape[] arms = {
                box(a0, armBottom, 0.0F, a1, armTop, 8.0F),   // north
                box(8.0F, armBottom, a0, 16.0F, armTop, a1),  // east
                box(a0, armBottom, 8.0F, a1, armTop, 16.0F),  // south
                box(0.0F, armBottom, a0, 8.0F, armTop, a1)    // west
        };
        VoxelShape[] out = new VoxelShape[16];
        for (int i = 0; i < 16; i++) {
            VoxelShape s = post;
            for (int side = 0; side < 4; side++) if ((i & (1 << side)) != 0) s = VoxelShapes.or(s, arms[side]);
            out[i] = s;
        }
        return out;
    }

    /** A box, or the empty shape when it has no volume. */
    private static VoxelShape box(float x1, float y1, float z1, float x2, float y2, float z2) {
        return x2 > x1 && y2 > y1 && z2 > z1 ? Block.box(x1, y1, z1, x2, y2, z2) : VoxelShapes.empty();
    }

    /** Bit 1 north, 2 east, 4 south, 8 west, set for each linked side. */
    protected int getShapeIndex(BlockState state) {
        int i = 0;
        if (state.get(north)) i |= 1;
        if (state.get(east)) i |= 2;
        if (state.get(south)) i |= 4;
        if (state.get(west)) i |= 8;
        return i;
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos) { return shapes[getShapeIndex(state)]; }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos) { return collisionShapes[getShapeIndex(state)]; }

    @Override
    public boolean isFullCube(BlockState state) { return false; }

    /** Links to another fence, or to a solid face of a block that is not an exception. */
    private boolean connectsTo(BlockState neighbor, PushReaction face) {
        Block block = neighbor.getBlock();
        return block instanceof FenceBlock || face == PushReaction.SOLID && !Block.isExceptionForConnection(block);
    }

    private static BooleanProperty sideProperty(Direction side) {
        return side == Direction.NORTH ? north : side == Direction.EAST ? east : side == Direction.SOUTH ? south : west;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        World world = context.getWorld();
        BlockPos pos = context.getPos();
        BlockState state = getDefaultState().with(waterlogged, world.getFluidState(pos).getFluid() == Fluids.WATER);
        for (Direction side : SIDES) {
            BlockPos n = pos.offset(side);
            BlockState neighbor = world.getBlockState(n);
            state = state.with(sideProperty(side), connectsTo(neighbor, neighbor.getSideSolidity(world, n, side.getOpposite())));
        }
        return state;
    }

    @Override
    public BlockState updateShape(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos) {
        if (state.get(waterlogged)) world.getPendingFluidTicks().scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickRate(world));
        if (!facing.isHorizontal()) return super.updateShape(state, facing, facingState, world, pos, facingPos);
        return state.with(sideProperty(facing), connectsTo(facingState, facingState.getSideSolidity(world, facingPos, facing.getOpposite())));
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        return state.get(waterlogged) ? Fluids.WATER.getStillFluidState(false) : super.getFluidState(state);
    }
}
