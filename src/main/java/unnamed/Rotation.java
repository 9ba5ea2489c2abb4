/*
 * Four quarter-turn rotations around the vertical axis, which can be applied to directions or to
 * indices on a circular scale and composed with each other.
 */
package unnamed;

public enum Rotation implements bgq
{
	NONE,
	CLOCKWISE_90,
	CLOCKWISE_180,
	COUNTERCLOCKWISE_90;
	
	public Rotation combine(Rotation rotation)
	{
		// The result is this rotation followed by the argument, e.g. CLOCKWISE_90 combined with
		// CLOCKWISE_180 gives COUNTERCLOCKWISE_90. An argument of NONE returns this unchanged.
		switch (rotation)
		{
			case CLOCKWISE_180:
				switch (this)
				{
					case NONE:
						return CLOCKWISE_180;
					case CLOCKWISE_90:
						return COUNTERCLOCKWISE_90;
					case CLOCKWISE_180:
						return NONE;
					case COUNTERCLOCKWISE_90:
						return CLOCKWISE_90;
				}
			case COUNTERCLOCKWISE_90:
				switch (this)
				{
					case NONE:
						return COUNTERCLOCKWISE_90;
					case CLOCKWISE_90:
						return NONE;
					case CLOCKWISE_180:
						return CLOCKWISE_90;
					case COUNTERCLOCKWISE_90:
						return CLOCKWISE_180;
				}
			case CLOCKWISE_90:
				switch (this)
				{
					case NONE:
						return CLOCKWISE_90;
					case CLOCKWISE_90:
						return CLOCKWISE_180;
					case CLOCKWISE_180:
						return COUNTERCLOCKWISE_90;
					case COUNTERCLOCKWISE_90:
						return NONE;
				}
			default:
		}
		
		return this;
	}
	
	public Direction rotate(Direction direction)
	{
		// UP and DOWN lie on the rotation axis, so they come back unchanged.
		if (direction.getAxis() == Direction.Axis.Y)
		{
			return direction;
		}
		else
		{
			switch (this)
			{
				case CLOCKWISE_90:
					return direction.getClockWise();
				case CLOCKWISE_180:
					return direction.getOpposite();
				case COUNTERCLOCKWISE_90:
					return direction.getCounterClockWise();
				default:
					return direction;
			}
		}
	}
	
	public int rotateIndex(int index, int max)
	{
		switch (this)
		{
			case CLOCKWISE_90:
				// Shifts by a quarter of max with wraparound: index 3 of 16 becomes 7, or 15 for
				// COUNTERCLOCKWISE_90. max must be nonzero, and integer division rounds the shift
				// down when max isn't a multiple of 4.
				return (index + max / 4) % max;
			case CLOCKWISE_180:
				return (index + max / 2) % max;
			case COUNTERCLOCKWISE_90:
				return (index + max * 3 / 4) % max;
			default:
				return index;
		}
	}
}
