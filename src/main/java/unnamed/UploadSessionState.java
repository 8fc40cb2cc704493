package unnamed;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

/**
 * The camera screen's flash toggle over its button. A tap hands the wanted state (the opposite of
 * the shown one) to callback, which decides whether to turn the flash on; setChecked shows a state.
 */
public final class UploadSessionState {
    public final ImageView view;
    public Function1 callback;

    public UploadSessionState(ImageView view) {
        this.view = view;
        view.setOnClickListener(v -> {
            if (callback != null) {
                callback.invoke(!view.isActivated());
            }
        });
    }

    public final void setChecked(boolean checked) {
        view.setActivated(checked);
    }

    /** Shown only while the camera has a flash to drive. */
    public final void setAvailable(boolean available) {
        view.setVisibility(available ? View.VISIBLE : View.GONE);
    }
}
