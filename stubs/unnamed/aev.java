// Stand-in for the game's API (the host, not rebuilt): obfuscated living entity (placer).
package unnamed;

public class aev extends LivingEntity {}
