/*
 * Fills in either a Paint or a Path for drawing layered shapes, with the branch chosen by the
 * integer fixed at construction. Types 0, 2, 4, 6 and 8 give the paint a linear-gradient shader
 * whose endpoints are fractions of the shared context's width and height. Types 1, 3, 5 and 7
 * append a fixed outline to the path and then map it through the context's matrix. Every other
 * value does the same through the default branch. Each call changes the argument in place and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

public final class ShapeRenderer2 implements ThrowingFunction {
    /**
     * Supplies the width, height and matrix, and for type 4 the two gradient colors; its fields
     * are read on each call rather than copied at construction.
     */
    public final RenderContext style;
    /**
     * Picks the branch in invoke; any value outside 0 to 8, including negatives, falls to the
     * default path outline.
     */
    public final int type;

    public ShapeRenderer2(RenderContext renderContext, int i) {
        this.type = i;
        this.style = renderContext;
    }

    /**
     * The argument must match the branch: a Paint for types 0, 2, 4, 6 and 8, and a Path
     * otherwise, or the cast throws ClassCastException.
     */
    @Override // unnamed.ThrowingFunction
    public final Object invoke(Object obj) {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        RenderContext style = this.style;
        switch (i) {
            case 0: {
                Paint paint = (Paint) obj;
                // Calling getClass dereferences the argument, so a null Paint or Path fails here
                // with NullPointerException before anything is changed.
                paint.getClass();
                // Alpha 12 out of 255 leaves this layer nearly transparent.
                paint.setAlpha(12);
                float width = style.width;
                float height = style.height;
                // Endpoints scale with the context size. For width 200 and height 160 the gradient
                // runs from about (46.4, 90.4) to (59.1, 112.5). It holds the first color up to
                // 65% of that span, blends to the second by the end, and clamps beyond both ends.
                paint.setShader(new LinearGradient((width * 0.23195f) + 0.0f, (height * 0.5650625f) + 0.0f, (width * 0.29565f) + 0.0f, (height * 0.703f) + 0.0f, new int[]{Color.parseColor("#99FFFFFF"), Color.parseColor("#FFFFFFFF")}, new float[]{0.65f, 1.0f}, Shader.TileMode.CLAMP));
                return unit;
            }
            case 1: {
                Path path = (Path) obj;
                path.getClass();
                // Coordinates are in the shape's own fixed space and become drawing coordinates
                // only through the matrix transform at the end of the branch.
                path.moveTo(104.32f, 67.09f);
                path.cubicTo(124.48f, 55.65f, 149.29f, 56.2f, 168.91f, 68.52f);
                path.lineTo(193.82f, 84.15f);
                path.cubicTo(198.93f, 87.36f, 198.79f, 94.86f, 193.55f, 97.86f);
                path.lineTo(101.69f, 150.62f);
                path.cubicTo(81.96f, 161.95f, 57.66f, 161.76f, 38.11f, 150.13f);
                path.lineTo(15.27f, 136.55f);
                path.cubicTo(8.01f, 132.23f, 8.12f, 121.69f, 15.46f, 117.53f);
                path.lineTo(104.32f, 67.09f);
                // The transform runs after the outline is complete, so every point appended above
                // is mapped at once.
                path.transform(style.matrix);
                return unit;
            }
            case 2: {
                Paint paint = (Paint) obj;
                paint.getClass();
                // Alpha 76 of 255 is roughly 30% opacity.
                paint.setAlpha(76);
                float width = style.width;
                float height = style.height;
                // Stops at 0 and 1 blend across the whole span, unlike the 0.65 stops of the other
                // gradients, which hold the first color for most of it.
                paint.setShader(new LinearGradient((width * 0.524f) + 0.0f, (height * 0.59706247f) + 0.0f, (width * 0.669f) + 0.0f, (height * 0.8220625f) + 0.0f, new int[]{Color.parseColor("#FF466584"), Color.parseColor("#75356588")}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP));
                return unit;
            }
            case 3: {
                Path path = (Path) obj;
                path.getClass();
                // The first of three contours, a curved outline that ends with a short line back
                // near its start and is then closed.
                path.moveTo(192.06f, 54.32f);
                path.cubicTo(191.46f, 52.53f, 192.16f, 44.07f, 189.47f, 38.89f);
                path.cubicTo(184.1f, 31.53f, 155.23f, 16.29f, 152.24f, 16.0f);
                path.cubicTo(147.86f, 16.5f, 137.01f, 18.09f, 133.33f, 18.99f);
                path.cubicTo(132.91f, 19.09f, 148.06f, 21.97f, 175.64f, 42.08f);
                path.cubicTo(171.86f, 41.49f, 166.68f, 41.28f, 160.51f, 41.09f);
                path.cubicTo(138.61f, 26.36f, 122.85f, 20.65f, 117.06f, 18.64f);
                path.cubicTo(114.72f, 18.88f, 112.41f, 19.25f, 110.34f, 19.78f);
                path.cubicTo(83.66f, 25.75f, 66.29f, 38.76f, 61.96f, 41.79f);
                path.cubicTo(56.98f, 45.27f, 47.43f, 54.83f, 43.24f, 59.21f);
                path.cubicTo(39.06f, 63.59f, 36.86f, 64.84f, 22.14f, 75.44f);
                path.cubicTo(12.18f, 82.61f, 6.98f, 89.36f, 5.61f, 92.76f);
                path.cubicTo(3.37f, 98.34f, 2.92f, 106.2f, 3.03f, 116.05f);
                path.cubicTo(3.13f, 125.9f, 20.05f, 135.76f, 30.2f, 140.74f);
                path.cubicTo(40.36f, 145.71f, 55.88f, 147.21f, 61.96f, 145.02f);
                path.cubicTo(62.73f, 144.74f, 65.13f, 143.5f, 68.74f, 141.53f);
                path.cubicTo(68.61f, 135.39f, 69.71f, 124.41f, 78.35f, 118.34f);
                path.cubicTo(89.25f, 110.67f, 92.38f, 121.77f, 91.22f, 128.94f);
                path.cubicTo(112.03f, 117.14f, 139.29f, 101.43f, 157.35f, 90.98f);
                path.cubicTo(157.49f, 86.34f, 158.76f, 73.15f, 168.39f, 66.36f);
                path.cubicTo(179.44f, 58.59f, 181.55f, 71.13f, 179.78f, 77.75f);
                path.cubicTo(181.94f, 76.23f, 184.82f, 73.99f, 187.09f, 71.45f);
                path.cubicTo(191.27f, 66.77f, 192.67f, 56.12f, 192.07f, 54.33f);
                path.lineTo(192.06f, 54.32f);
                path.close();
                // A moveTo after close begins a separate contour rather than continuing the
                // previous outline.
                path.moveTo(90.02f, 94.94f);
                path.cubicTo(88.13f, 99.02f, 65.14f, 93.64f, 53.89f, 85.78f);
                path.cubicTo(42.64f, 77.92f, 37.76f, 68.16f, 40.65f, 64.67f);
                path.cubicTo(43.54f, 61.19f, 60.46f, 45.16f, 62.25f, 43.67f);
                path.cubicTo(62.25f, 43.67f, 71.22f, 56.81f, 103.96f, 68.76f);
                path.cubicTo(99.88f, 75.33f, 91.92f, 90.86f, 90.02f, 94.94f);
                path.close();
                // The third contour is left unclosed; a fill still treats it as closed, but a
                // stroke leaves its final edge open.
                path.moveTo(159.11f, 56.01f);
                path.cubicTo(156.03f, 58.0f, 95.9f, 94.83f, 95.9f, 94.83f);
                path.cubicTo(95.9f, 94.83f, 103.66f, 73.53f, 114.91f, 64.97f);
                path.cubicTo(126.15f, 56.4f, 138.9f, 47.05f, 156.32f, 47.15f);
                path.cubicTo(173.74f, 47.24f, 162.19f, 54.01f, 159.11f, 56.0f);
                path.moveTo(56.01f, 0.0f);
                path.transform(style.matrix);
                return unit;
            }
            case 4: {
                Paint paint = (Paint) obj;
                paint.getClass();
                float width = style.width;
                float height = style.height;
                // Unlike the other paint branches, this one keeps the paint's current alpha and
                // takes both gradient colors from the context's pair, unboxing first and second as
                // Numbers; a non-numeric element throws ClassCastException.
                paint.setShader(new LinearGradient((width * 0.3323f) + 0.0f, (height * 0.22825f) + 0.0f, (width * 0.56520003f) + 0.0f, (height * 0.7836875f) + 0.0f, new int[]{((Number) style.colors.first).intValue(), ((Number) style.colors.second).intValue()}, new float[]{0.65f, 1.0f}, Shader.TileMode.CLAMP));
                return unit;
            }
            case 5: {
                Path path = (Path) obj;
                path.getClass();
                // A single small outline that curves back to its start point instead of calling
                // close.
                path.moveTo(152.24f, 16.0f);
                path.cubicTo(147.86f, 16.5f, 137.0f, 18.09f, 133.32f, 18.99f);
                path.cubicTo(132.9f, 19.09f, 148.05f, 21.97f, 175.63f, 42.08f);
                path.cubicTo(175.63f, 42.08f, 182.47f, 39.13f, 187.97f, 37.2f);
                path.cubicTo(180.1f, 29.43f, 155.01f, 16.28f, 152.24f, 16.0f);
                path.moveTo(16.0f, 0.0f);
                path.transform(style.matrix);
                return unit;
            }
            case 6: {
                Paint paint = (Paint) obj;
                paint.getClass();
                // Alpha 38 of 255 is about 15% opacity, the same as type 8.
                paint.setAlpha(38);
                float width = style.width;
                float height = style.height;
                // Both endpoints share the y value height * 0.1815, so the color changes only
                // horizontally, for example from x 133.3 to 188.0 when the width is 200.
                paint.setShader(new LinearGradient((width * 0.66655f) + 0.0f, (height * 0.1815f) + 0.0f, (width * 0.93985003f) + 0.0f, (height * 0.1815f) + 0.0f, new int[]{Color.parseColor("#99FFFFFF"), Color.parseColor("#FFFFFFFF")}, new float[]{0.65f, 1.0f}, Shader.TileMode.CLAMP));
                return unit;
            }
            case 7: {
                Path path = (Path) obj;
                path.getClass();
                // Starts at the end point of a curve in type 3's second contour, traces the region
                // below it, and curves back to almost the same point.
                path.moveTo(53.89f, 85.78f);
                path.cubicTo(42.64f, 77.92f, 37.76f, 68.16f, 40.65f, 64.67f);
                path.lineTo(38.95f, 63.19f);
                path.cubicTo(37.66f, 64.24f, 36.12f, 65.38f, 34.02f, 66.9f);
                path.cubicTo(26.32f, 75.96f, 10.05f, 94.73f, 10.05f, 101.45f);
                path.cubicTo(17.51f, 113.24f, 33.79f, 118.63f, 41.4f, 120.72f);
                path.cubicTo(45.2f, 116.29f, 77.49f, 100.85f, 87.25f, 96.24f);
                path.cubicTo(80.41f, 97.04f, 63.17f, 92.26f, 53.9f, 85.78f);
                path.moveTo(0.0f, 53.89f);
                path.transform(style.matrix);
                return unit;
            }
            case 8: {
                Paint paint = (Paint) obj;
                paint.getClass();
                paint.setAlpha(38);
                float width = style.width;
                float height = style.height;
                paint.setShader(new LinearGradient((width * 0.15385f) + 0.0f, (height * 0.42443752f) + 0.0f, (width * 0.2858f) + 0.0f, (height * 0.710125f) + 0.0f, new int[]{Color.parseColor("#99FFFFFF"), Color.parseColor("#FFFFFFFF")}, new float[]{0.65f, 1.0f}, Shader.TileMode.CLAMP));
                return unit;
            }
            // Reached for type 9 and any other unmatched value, so an unexpected type still casts
            // its argument to Path.
            default: {
                Path path = (Path) obj;
                path.getClass();
                path.moveTo(54.12f, 85.94f);
                path.lineTo(21.61f, 112.42f);
                path.cubicTo(28.77f, 116.91f, 36.72f, 119.44f, 41.4f, 120.72f);
                path.cubicTo(45.2f, 116.29f, 77.48f, 100.86f, 87.24f, 96.25f);
                path.cubicTo(80.47f, 97.05f, 63.45f, 92.34f, 54.13f, 85.94f);
                // Lands exactly on the start point across a 0.01 gap, but the contour stays
                // unclosed.
                path.lineTo(54.12f, 85.94f);
                path.transform(style.matrix);
                return unit;
            }
        }
    }
}
