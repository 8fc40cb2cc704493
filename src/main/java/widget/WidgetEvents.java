package widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The views a Widget builds, handed to each subscriber.
 */
public interface WidgetEvents<T> {

    void subscribe(Function1<T, Unit> listener);
}
