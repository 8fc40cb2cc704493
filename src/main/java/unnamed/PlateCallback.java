/*
 * Receives a plate picker's outcome: a selected plate with its view, a cancel, or a dismissal.
 */
package unnamed;

import ru.mibevia.numbers.data.core.PlateData;

public interface PlateCallback {

    void onPlateSelected(PlateView view, PlateData plateData);

    void onCancel();

    void onDismiss();
}
