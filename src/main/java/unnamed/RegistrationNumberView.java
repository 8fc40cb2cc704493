package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.util.Consumer;

import drom.licenseplate.editable.view.EditableRegistrationNumberView;

import java.util.ArrayList;

import ru.mibevia.numbers.data.core.PlateData;

/**
 * One editable plate of the plate edit screen: the plate input and, for a plate the user added, a
 * button that removes it. Over the search screen's plate input it tells its listeners of each
 * typed plate.
 */
public final class RegistrationNumberView extends LinearLayout {
    public final EditableRegistrationNumberView input;
    public final ImageView removeButton;
    public final ArrayList<Consumer<PlateData>> listeners = new ArrayList<>();

    public RegistrationNumberView(Context context, CharRow mask, boolean removable) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        this.input = new EditableRegistrationNumberView(context);
        this.input.setRegistrationNumberMask(mask);
        addView(this.input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        this.removeButton = new ImageView(context);
        this.removeButton.setImageResource(2131165425);
        this.removeButton.setVisibility(removable ? VISIBLE : GONE);
        addView(this.removeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    // The search screen's plate input stays in its own layout; this wraps it.
    public RegistrationNumberView(EditableRegistrationNumberView input) {
        super(input.getContext());
        this.input = input;
        this.removeButton = null;
        input.setMaskChangedListener(mask -> {
            PlateData plate = getPlate();
            for (Consumer<PlateData> listener : new ArrayList<>(listeners)) {
                listener.accept(plate);
            }
        });
    }

    public CharRow getMask() {
        return this.input.getRegistrationNumberMask();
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
            if (c != 0) {
                text.append(c);
            }
        }
        return text.toString();
    }

    public void clear() {
        input.setRegistrationNumberMask(new CharRow());
    }
}
