package unnamed;

import android.view.View;

/**
 * Builds the search screen's presenter: the activity's plate keyboard types into the input, each
 * plate typed in the input becomes the model's plate, and the header's clear button empties the input.
 */
public final class ScreenPresenters {

    public static ScreenPresenter create(ViewFinder finder, InputController header, SearchPresenter searchPresenter,
            SearchScreenModel model, AnalyticsSender analytics, InputController input) {
        RegistrationNumberView plateInput = (RegistrationNumberView) input.input;
        KeyboardInput keyboard = ((InputMethodHelper) input.helper).keyboard;
        keyboard.setOnSymbolPressedListener(new KeyboardListener(plateInput));
        keyboard.setOnBackspacePressedListener(new KeyboardListener(plateInput));
        plateInput.listeners.add(plate -> model.inputModel.plateValue.setValue(plate));
        ((View) header.helper).setOnClickListener(view -> plateInput.clear());
        return new ScreenPresenter(finder, searchPresenter);
    }
}
