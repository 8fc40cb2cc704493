package ru.mibevia.numbers.search.toolbar.ui;

import ru.mibevia.numbers.search.photo.model.mask.PlateMaskState;

public interface LicencePlateInput {

    /**
     * Told of every accepted change of the typed plate, typed or set.
     */
    interface LicencePlateChangeListener {
        void onChanged(PlateMaskState mask);
    }
}
