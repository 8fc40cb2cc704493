/*
 * Gives HintViewFactory the add-photo hint's title and description string resources; both methods
 * return fixed resources, the same for every variant passed in.
 */
package unnamed;

import android.content.Context;

import ru.mibevia.numbers.R;

/**
 * The add-photo hint's texts for its experiment variant.
 */
public final class VariantHintView extends HintViewFactory {
    public final SearchSource variant;

    public VariantHintView(Context context, SearchSource variant) {
        // The context goes to HintViewFactory.
        super(context);
        this.variant = variant;
    }

    @Override
    public int titleRes() {
        return R.string.tooltip_add_photo_title;
    }

    @Override
    public int descriptionRes() {
        return R.string.tooltip_add_photo_description;
    }
}
