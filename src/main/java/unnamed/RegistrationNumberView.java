package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import drom.licenseplate.editable.view.EditableRegistrationNumberView;

/**
 * One editable plate of the plate edit screen: the plate input and, for a plate the user added, a
 * button that removes it.
 */
public final class RegistrationNumberView extends LinearLayout {
    public final EditableRegistrationNumberView input;
    public final ImageView removeButton;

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

    public CharRow getMask() {
        return this.input.getRegistrationNumberMask();
    }
}
