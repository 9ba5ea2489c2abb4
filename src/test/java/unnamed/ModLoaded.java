package unnamed;

/** Loads the mod once per test run, as the game does at start. */
final class ModLoaded {
	private static boolean loaded;

	static synchronized void ensure() {
		if (!loaded) {
			UnnamedMod.init();
			loaded = true;
		}
	}

	private ModLoaded() {}
}
