/*
 * Supplies drawing callbacks that either build a fixed outline into a Path or set a linear
 * gradient on a Paint, with the variant fixed by the integer given at construction. Path variants
 * add contours in a fixed design coordinate space and then map them through the shared
 * RenderContext matrix. Gradient variants place their endpoints as fractions of the context width
 * and height, so one instance follows the current size. Each call changes its argument in place
 * and returns Unit, which lets it serve as a Kotlin single-argument function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

public final class ShapeRenderer implements Function1 {
    /**
     * Selects the variant in invoke: 0, 2 and 4 expect a Path, 1 and 3 expect a Paint, and any
     * other value falls through to the default Paint variant.
     */
    public final int kind;
    /**
     * Shared context read on every call for the matrix, the size and the gradient colors, so later
     * changes to it affect later calls.
     */
    public final RenderContext config;

    public ShapeRenderer(RenderContext config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                Path path = (Path) object;
                // Throws NullPointerException for a null argument before any drawing command is
                // issued.
                path.getClass();
                // One contour that returns to its start with a lineTo rather than close(); the
                // coordinates only become output units after the transform below.
                path.moveTo(109.04f, 71.5f);
                path.cubicTo(129.19f, 60.06f, 154.0f, 60.61f, 173.63f, 72.93f);
                path.lineTo(193.96f, 85.68f);
                path.cubicTo(199.07f, 88.89f, 198.92f, 96.39f, 193.69f, 99.4f);
                path.lineTo(110.93f, 146.92f);
                path.cubicTo(91.21f, 158.25f, 66.9f, 158.07f, 47.35f, 146.43f);
                path.lineTo(29.27f, 135.68f);
                path.cubicTo(22.02f, 131.37f, 22.13f, 120.83f, 29.47f, 116.66f);
                path.lineTo(109.04f, 71.5f);
                Matrix matrix = this.config.matrix;
                // The transform applies to every contour in the path, so any contours the caller
                // added before this call are mapped as well.
                path.transform(matrix);
                return Unit.INSTANCE;
            }
            case 1: {
                Paint paint = (Paint) object;
                paint.getClass();
                // 76 of 255 is roughly 30 percent; the paint's alpha scales whatever the gradient
                // shader draws.
                paint.setAlpha(76);
                float width = this.config.width;
                float height = this.config.height;
                int[] colors = new int[]{Color.parseColor("#FF466584"), Color.parseColor("#75356588")};
                float[] stops = new float[]{0.0f, 1.0f};
                Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                // For a 200 by 160 area the gradient runs from (111.69, 96.77) to (138.74,
                // 130.35), and CLAMP extends the end colors beyond that segment.
                paint.setShader(new LinearGradient(0.55845f * width, 0.6048125f * height, 0.6937f * width, height * 0.81468755f, colors, stops, tileMode));
                return Unit.INSTANCE;
            }
            case 2: {
                Path path = (Path) object;
                path.getClass();
                // Builds three contours: the first two end with close(), and the third ends near
                // its own start and is followed by a moveTo before the transform.
                path.moveTo(182.12f, 48.26f);
                path.cubicTo(175.75f, 42.43f, 163.63f, 32.6f, 157.73f, 28.03f);
                path.cubicTo(151.82f, 23.46f, 140.33f, 17.88f, 134.43f, 16.38f);
                path.cubicTo(128.53f, 14.89f, 123.81f, 15.28f, 118.38f, 17.17f);
                path.cubicTo(112.95f, 19.06f, 92.09f, 26.38f, 66.75f, 42.83f);
                path.cubicTo(61.87f, 45.82f, 41.89f, 66.94f, 37.72f, 71.61f);
                path.cubicTo(34.34f, 75.33f, 24.49f, 84.46f, 19.77f, 91.7f);
                path.cubicTo(17.18f, 95.71f, 15.61f, 103.43f, 14.5f, 111.69f);
                path.cubicTo(14.34f, 114.44f, 14.82f, 115.46f, 16.08f, 116.96f);
                path.cubicTo(17.34f, 118.46f, 25.28f, 126.48f, 34.57f, 132.15f);
                path.cubicTo(43.86f, 137.82f, 58.1f, 142.62f, 66.2f, 143.56f);
                path.cubicTo(70.69f, 144.11f, 75.64f, 143.56f, 79.66f, 140.34f);
                path.cubicTo(79.5f, 136.64f, 78.87f, 129.32f, 85.09f, 122.39f);
                path.cubicTo(91.31f, 115.47f, 97.76f, 114.86f, 100.27f, 118.77f);
                path.cubicTo(101.91f, 121.33f, 101.53f, 127.74f, 101.53f, 127.74f);
                path.lineTo(157.25f, 95.4f);
                path.cubicTo(157.25f, 95.4f, 156.54f, 78.56f, 168.19f, 72.65f);
                path.cubicTo(179.84f, 66.75f, 179.91f, 79.66f, 179.99f, 81.54f);
                path.cubicTo(182.04f, 80.05f, 184.4f, 78.24f, 184.88f, 73.99f);
                path.cubicTo(185.35f, 69.74f, 188.5f, 54.08f, 182.12f, 48.26f);
                path.close();
                path.moveTo(87.37f, 99.28f);
                path.cubicTo(81.4f, 100.33f, 69.01f, 98.65f, 54.32f, 90.58f);
                path.cubicTo(39.63f, 82.5f, 39.84f, 72.0f, 39.84f, 72.0f);
                path.cubicTo(39.84f, 72.0f, 58.94f, 51.96f, 66.7f, 44.51f);
                path.cubicTo(73.1f, 57.73f, 103.22f, 68.96f, 111.82f, 70.32f);
                path.cubicTo(100.6f, 82.6f, 91.26f, 97.6f, 87.37f, 99.28f);
                path.close();
                path.moveTo(153.06f, 66.97f);
                path.cubicTo(144.88f, 73.79f, 137.84f, 78.19f, 130.6f, 82.6f);
                path.cubicTo(123.36f, 87.0f, 105.0f, 97.6f, 102.16f, 98.44f);
                path.cubicTo(99.33f, 99.28f, 98.8f, 97.71f, 101.12f, 93.72f);
                path.cubicTo(103.42f, 89.73f, 108.15f, 77.56f, 133.86f, 61.51f);
                path.cubicTo(144.77f, 54.7f, 159.46f, 48.81f, 161.03f, 48.92f);
                path.cubicTo(162.61f, 49.02f, 161.25f, 60.14f, 153.06f, 66.96f);
                path.moveTo(66.97f, 0.0f);
                Matrix matrix = this.config.matrix;
                path.transform(matrix);
                return Unit.INSTANCE;
            }
            case 3: {
                Paint paint = (Paint) object;
                paint.getClass();
                float x1 = 0.36009997f * this.config.width;
                float y1 = 0.22318749f * this.config.height;
                float x2 = this.config.width * 0.6006f;
                float y2 = 0.7504375f * this.config.height;
                int[] colors = new int[2];
                // Both gradient colors come from the context pair, unboxed from Number, so they
                // can change between calls without a new renderer.
                android.util.Pair pair = this.config.colors;
                colors[0] = ((Number) pair.first).intValue();
                colors[1] = ((Number) pair.second).intValue();
                // With stops at 0.65 and 1.0, the first color covers the first 65 percent of the
                // gradient line unchanged, and blending happens only over the last 35 percent.
                float[] stops = new float[]{0.65f, 1.0f};
                Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                paint.setShader(new LinearGradient(x1, y1, x2, y2, colors, stops, tileMode));
                return Unit.INSTANCE;
            }
            case 4: {
                Path path = (Path) object;
                path.getClass();

                // A single contour with one straight edge and three curves that ends back at its
                // start point.
                path.moveTo(56.5f, 116.5f);
                path.lineTo(88.0f, 99.0f);
                path.cubicTo(69.0f, 96.5f, 41.5f, 86.5f, 40.0f, 72.0f);
                path.cubicTo(40.0f, 72.0f, 30.0f, 95.0f, 27.5f, 99.5f);
                path.cubicTo(31.5f, 107.0f, 48.0f, 115.5f, 56.5f, 116.5f);

                Matrix matrix = this.config.matrix;
                path.transform(matrix);
                return Unit.INSTANCE;
            }
            default: {
                Paint paint = (Paint) object;
                paint.getClass();

                paint.setAlpha(30);

                float x1 = 0.21139999f * this.config.width;
                float y1 = 0.4879375f * this.config.height;
                float x2 = 0.3079f * this.config.width;
                float y2 = this.config.height * 0.68375003f;

                // Uses the same 0.65 stop layout as variant 3, but with fixed colors instead of
                // the context pair.
                paint.setShader(new LinearGradient(
                        x1, y1, x2, y2,
                        new int[]{Color.parseColor("#99FFFFFF"), Color.parseColor("#FFFFFFFF")},
                        new float[]{0.65f, 1.0f},
                        Shader.TileMode.CLAMP
                ));

                return Unit.INSTANCE;
            }
        }
    }
}
