// Stand-in for the game's API (the host, not rebuilt): a world name; same as World. Tests and the example make this one.
package unnamed;

public class ServerWorld extends Level {
}
