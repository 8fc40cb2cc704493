/*
 * Mutable float height and width; both constructors leave them zero.
 */
package unnamed;

public final class FloatPoint {
    public float height;
    public float width;

    public FloatPoint() {
    }

    public FloatPoint(int i) {
    }
}
