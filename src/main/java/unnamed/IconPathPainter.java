/*
 * Builds the outlines and gradient fills for one vector illustration, one piece per
 * IconPathPainter instance, sized by a shared StepsLayout. A caller picks a piece through kind and
 * hands invoke either a Path or a Paint. Path pieces are drawn in a fixed design coordinate space
 * and then mapped through geometry.matrix. Paint pieces place their gradient endpoints as
 * fractions of geometry.width and geometry.height. NotificationIconHelper and ShapePath are
 * separate small holders unrelated to this drawing.
 */
package unnamed;

import kotlin.Unit;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

/**
 * Adds one fixed icon outline to a Path, or sets one gradient on a Paint, depending on kind. The
 * argument is changed in place, and invoke always returns Unit.INSTANCE.
 */
public final class IconPathPainter implements ThrowingFunction {

    /**
     * Shared sizing source: matrix maps design coordinates for path kinds, while width and height
     * scale gradient endpoints for paint kinds.
     */
    public final StepsLayout geometry;
    public final int kind; /* selects which path or paint setup invoke applies */

    public IconPathPainter(final StepsLayout geometry, final int painterType) {
        kind = painterType;
        this.geometry = geometry;
    }

    @Override
    public Object invoke(final Object canvasToForegroundMap) {
        // Kinds 5, 6 and 8 cast the argument to Paint and every other value casts it to Path, so
        // passing the other type throws ClassCastException.
        switch (kind) {
            case 0:
                return paintMaterialShapeOfNormallySquare((Path) canvasToForegroundMap);
            case 1:
                return paintRelativeShapeOfCircle((Path) canvasToForegroundMap);
            case 2:
                return paintRelativeShapeOfNormallySquare((Path) canvasToForegroundMap);
            case 3:
                return paintRelativeShapeOfCircle2((Path) canvasToForegroundMap);
            case 4:
                return paintRelativeShapeOfPeanut((Path) canvasToForegroundMap);
            case 5:
                return paintLinearSolidShapeShader((Paint) canvasToForegroundMap);
            case 6:
                return paintLinearSolidShapeShader2((Paint) canvasToForegroundMap);
            case 7:
                return paintMaterialShapeOfNormallySquare2((Path) canvasToForegroundMap);
            case 8:
                return paintLinearSolidShapeShader3((Paint) canvasToForegroundMap);
            // Any kind not listed here, including 9, negative values and larger values, falls
            // through to this last path.
            default:
                return paintRelativeShapeOfCircle3((Path) canvasToForegroundMap);
        }
    }

    /**
     * Outline: a rounded band built as four alternating curve and line segments that returns to
     * its start point (39.12, 25.16).
     */
    private Unit paintMaterialShapeOfNormallySquare(final Path path) {
        path.moveTo(39.12f, 25.16f);
        path.cubicTo(46.68f, 20.87f, 55.98f, 21.07f, 63.34f, 25.69f);
        path.lineTo(72.68f, 31.56f);
        path.cubicTo(74.6f, 32.76f, 74.54f, 35.57f, 72.58f, 36.7f);
        path.lineTo(38.13f, 56.48f);
        path.cubicTo(30.74f, 60.73f, 21.62f, 60.66f, 14.29f, 56.3f);
        path.lineTo(5.73f, 51.21f);
        path.cubicTo(3.01f, 49.59f, 3.05f, 45.64f, 5.8f, 44.07f);
        path.lineTo(39.12f, 25.16f);
        // Path.transform maps every point already in the path, so contours added before this call
        // are also moved by the matrix.
        path.transform(geometry.matrix);
        return Unit.INSTANCE;
    }

    /**
     * Small outline of two curves and four lines whose last points land back on (62.51, 72.22).
     */
    private Unit paintRelativeShapeOfCircle(final Path path) {
        path.moveTo(62.51f, 72.22f);
        path.cubicTo(62.51f, 72.22f, 60.23f, 72.18f, 58.82f, 71.19f);
        path.cubicTo(58.58f, 69.54f, 62.05f, 62.09f, 62.05f, 62.09f);
        path.lineTo(67.0f, 60.02f);
        path.lineTo(69.88f, 60.53f);
        path.lineTo(68.2f, 66.35f);
        path.lineTo(62.51f, 72.22f);
        path.lineTo(62.51f, 72.22f);
        path.transform(geometry.matrix);
        return Unit.INSTANCE;
    }

