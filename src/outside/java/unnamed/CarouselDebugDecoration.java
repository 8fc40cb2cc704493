/*
 * Item decoration that draws one line per entry in carouselItems, along the carousel's main axis,
 * with an ARGB color blended between -65281 and -16776961. The orientation check and the line ends
 * come from the CarouselLayoutManager's q object, and the stroke width comes from a dimension
 * resource.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends bk2 {

    public final Paint paint = new Paint();
    /**
     * Wrapped in an unmodifiable view, so the list cannot be changed through this field.
     */
    public final List carouselItems = Collections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration() {
        paint.setStrokeWidth(5f);
        paint.setColor(-65281);
    }

    @Override
    public void c(Canvas canvas, RecyclerView rv, qk2 state) {

        // getDimension returns pixels; this width replaces the 5f set in the constructor on every
        // draw.
        float newWidth = rv.getResources().getDimension(2131099916);
        paint.setStrokeWidth(newWidth);

        List items = this.carouselItems;

        for (zf1 entity : (List<zf1>) items) {

            ThreadLocal tempArray = ww.a;

            // blend magenta (-65281) towards blue (-16776961) by progress
            float progress = 0f;
            // With progress at 0, inverse is 1, so each channel is exactly the start color's
            // channel and the blend gives -65281 itself.
            float inverse = 1f - progress;

            int fromAlpha = Color.alpha(-65281);
            int toAlpha = Color.alpha(-16776961);
            float argbAlpha = toAlpha * progress + fromAlpha * inverse;

            int fromRed = Color.red(-65281);
            int toRed = Color.red(-16776961);
            float argbRed = toRed * progress + fromRed * inverse;

            int fromGreen = Color.green(-65281);
            int toGreen = Color.green(-16776961);
            float argbGreen = toGreen * progress + fromGreen * inverse;

            int fromBlue = Color.blue(-65281);
            int toBlue = Color.blue(-16776961);
            float argbBlue = toBlue * progress + fromBlue * inverse;

            // The casts to int drop the fractions of the blended channels.
            int argbResult = Color.argb((int) argbAlpha, (int) argbRed, (int) argbGreen, (int) argbBlue);
            paint.setColor(argbResult);

            RecyclerView.LayoutManager lm = rv.getLayoutManager();

            // If G0() is true the line runs vertically at x = 0 from q.f() to q.b(); otherwise
            // horizontally at y = 0 from q.c() to q.d().
            if (((CarouselLayoutManager) lm).G0()) {

                // Each cast throws ClassCastException when the RecyclerView has a different layout
                // manager.
                float a = ((CarouselLayoutManager) rv.getLayoutManager()).q.f();
                float b = ((CarouselLayoutManager) rv.getLayoutManager()).q.b();
                canvas.drawLine(0f, a, 0f, b, paint);

            } else {

                float a = ((CarouselLayoutManager) rv.getLayoutManager()).q.c();
                float b = ((CarouselLayoutManager) rv.getLayoutManager()).q.d();
                canvas.drawLine(a, 0f, b, 0f, paint);
            }
        }
    }
}
