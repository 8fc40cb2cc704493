/*
 * Maps a View, which must be an EditableRegistrationNumberView, to a PlateTextSource that reads
 * the plate text on demand.
 */
package unnamed;

import android.view.View;

import drom.licenseplate.editable.view.EditableRegistrationNumberView;

/**
 * Variant 0 maps the editable plate view to the source of its typed text.
 */
public final class MenuFactory2 implements ViewMapper {
    public final int variant;

    public MenuFactory2(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object map(View view) {
        EditableRegistrationNumberView plateView = (EditableRegistrationNumberView) view;
        // The lambda reads the mask again on each call, so it sees edits made after mapping.
        return (PlateTextSource) () -> {
            CharRow mask = plateView.getRegistrationNumberMask();
            StringBuilder text = new StringBuilder();
            for (char c : mask.cells) {
                // Cells holding char 0 count as empty and are skipped, so the mask {'A', 0, '1'}
                // yields "A1".
                if (c != 0) {
                    text.append(c);
                }
            }
            return text.toString();
        };
    }
}
