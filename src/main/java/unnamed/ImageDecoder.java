package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import drom.inject.android.ArchyInjectDialogFragment;

import ru.mibevia.numbers.R;

/**
 * The message dialog's scope (WrongCarInfoReportResultDialogFragment): target is the dialog
 * fragment, source the built view. The other roles of this class are in
 * src/outside/java/unnamed/ImageDecoder.java.
 */
public final class ImageDecoder implements ViewProvider {
    public Object target;
    public Object source;
    public Object delegate;
    public Object label;
    public Object button;
    public Object entries;

    /** The detail screen's "more plates" button: its label, the button and its click listeners. */
    public ImageDecoder() {
    }

    public void applyFadeProgress(float progress) {
        View view = (View) this.button;
        // The view is hidden and not clickable at every value except exactly 1.0.
        if (progress != 1.0f) {
            view.setVisibility(4);
            view.setClickable(false);
        } else {
            view.setVisibility(0);
            view.setClickable(true);
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The cast truncates. If 42 dp is 126 px, progress 0.5 gives 63 px.
        layoutParams.height = (int) (DimensionUtils.dpToPx(view.getResources(), 42.0f) * progress);
        view.setLayoutParams(layoutParams);
    }

    public ImageDecoder(Object target) {
        this.target = target;
    }

    /** The message dialog has no controller to build. */
    @Override
    public AppStartup getHost() {
        return null;
    }

    /**
     * Shows the "dialog_message" argument with one positive button that closes the dialog. The
     * view is built once and cached in source.
     */
    @Override
    public View getView() {
        ArchyInjectDialogFragment fragment = (ArchyInjectDialogFragment) this.target;
        View view = (View) this.source;
        if (view != null) {
            return view;
        }
        Bundle arguments = fragment.getArguments();
        String string = arguments != null ? arguments.getString("dialog_message") : null;
        // The message is empty when there are no arguments or no message entry.
        if (string == null) {
            string = "";
        }
        View created = fragment.getLayoutInflater().inflate(R.layout.dialog_message, null, false);
        ((TextView) created.findViewById(R.id.message)).setText(string);
        Button button = created.findViewById(R.id.button1);
        button.setText(2131821290);
        button.setOnClickListener(v -> fragment.dismiss());
        this.source = created;
        return created;
    }

    @Override
    public LifecycleDialog getSink() {
        ArchyInjectDialogFragment fragment = (ArchyInjectDialogFragment) this.target;
        return new LifecycleDialog(fragment.requireContext(), fragment.getTheme());
    }
}
