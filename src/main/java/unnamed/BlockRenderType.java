/*
 * Lists the three render types a block can report.
 */
package unnamed;

public enum BlockRenderType {
    INVISIBLE,
    ENTITYBLOCK_ANIMATED,
    MODEL;

}
