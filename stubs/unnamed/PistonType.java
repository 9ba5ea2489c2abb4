// Stand-in for the game's API (the host, not rebuilt): piston kind.
package unnamed;

public enum PistonType { DEFAULT, STICKY }
