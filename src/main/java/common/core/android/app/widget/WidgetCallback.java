package common.core.android.app.widget;

/**
 * Told once the requested widget is ready.
 */
public interface WidgetCallback<T> {
    void onWidgetReady(T widget);
}
