// Stand-in for the game's API (the host, not rebuilt): the kind of movement a pathfindability query is about.
package unnamed;

public enum PathComputationType
{
    LAND,
    WATER,
    AIR;
}
