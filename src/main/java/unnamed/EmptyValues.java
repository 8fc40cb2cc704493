/*
 * Holds one shared StringQuad constant built from four empty strings.
 */
package unnamed;

public abstract class EmptyValues {
    public static final StringQuad EMPTY = StringQuad.of("", "", "", "");
}
