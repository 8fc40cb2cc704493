/*
 * Two shapes a caller can pick between: rectangle or oval.
 */
package unnamed;

public enum ShapeKind {
    RECTANGLE,
    OVAL
}
