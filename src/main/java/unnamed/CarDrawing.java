package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import carsettings.CarFrame;

/**
 * Placeholder for the car widget's drawing, whose layers are not in the tree: a plain car shape (a
 * body and two wheels) filled from the start to the end colour, inside a frame whose line tells the
 * frames apart (A thin, B thick, C dashed, D double).
 */
public final class CarDrawing implements CanvasDrawer {
    public final CarFrame frame;
    public final int startColor;
    public final int endColor;
    public final float density;

    public CarDrawing(CarFrame frame, int startColor, int endColor, float density) {
        this.frame = frame;
        this.startColor = startColor;
        this.endColor = endColor;
        this.density = density;
    }

    @Override
    public void draw(Canvas canvas) {
        // The view's own area: a software-drawn canvas is the whole window's, larger than the view.
        float width = canvas.getClipBounds().width();
        float height = canvas.getClipBounds().height();
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStyle(Paint.Style.STROKE);
        line.setColor(0xFF555566);
        line.setStrokeWidth((frame == CarFrame.B ? 4 : 1.5f) * density);
        if (frame == CarFrame.C) {
            line.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
        }
        float inset = 4 * density;
        RectF border = new RectF(inset, inset, width - inset, height - inset);
        canvas.drawRoundRect(border, 8 * density, 8 * density, line);
        if (frame == CarFrame.D) {
            border.inset(4 * density, 4 * density);
            canvas.drawRoundRect(border, 6 * density, 6 * density, line);
        }

        Paint body = new Paint(Paint.ANTI_ALIAS_FLAG);
        body.setShader(new LinearGradient(0, 0, width, height, startColor, endColor, Shader.TileMode.CLAMP));
        RectF cabin = new RectF(width * 0.3f, height * 0.3f, width * 0.7f, height * 0.55f);
        canvas.drawRoundRect(cabin, 6 * density, 6 * density, body);
        RectF lower = new RectF(width * 0.15f, height * 0.5f, width * 0.85f, height * 0.72f);
        canvas.drawRoundRect(lower, 6 * density, 6 * density, body);
        Paint wheel = new Paint(Paint.ANTI_ALIAS_FLAG);
        wheel.setColor(0xFF333333);
        float radius = height * 0.08f;
        canvas.drawCircle(width * 0.3f, height * 0.72f, radius, wheel);
        canvas.drawCircle(width * 0.7f, height * 0.72f, radius, wheel);
    }
}
