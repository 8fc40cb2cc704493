package unnamed;

/**
 * A source of plate cells that a CharRow can be copied from.
 */
public interface CharRowSource {
}
