// Stand-in for the game's API (the host, not rebuilt): obfuscated living entity (placer); LivingEntity implements it.
package unnamed;

public interface aev {}
