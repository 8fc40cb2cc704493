package unnamed;

import android.content.Context;

import carsettings.CarFrame;

/**
 * The context the notification builders start their intents from (the app's). Built with kind 2 it
 * is the car widget's drawing context: create gives the drawing of a car in a frame and colours.
 */
public final class NotificationContext {
    public final Context context;
    public final int kind;

    public NotificationContext(Context context) {
        this(context, 0);
    }

    public NotificationContext(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** The car drawn in the frame, its body running from startColor to endColor. */
    public CanvasDrawer create(CarFrame frame, int startColor, int endColor) {
        return new CarDrawing(frame, startColor, endColor, context.getResources().getDisplayMetrics().density);
    }
}
