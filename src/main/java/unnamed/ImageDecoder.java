package unnamed;

import ru.mibevia.numbers.profile.personalization.color.picker.ui.colors.ColorVariantView;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashSet;

import drom.inject.android.ArchyInjectDialogFragment;

import ru.mibevia.numbers.R;

/**
 * The message dialog's scope (WrongCarInfoReportResultDialogFragment): target is the dialog
 * fragment, source the built view. The other roles of this class are in
 * src/outside/java/unnamed/ImageDecoder.java. The plate edit screen's dialog presenters are
 * built by the second constructor.
 */
public final class ImageDecoder implements ViewProvider {
    public Object target;
    public Object source;
    public Object delegate;
    public Object clickListeners;

    /**
     * The detail screen's "more plates" button: target its label, source the button,
     * clickListeners the listeners its clicks go to.
     */
    public ImageDecoder() {
    }

    public void applyFadeProgress(float progress) {
        View view = (View) this.source;
        // The view is hidden and not clickable at every value except exactly 1.0.
        if (progress != 1.0f) {
            view.setVisibility(View.INVISIBLE);
            view.setClickable(false);
        } else {
            view.setVisibility(View.VISIBLE);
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

    // The plate edit screen's dialog presenters: target is the screen's dialog cleaner, source
    // the dialog's factory (ViewHolderTwo or RuStoreReviewHelper), delegate the ViewStateHolder
    // of the dialog's button; dialog is the one showing, shown the saved "showing" flag, if any.
    public Dialog dialog;
    public BundleProperty shown;

    public ImageDecoder(LifecycleCleaner cleaner, Object factory) {
        this.target = cleaner;
        this.source = factory;
        this.delegate = new ViewStateHolder();
    }

    /** An earlier dialog is dismissed first, so at most one shows. */
    public void show() {
        hide();
        Dialog created = this.source instanceof ViewHolderTwo
                ? ((ViewHolderTwo) this.source).createDialog((ViewStateHolder) this.delegate)
                : ((RuStoreReviewHelper) this.source).getResponse();
        ((HashSet) ((LifecycleCleaner) this.target).target).add(created);
        this.dialog = created;
        if (this.shown != null) {
            this.shown.value = Boolean.TRUE;
        }
        created.show();
    }

    public void hide() {
        if (this.shown != null) {
            this.shown.value = Boolean.FALSE;
        }
        Dialog current = this.dialog;
        if (current != null) {
            ((HashSet) ((LifecycleCleaner) this.target).target).remove(current);
            current.dismiss();
            this.dialog = null;
        }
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

    /**
     * The colour picker's variants (ColorVariantPicker, built by IntentSource.bindColorVariants):
     * target is the selection indicator, source the ten ColorVariantViews, delegate the listener a
     * picked variant goes to.
     */
    public void alignToVariant(ColorVariant colorVariant) {
        View view = (View) this.target;
        colorVariant.getClass();
        ColorVariantView[] colorVariantViews = (ColorVariantView[]) this.source;
        // The array must hold at least 10 views.
        for (int i = 0; i < 10; i++) {
            ColorVariantView colorVariantView = colorVariantViews[i];
            // Every variant except the selected one stays clickable.
            colorVariantView.setEnabled(colorVariantView.getVariant() != colorVariant);
        }
        ColorVariantView anchor = null;
        int index = 0;
        while (true) {
            if (index >= 10) {
                break;
            }
            ColorVariantView candidate = colorVariantViews[index];
            if (candidate.getVariant() == colorVariant) {
                anchor = candidate;
                break;
            }
            index++;
        }
        // With no matching view, the indicator is shown without moving its constraints.
        if (anchor == null) {
            view.setVisibility(View.VISIBLE);
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.getClass();
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
        // Start, end and top constraints tie the view to the anchor, so it overlays the selected
        // variant.
        params.startToStart = anchor.getId();
        params.endToEnd = anchor.getId();
        params.topToTop = anchor.getId();
        view.setLayoutParams(params);
        view.setVisibility(View.VISIBLE);
    }
}
