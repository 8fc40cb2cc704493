package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

public final class PaintPathHolder {
    public final Paint paint;
    public final Path path;
    public final Callback leftFactory;
    public final Callback rightFactory;

    public PaintPathHolder(Callback leftFactory, Callback rightFactory) {
        this.leftFactory = leftFactory;
        this.rightFactory = rightFactory;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so drawn path edges are smoothed.
        Paint paint = new Paint(1);
        this.paint = paint;
        this.path = new Path();
    }
}
