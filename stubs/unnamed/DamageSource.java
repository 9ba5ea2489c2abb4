// Stand-in for the game's API (the host, not rebuilt): the cause of one damage event, by id.
package unnamed;

public class DamageSource {
    public final String msgId;

    public DamageSource(String msgId) { this.msgId = msgId; }
}
