package unnamed;

import android.content.Context;

import ru.mibevia.numbers.R;

/**
 * The reports hint's texts.
 */
public class HintViewFactory {
    public HintViewFactory(Context context) {
    }

    public int titleRes() {
        return R.string.tooltip_vin_report_title;
    }

    public int descriptionRes() {
        return R.string.tooltip_vin_report_description;
    }
}