    /**
     * Small outline of two curves and five line segments, followed by a final moveTo that starts a
     * new contour at (0, 95.76).
     */
    private Unit paintRelativeShapeOfNormallySquare(final Path path) {
        path.moveTo(95.76f, 53.13f);
        path.cubicTo(95.76f, 53.13f, 93.55f, 53.12f, 92.37f, 52.49f);
        path.cubicTo(92.49f, 49.33f, 94.7f, 43.78f, 94.7f, 43.78f);
        path.lineTo(99.66f, 40.61f);
        path.lineTo(101.9f, 41.03f);
        path.lineTo(102.23f, 45.41f);
        path.lineTo(101.42f, 47.16f);
        path.lineTo(95.77f, 53.13f);
        path.moveTo(0.00f, 95.76f);
        path.transform(geometry.matrix);
        return Unit.INSTANCE;
    }

    /**
     * Four cubic segments that end where the first begins, at (100.39, 49.43), giving a closed
     * loop without a close() call.
     */
    private Unit paintRelativeShapeOfCircle2(final Path path) {
        path.moveTo(100.39f, 49.43f);
        path.cubicTo(101.77f, 46.67f, 101.54f, 43.76f, 99.88f, 42.93f);
        path.cubicTo(98.22f, 42.10f, 95.75f, 43.66f, 94.37f, 46.42f);
        path.cubicTo(92.99f, 49.18f, 93.22f, 52.09f, 94.89f, 52.92f);
        path.cubicTo(96.55f, 53.75f, 99.02f, 52.19f, 100.39f, 49.43f);
        path.transform(geometry.matrix);
        return Unit.INSTANCE;
    }

    /**
     * Three contours: the outer shape and a smaller inner shape are closed with close(), and the
     * third, beginning at (60.81, 21.82), is left open.
     */
    private Unit paintRelativeShapeOfPeanut(final Path path) {
        path.moveTo(72.19f, 21.96f);
        path.cubicTo(72.02f, 21.76f, 71.52f, 21.38f, 71.52f, 21.38f);
        path.cubicTo(71.52f, 21.38f, 71.79f, 18.03f, 71.35f, 15.53f);
        path.cubicTo(71.03f, 14.59f, 62.51f, 7.19f, 55.16f, 6.14f);
        path.cubicTo(53.45f, 6.80f, 51.86f, 7.41f, 50.92f, 7.67f);
        path.cubicTo(49.97f, 7.92f, 46.13f, 7.74f, 43.02f, 8.25f);
        path.cubicTo(39.90f, 8.75f, 28.05f, 14.12f, 24.79f, 16.91f);
        path.cubicTo(21.53f, 19.70f, 16.35f, 24.73f, 16.35f, 24.73f);
        path.cubicTo(14.94f, 25.96f, 5.84f, 31.40f, 4.28f, 34.73f);
        path.cubicTo(2.73f, 38.07f, 2.27f, 42.70f, 2.91f, 45.21f);
        path.cubicTo(3.38f, 47.05f, 7.88f, 50.16f, 16.22f, 54.17f);
        path.cubicTo(18.10f, 55.08f, 24.69f, 55.35f, 26.93f, 53.61f);
        path.cubicTo(26.93f, 53.61f, 26.62f, 45.89f, 32.22f, 44.21f);
        path.cubicTo(34.07f, 43.66f, 35.50f, 45.37f, 34.94f, 48.91f);
        path.cubicTo(36.63f, 47.97f, 50.47f, 40.04f, 59.20f, 35.03f);
        path.cubicTo(59.10f, 34.08f, 58.82f, 29.43f, 62.42f, 26.73f);
        path.cubicTo(66.44f, 23.70f, 67.69f, 27.94f, 67.38f, 29.84f);
        path.cubicTo(67.36f, 30.00f, 67.34f, 30.14f, 67.31f, 30.27f);
        path.cubicTo(68.86f, 29.16f, 71.78f, 26.92f, 72.04f, 25.46f);
        path.cubicTo(72.40f, 23.47f, 72.35f, 22.16f, 72.18f, 21.97f);
        path.lineTo(72.19f, 21.96f);
        path.close();
        path.moveTo(24.12f, 34.27f);
        path.cubicTo(15.48f, 30.24f, 16.73f, 25.74f, 16.73f, 25.74f);
        path.cubicTo(16.73f, 25.74f, 21.68f, 20.73f, 24.77f, 17.91f);
        path.cubicTo(27.76f, 21.22f, 38.69f, 26.44f, 40.48f, 27.09f);
        path.cubicTo(38.74f, 29.48f, 35.10f, 36.38f, 35.10f, 36.38f);
        path.cubicTo(35.10f, 36.38f, 32.76f, 38.29f, 24.12f, 34.27f);
        path.close();
        path.moveTo(60.81f, 21.82f);
        path.lineTo(37.69f, 35.98f);
        path.cubicTo(37.69f, 35.98f, 39.56f, 29.65f, 43.96f, 25.73f);
        path.cubicTo(48.36f, 21.82f, 55.21f, 18.23f, 61.30f, 19.59f);
        path.cubicTo(61.25f, 20.18f, 60.81f, 21.82f, 60.81f, 21.82f);
        path.moveTo(21.82f, 0.00f);
        path.transform(geometry.matrix);
        return Unit.INSTANCE;
    }

