package unnamed;

/**
 * Size, transform matrix and gradient colours that ShapeRenderer2 draws with.
 */
public class RenderContext {
    public float width;
    public float height;
    public android.graphics.Matrix matrix = new android.graphics.Matrix();
    public android.util.Pair colors;
}
