// Stand-in for the game's API (the host, not rebuilt): the cause of one damage event.
package unnamed;

public class DamageSource {
    public DamageSource(String msgId) { }
}
