// Stand-in for the game's API (the host, not rebuilt): the sounds the mod plays.
package unnamed;

public enum SoundEvents {
    BERRY_BUSH_FULL, BERRY_BUSH_GROW, BERRY_BUSH_PICK,
    BLOCK_PISTON_CONTRACT, BLOCK_PISTON_EXTEND, BLOCK_PRESSURE_PLATE_CLICK_OFF,
    REPEATER_LOCK_OFF, REPEATER_LOCK_ON, REPEATER_POWER_OFF, REPEATER_POWER_ON
}
