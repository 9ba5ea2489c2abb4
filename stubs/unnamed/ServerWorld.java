// Stand-in for the game's API (the host, not rebuilt): a world name; same as World.
package unnamed;

public class ServerWorld extends World {
}