    /**
     * Endpoints scale with the layout: with width 1000 and height 800 the gradient runs from (130,
     * 69.2) to (218.2, 234.5). Stops at 0.65 and 1 hold the first color for the first 65% of the
     * line before it blends into the second, and CLAMP extends the end colors beyond the line.
     */
    private Unit paintLinearSolidShapeShader(final Paint paint) {
        paint.setShader(new LinearGradient(
                geometry.width * 0.13f, geometry.height * 0.086500004f,
                geometry.width * 0.21820000f, geometry.height * 0.29312500f,
                new int[]{ Color.parseColor("#CFD2FF"), Color.parseColor("#E6E6F4") },
                new float[]{ 0.65f, 1f },
                Shader.TileMode.CLAMP
        ));
        return Unit.INSTANCE;
    }

    private Unit paintLinearSolidShapeShader2(final Paint paint) {
        // Alpha 76 out of 255 makes the shaded fill about 30% opaque, while kind 5 leaves the
        // paint's existing alpha as it was.
        paint.setAlpha(76);
        paint.setShader(new LinearGradient(
                geometry.width * 0.19650000f, geometry.height * 0.22387500f,
                geometry.width * 0.25090000f, geometry.height * 0.30825000f,
                new int[]{ Color.parseColor("#FF466584"), Color.parseColor("#75356588") },
                new float[]{ 0, 1f },
                Shader.TileMode.CLAMP
        ));
        return Unit.INSTANCE;
    }

    /**
     * Same outline as kind 0 shifted by (34, 18), for example (39.12, 25.16) becomes (73.12,
     * 43.16), before the matrix is applied.
     */
    private Unit paintMaterialShapeOfNormallySquare2(final Path path) {
        path.moveTo(73.12f, 43.16f);
        path.cubicTo(80.68f, 38.87f, 89.98f, 39.07f, 97.34f, 43.69f);
        path.lineTo(106.68f, 49.56f);
        path.cubicTo(108.6f, 50.76f, 108.54f, 53.57f, 106.58f, 54.70f);
        path.lineTo(72.13f, 74.48f);
        path.cubicTo(64.74f, 78.73f, 55.62f, 78.66f, 48.29f, 74.30f);
        path.lineTo(39.73f, 69.21f);
        path.cubicTo(37.01f, 67.59f, 37.05f, 63.64f, 39.80f, 62.07f);
        path.lineTo(73.12f, 43.16f);
        path.transform(geometry.matrix);
        return Unit.INSTANCE;
    }

    /**
     * Same colors, stops and alpha as kind 6, with both endpoints moved by 0.17 of the width and
     * 0.1125 of the height.
     */
    private Unit paintLinearSolidShapeShader3(final Paint paint) {
        paint.setAlpha(76);
        paint.setShader(new LinearGradient(
                geometry.width * 0.36650002f, geometry.height * 0.33637500f,
                geometry.width * 0.42090000f, geometry.height * 0.42075000f,
                new int[]{ Color.parseColor("#FF466584"), Color.parseColor("#75356588") },
                new float[]{ 0f, 1f },
                Shader.TileMode.CLAMP
        ));
        return Unit.INSTANCE; }

    /**
     * Outline of one line, two curves and further lines that returns to (67.32, 30.27).
     */
    private Unit paintRelativeShapeOfCircle3(final Path path) {
        path.moveTo(67.32f, 30.27f);
        path.lineTo(61.99f, 35.78f);
        path.cubicTo(61.99f, 35.78f, 61.04f, 35.86f, 59.21f, 35.03f);
        path.cubicTo(57.38f, 34.20f, 59.88f, 26.16f, 59.88f, 26.16f);
        path.lineTo(65.88f, 23.42f);
        path.lineTo(67.97f, 24.77f);
        path.lineTo(68.82f, 27.09f);
        path.lineTo(67.32f, 30.27f);
        path.lineTo(67.32f, 30.27f);
        path.transform(geometry.matrix);
        return Unit.INSTANCE; }
}
