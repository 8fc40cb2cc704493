package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import drom.inject.android.ArchyInjectDialogFragment;

/**
 * The colour picker's scope (ColorPickerDialog): host the dialog, config the car widget's saved
 * look (ReportRepository), options the analytics; the built objects are cached in the volatile
 * fields by ScreenComponentProvider. The other roles of this class are in
 * src/outside/java/unnamed/DialogComponent.java.
 */
public final class DialogComponent implements ViewProvider {
    public volatile Object view;
    public volatile Object statsStore;
    public volatile Object presenter;
    public volatile Object controller;
    public volatile Object sink;
    public volatile Object starter;
    public Object fragment;
    public final Object host;
    public final Object config;
    public final Object options;

    public DialogComponent(ArchyInjectDialogFragment host, ReportRepository config, Analytics options) {
        this.host = host;
        this.config = config;
        this.options = options;
    }

    /**
     * Builds the car preview (0), the close button (1) and the colour variants (2), in that order.
     */
    @Override
    public AppStartup getHost() {
        if (starter == null) {
            synchronized (this) {
                if (starter == null) {
                    LayerDelegate delegate = new LayerDelegate(new ScreenComponentProvider(this, 0),
                            new ScreenComponentProvider(this, 1), new ScreenComponentProvider(this, 2), 1);
                    delegate.execute();
                    starter = delegate;
                }
            }
        }
        return (AppStartup) starter;
    }

    @Override
    public View getView() {
        return provideView();
    }

    /** Inflated once with no parent, with the dialog's layout inflater. */
    public View provideView() {
        if (view == null) {
            synchronized (this) {
                if (view == null) {
                    ArchyInjectDialogFragment presentationHost = (ArchyInjectDialogFragment) host;
                    LayoutInflater inflater = presentationHost.getLayoutInflater();
                    view = inflater.inflate(2131492905, null, false);
                }
            }
        }
        return (View) view;
    }

    @Override
    public LifecycleDialog getSink() {
        if (sink == null) {
            synchronized (this) {
                if (sink == null) {
                    ArchyInjectDialogFragment dialog = (ArchyInjectDialogFragment) host;
                    sink = new LifecycleDialog(dialog.requireContext(), dialog.getTheme());
                }
            }
        }
        return (LifecycleDialog) sink;
    }
}
