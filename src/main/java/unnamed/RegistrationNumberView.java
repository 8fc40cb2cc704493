/*
 * Bridges the editable plate view and PlateData. getPlate reads the view's mask segments A to D
 * into a plate, setPlate writes a plate's four parts back as a new mask, and clear sets an empty
 * row. Each mask change the view reports is turned into a plate and handed to every registered
 * listener.
 */
package unnamed;

import androidx.core.util.Consumer;

import drom.licenseplate.editable.view.EditableRegistrationNumberView;

import java.util.ArrayList;

import ru.mibevia.numbers.data.core.PlateData;

/**
 * Wraps the editable plate view: its mask as a plate, and listeners told of each typed plate.
 */
public final class RegistrationNumberView {
    public final EditableRegistrationNumberView view;
    public final ArrayList<Consumer<PlateData>> listeners = new ArrayList<>();

    public RegistrationNumberView(EditableRegistrationNumberView view) {
        this.view = view;
        view.setMaskChangedListener(mask -> {
            PlateData plate = getPlate();
            // Looping over a copy lets a listener add or remove listeners during the callback
            // without a ConcurrentModificationException.
            for (Consumer<PlateData> listener : new ArrayList<>(listeners)) {
                listener.accept(plate);
            }
        });
    }

    public CharRow getMask() {
        return view.getRegistrationNumberMask();
    }

    public PlateData getPlate() {
        CharRow mask = getMask();
        return new PlateData(text(mask.sliceOf(Segments.SEGMENT_A)), text(mask.sliceOf(Segments.SEGMENT_B)),
                text(mask.sliceOf(Segments.SEGMENT_C)), text(mask.sliceOf(Segments.SEGMENT_D)));
    }

    // Empty cells are left out.
    private static String text(char[] cells) {
        StringBuilder text = new StringBuilder();
        for (char c : cells) {
            // A zero char marks an empty cell, so cells {'A', 0, 'B'} give "AB".
            if (c != 0) {
                text.append(c);
            }
        }
        return text.toString();
    }

    public void setPlate(PlateData plateData) {
        view.setRegistrationNumberMask(new CharRow(plateData.firstLetters().toCharArray(), plateData.number().toCharArray(),
                plateData.secondLetters().toCharArray(), plateData.region().toCharArray()));
    }

    public void clear() {
        view.setRegistrationNumberMask(new CharRow());
    }
}
