/*
 * Draws pieces of one vector icon. Depending on index, invoke either traces a shape into the given
 * Path in fixed design units and maps it through the layout's matrix, or sets an alpha and a
 * linear gradient on the given Paint using the layout's scale factors. Cases 0, 1, 3, 5, 7, 10 and
 * 12 expect a Path; cases 2, 4, 6, 8, 9, 11 and any other index expect a Paint. Passing the wrong
 * type throws ClassCastException. The result is always Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

public final class IconPathDrawer implements ThrowingFunction {
    /**
     * Selects the branch. Values 0 to 12 have their own cases, and any other value falls to
     * default, which treats the argument as a Paint.
     */
    public final int index;
    /**
     * Supplies the matrix used to place the paths and the scaleX and scaleY factors used to size
     * the gradients.
     */
    public final StepsLayout spec;

    public IconPathDrawer(final StepsLayout spec, final int index) {
        this.index = index;
        this.spec = spec;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.index) {
            case 12: {
                final Path path = (Path) o;
                // Coordinates are in the icon's unscaled design units; only the transform at the
                // end maps them to the view's size and position.
                path.moveTo(55.16f, 6.15f);
                path.cubicTo(53.46f, 6.8f, 51.86f, 7.42f, 50.92f, 7.67f);
                path.cubicTo(57.23f, 9.61f, 64.45f, 14.59f, 66.08f, 15.95f);
                path.cubicTo(66.08f, 15.95f, 67.93f, 15.19f, 69.95f, 14.02f);
                path.cubicTo(67.18f, 11.53f, 60.83f, 6.96f, 55.16f, 6.15f);
                // The transform applies to every segment added so far, so all drawing must come
                // before it or later segments would stay unscaled.
                path.transform(this.spec.matrix);
                break;
            }
            case 11: {
                final Paint paint = (Paint) o;
                // An alpha of 38 out of 255 is about 15% opacity.
                paint.setAlpha(38);
                // Gradient endpoints are fractions of the scale factors. With scaleX 200, x0 is
                // 19.9 and x1 is 24.54. With stops 0.65 and 1.0, the first color fills up to 65%
                // of the way and then blends into the second, and CLAMP repeats the edge colors
                // beyond the endpoints.
                paint.setShader((Shader) new LinearGradient(this.spec.scaleX * 0.0995f, this.spec.scaleY * 0.21824999f, this.spec.scaleX * 0.122700006f, this.spec.scaleY * 0.2685f, new int[]{Color.parseColor("#99FFFFFF"), Color.parseColor("#FFFFFFFF")}, new float[]{0.65f, 1.0f}, Shader.TileMode.CLAMP));
                break;
            }
            case 10: {
                final Path path2 = (Path) o;
                path2.moveTo(24.12f, 34.27f);
                path2.cubicTo(23.53f, 33.99f, 22.99f, 33.71f, 22.48f, 33.43f);
                // A straight edge joins the two curved stretches of this outline.
                path2.lineTo(10.37f, 43.3f);
                path2.cubicTo(12.41f, 44.55f, 14.73f, 45.78f, 16.67f, 46.35f);
                path2.cubicTo(16.67f, 46.35f, 34.03f, 38.37f, 35.1f, 36.38f);
                path2.cubicTo(35.1f, 36.38f, 32.76f, 38.29f, 24.12f, 34.27f);
                path2.transform(this.spec.matrix);
                break;
            }
            case 9: {
                final Paint paint2 = (Paint) o;
                paint2.setAlpha(38);
                paint2.setShader((Shader) new LinearGradient(this.spec.scaleX * 0.070250005f, this.spec.scaleY * 0.17050001f, this.spec.scaleX * 0.1173f, this.spec.scaleY * 0.27237502f, new int[]{Color.parseColor("#99FFFFFF"), Color.parseColor("#FFFFFFFF")}, new float[]{0.65f, 1.0f}, Shader.TileMode.CLAMP));
                break;
            }
            case 8: {
                final Paint paint3 = (Paint) o;
                paint3.setAlpha(38);
                // Both endpoints share the same y, so this gradient runs purely horizontally.
                paint3.setShader((Shader) new LinearGradient(this.spec.scaleX * 0.41994998f, this.spec.scaleY * 0.1805625f, this.spec.scaleX * 0.52245f, this.spec.scaleY * 0.1805625f, new int[]{Color.parseColor("#99FFFFFF"), Color.parseColor("#FFFFFFFF")}, new float[]{0.65f, 1.0f}, Shader.TileMode.CLAMP));
                break;
            }
            case 7: {
                final Path path3 = (Path) o;
                path3.moveTo(91.09f, 24.0f);
                path3.cubicTo(89.45f, 24.19f, 85.38f, 24.78f, 84.0f, 25.12f);
                path3.cubicTo(83.84f, 25.16f, 89.52f, 26.24f, 99.86f, 33.78f);
                path3.cubicTo(99.86f, 33.78f, 102.43f, 32.67f, 104.49f, 31.95f);
                path3.cubicTo(101.54f, 29.04f, 92.13f, 24.1f, 91.09f, 24.0f);
                // A moveTo after the last curve only starts a new empty contour and adds no drawn
                // segment.
                path3.moveTo(24.0f, 0.0f);
                path3.transform(this.spec.matrix);
                break;
            }
            case 6: {
                final Paint paint4 = (Paint) o;
                // An alpha of 12 out of 255 is about 5% opacity, fainter than the other overlay
                // paints.
                paint4.setAlpha(12);
                paint4.setShader((Shader) new LinearGradient(this.spec.scaleX * 0.25695f, this.spec.scaleY * 0.324375f, this.spec.scaleX * 0.28085f, this.spec.scaleY * 0.376125f, new int[]{Color.parseColor("#99FFFFFF"), Color.parseColor("#FFFFFFFF")}, new float[]{0.65f, 1.0f}, Shader.TileMode.CLAMP));
                break;
            }
            case 5: {
                final Path path4 = (Path) o;
                path4.moveTo(54.29f, 50.23f);
                path4.lineTo(42.1f, 60.16f);
                path4.cubicTo(44.79f, 61.84f, 47.77f, 62.79f, 49.52f, 63.27f);
                path4.cubicTo(50.95f, 61.61f, 63.06f, 55.82f, 66.72f, 54.09f);
                path4.cubicTo(64.17f, 54.39f, 57.79f, 52.63f, 54.3f, 50.23f);
                // This ends the outline exactly at the starting point, so the last curve's
                // endpoint, which is 0.01 off, is joined back to it.
                path4.lineTo(54.29f, 50.23f);
                path4.transform(this.spec.matrix);
                break;
            }
            case 4: {
                final Paint paint5 = (Paint) o;
                paint5.setAlpha(38);
                paint5.setShader((Shader) new LinearGradient(this.spec.scaleX * 0.22770001f, this.spec.scaleY * 0.2716875f, this.spec.scaleX * 0.27715f, this.spec.scaleY * 0.3788125f, new int[]{Color.parseColor("#99FFFFFF"), Color.parseColor("#FFFFFFFF")}, new float[]{0.65f, 1.0f}, Shader.TileMode.CLAMP));
                break;
            }
            case 3: {
                final Path path5 = (Path) o;
                path5.moveTo(54.21f, 50.17f);
                path5.cubicTo(49.99f, 47.22f, 48.16f, 43.56f, 49.24f, 42.25f);
                path5.lineTo(48.6f, 41.7f);
                path5.cubicTo(48.12f, 42.09f, 47.54f, 42.52f, 46.76f, 43.09f);
                path5.cubicTo(43.87f, 46.49f, 37.77f, 53.52f, 37.77f, 56.04f);
                path5.cubicTo(40.57f, 60.47f, 46.67f, 62.49f, 49.53f, 63.27f);
                path5.cubicTo(50.95f, 61.61f, 63.06f, 55.82f, 66.72f, 54.09f);
                path5.cubicTo(64.15f, 54.39f, 57.69f, 52.6f, 54.21f, 50.17f);
                // As in case 7, this trailing moveTo draws nothing and only opens an empty contour
                // before the transform.
                path5.moveTo(0.0f, 54.21f);
                path5.transform(this.spec.matrix);
                break;
            }
            case 2: {
                final Paint paint6 = (Paint) o;
                // No alpha is set here, so the paint keeps whatever alpha it already had, and this
                // gradient uses its own pair of colors.
                paint6.setShader((Shader) new LinearGradient(this.spec.scaleX * 0.29459998f, this.spec.scaleY * 0.19806251f, this.spec.scaleX * 0.38195f, this.spec.scaleY * 0.406375f, new int[]{Color.parseColor("#CFD2FF"), Color.parseColor("#E6E6F4")}, new float[]{0.65f, 1.0f}, Shader.TileMode.CLAMP));
                break;
            }
            case 1: {
                final Path path6 = (Path) o;
                path6.moveTo(106.02f, 38.37f);
                path6.cubicTo(105.8f, 37.7f, 106.06f, 34.53f, 105.05f, 32.58f);
                path6.cubicTo(103.04f, 29.82f, 92.21f, 24.11f, 91.09f, 24.0f);
                path6.cubicTo(89.45f, 24.19f, 85.38f, 24.78f, 84.0f, 25.12f);
                path6.cubicTo(83.84f, 25.16f, 89.52f, 26.24f, 99.87f, 33.78f);
                path6.cubicTo(98.45f, 33.56f, 96.5f, 33.48f, 94.19f, 33.41f);
                path6.cubicTo(85.98f, 27.88f, 80.07f, 25.74f, 77.9f, 24.99f);
                path6.cubicTo(77.02f, 25.08f, 76.15f, 25.22f, 75.38f, 25.42f);
                path6.cubicTo(65.37f, 27.66f, 58.86f, 32.53f, 57.24f, 33.67f);
                path6.cubicTo(55.37f, 34.98f, 51.78f, 38.56f, 50.22f, 40.2f);
                path6.cubicTo(48.65f, 41.85f, 47.82f, 42.31f, 42.3f, 46.29f);
                path6.cubicTo(38.57f, 48.98f, 36.62f, 51.51f, 36.1f, 52.78f);
                path6.cubicTo(35.27f, 54.88f, 35.1f, 57.82f, 35.14f, 61.52f);
                path6.cubicTo(35.17f, 65.21f, 41.52f, 68.91f, 45.33f, 70.78f);
                path6.cubicTo(49.13f, 72.64f, 54.96f, 73.2f, 57.24f, 72.38f);
                path6.cubicTo(57.52f, 72.28f, 58.42f, 71.81f, 59.78f, 71.07f);
                path6.cubicTo(59.73f, 68.77f, 60.14f, 64.65f, 63.38f, 62.38f);
                path6.cubicTo(67.47f, 59.5f, 68.64f, 63.67f, 68.21f, 66.35f);
                path6.cubicTo(76.01f, 61.93f, 86.23f, 56.04f, 93.0f, 52.12f);
                path6.cubicTo(93.06f, 50.38f, 93.53f, 45.43f, 97.15f, 42.89f);
                path6.cubicTo(101.29f, 39.97f, 102.08f, 44.67f, 101.42f, 47.16f);
                path6.cubicTo(102.23f, 46.59f, 103.31f, 45.75f, 104.16f, 44.79f);
                path6.cubicTo(105.73f, 43.04f, 106.25f, 39.04f, 106.03f, 38.37f);
                path6.lineTo(106.02f, 38.37f);
                // This closes the outer outline of case 1; the two contours that follow, starting
                // at (67.76, 53.6) and (93.67, 39.0), lie inside it.
                path6.close();
                path6.moveTo(67.76f, 53.6f);
                path6.cubicTo(67.05f, 55.13f, 58.43f, 53.12f, 54.21f, 50.17f);
                path6.cubicTo(49.99f, 47.22f, 48.16f, 43.56f, 49.24f, 42.25f);
                path6.cubicTo(50.33f, 40.95f, 56.67f, 34.94f, 57.35f, 34.38f);
                path6.cubicTo(57.35f, 34.38f, 60.71f, 39.3f, 72.99f, 43.78f);
                path6.cubicTo(71.46f, 46.25f, 68.47f, 52.07f, 67.76f, 53.6f);
                // This closes the first inner contour; the second starts at the next moveTo.
                path6.close();
                path6.moveTo(93.67f, 39.0f);
                path6.cubicTo(92.51f, 39.75f, 69.96f, 53.56f, 69.96f, 53.56f);
                path6.cubicTo(69.96f, 53.56f, 72.87f, 45.57f, 77.09f, 42.36f);
                path6.cubicTo(81.31f, 39.15f, 86.09f, 35.64f, 92.62f, 35.68f);
                path6.cubicTo(99.15f, 35.72f, 94.82f, 38.26f, 93.67f, 39.0f);
                path6.moveTo(39.0f, 0.0f);
                path6.transform(this.spec.matrix);
                break;
            }
            // Default sits before case 0 in the text, but switch chooses by value, so index 0
            // still reaches case 0 and the break stops any fall-through.
            default: {
                final Paint paint7 = (Paint) o;
                // An alpha of 76 out of 255 is about 30% opacity, the strongest of the overlays.
                paint7.setAlpha(76);
                // Equal y values make this gradient horizontal as well.
                paint7.setShader((Shader) new LinearGradient(this.spec.scaleX * 0.2546f, this.spec.scaleY * 0.0690625f, this.spec.scaleX * 0.34974998f, this.spec.scaleY * 0.0690625f, new int[]{Color.parseColor("#99FFFFFF"), Color.parseColor("#FFFFFFFF")}, new float[]{0.65f, 1.0f}, Shader.TileMode.CLAMP));
                break;
            }
            case 0: {
                final Path path8 = (Path) o;
                path8.moveTo(24.12f, 34.27f);
                path8.cubicTo(15.48f, 30.24f, 16.73f, 25.74f, 16.73f, 25.74f);
                path8.cubicTo(16.73f, 25.74f, 6.9f, 32.89f, 5.59f, 39.98f);
                path8.cubicTo(7.11f, 41.22f, 12.68f, 45.19f, 16.67f, 46.35f);
                path8.cubicTo(16.67f, 46.35f, 34.03f, 38.37f, 35.1f, 36.38f);
                path8.cubicTo(35.1f, 36.38f, 32.76f, 38.29f, 24.12f, 34.27f);
                path8.transform(this.spec.matrix);
                break;
            }
        }
        // Path and Paint are changed in place, and Unit satisfies the function's return contract.
        return Unit.INSTANCE;
    }
}
