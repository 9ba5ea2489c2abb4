// Stand-in for the game's API (the host, not rebuilt): a crop plant; SHAPE is its outline over the soil bed.
package unnamed;

public class BlockCrops extends BushBlock {
    /** The full footprint, one sixteenth short of a full block. */
    public static final VoxelShape SHAPE = Block.box(0.0, 0.0, 0.0, 16.0, 15.0, 16.0);

    public BlockCrops(Block.Properties properties) { super(properties); }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos) { return SHAPE; }
}
