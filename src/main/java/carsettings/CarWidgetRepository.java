package carsettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The car widget's saved look: its two colours, its frame and its state, and the listeners told of
 * a change.
 */
public interface CarWidgetRepository {
    int primaryColor();

    int secondaryColor();

    CarFrame frame();

    CarState state();

    void addChangeListener(Function0<Unit> listener);

    void removeChangeListener(Function0<Unit> listener);
}
