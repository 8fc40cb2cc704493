/*
 * Lazily builds and caches the frame picker dialog's parts: the inflated root view, its four
 * LayerViews, a resource helper, the LifecycleDialog and the LayerDelegate component. The root
 * view, dialog and component sit in volatile fields guarded by double-checked locking on this
 * object. The three LazyProviders are created under the same lock. getLayerViews and getView both
 * rely on inflateView, so every caller sees one root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import drom.inject.android.ArchyInjectDialogFragment;

import java.util.Arrays;
import java.util.List;

import ru.mibevia.numbers.core.ui.layer.LayerView;

/**
 * The frame picker's scope (FramePickerDialog): fragment the dialog, dialogDependencies the car
 * widget's saved look (ReportRepository), runtime the analytics; its parts are built by
 * LazyProvider's kinds 0, 1 and 2.
 */
public final class LayerDialogDelegate implements ViewProvider {
    /**
     * Created once inside a synchronized block, then read by getHost while the lock is still held.
     */
    public LazyProvider presenterProvider;
    public Object dialogState;
    public final ArchyInjectDialogFragment fragment;
    public final ReportRepository dialogDependencies;
    public final Analytics runtime;

    public LazyProvider interactorProvider;
    /**
     * Filled on first getResourceHelper call without locking.
     */
    public NotificationContext resourcesHelper;
    /**
     * Fixed-size list of four LayerViews, filled on first getLayerViews call.
     */
    public List layerViews;
    public LazyProvider routerProvider;
    /**
     * Set to the constructor's fragment on the first inflation and reused afterwards.
     */
    public ArchyInjectDialogFragment fragmentRef;
    public volatile LifecycleDialog navigator;

    public volatile LayerDelegate component;

    public volatile PlateSearchPresenter coordinator;
    public volatile HolderAdapter presenter;

    public volatile Object scope;

    public volatile View rootView;

    @Override
    public final AppStartup getHost() {
        // The volatile read lets later callers skip the lock once the component is published.
        if (this.component == null) {
            synchronized (this) {
                if (this.component == null) {
                    // The nested synchronized blocks lock the same monitor already held, which
                    // Java allows re-entrantly, so they never block here.
                    if (this.presenterProvider == null) {
                        synchronized (this) {
                            if (this.presenterProvider == null) {
                                this.presenterProvider = new LazyProvider(this, 1);
                            }
                        }
                    }
                    LazyProvider provider = this.presenterProvider;
                    if (this.interactorProvider == null) {
                        synchronized (this) {
                            if (this.interactorProvider == null) {
                                this.interactorProvider = new LazyProvider(this, 0);
                            }
                        }
                    }
                    LazyProvider provider2 = this.interactorProvider;
                    if (this.routerProvider == null) {
                        synchronized (this) {
                            if (this.routerProvider == null) {
                                this.routerProvider = new LazyProvider(this, 2);
                            }
                        }
                    }
                    LazyProvider provider3 = this.routerProvider;
                    provider.getClass();
                    provider2.getClass();
                    provider3.getClass();

                    // Providers are passed in the order kinds 1, 0, 2.
                    LayerDelegate delegate = new LayerDelegate(provider, provider2, provider3, 2);
                    // execute runs before the field is assigned, so no thread can see a component
                    // that was not yet executed.
                    delegate.execute();
                    this.component = delegate;
                }
            }
        }
        return this.component;
    }

    public LayerDialogDelegate(ArchyInjectDialogFragment fragment, ReportRepository dialogDependencies, Analytics runtime) {
        this.fragment = fragment;
        this.dialogDependencies = dialogDependencies;
        this.runtime = runtime;
    }

    @Override
    public final View getView() {
        return inflateView();
    }

    public final NotificationContext getResourceHelper() {
        NotificationContext notificationContext = this.resourcesHelper;
        if (notificationContext != null) {
            return notificationContext;
        }

        // Built once from the fragment's context and reused on later calls.
        this.resourcesHelper = new NotificationContext(this.fragment.requireContext(), 2);
        return this.resourcesHelper;
    }

    public final List getLayerViews() {
        List list = this.layerViews;
        if (list != null) {
            return list;
        }

        View inflateView = inflateView();
        inflateView.getClass();
        // The list keeps this order of lookups, which is not ascending id order; callers indexing
        // into it depend on this sequence.
        this.layerViews = Arrays.asList(new LayerView[]{(LayerView) inflateView.findViewById(2131296633), (LayerView) inflateView.findViewById(2131296635), (LayerView) inflateView.findViewById(2131296634), (LayerView) inflateView.findViewById(2131296636)});
        return this.layerViews;
    }

    /**
     * Inflates the layout once and returns the same View for every caller, including getView and
     * getLayerViews.
     */
    public final View inflateView() {
        if (this.rootView == null) {
            synchronized (this) {
                if (this.rootView == null) {
                    ArchyInjectDialogFragment fragment = this.fragmentRef;
                    if (fragment == null) {
                        fragment = this.fragment;
                        this.fragmentRef = fragment;
                    }
                    LayoutInflater layoutInflater = fragment.getLayoutInflater();
                    layoutInflater.getClass();

                    // A null parent with attachToRoot false yields a detached view whose root
                    // layout params are not applied until something adds it to a parent.
                    View inflate = layoutInflater.inflate(2131492960, null, false);
                    inflate.getClass();
                    this.rootView = inflate;
                }
            }
        }
        return this.rootView;
    }

    @Override
    public final LifecycleDialog getSink() {
        if (this.navigator == null) {
            synchronized (this) {
                if (this.navigator == null) {
                    // Created once with the fragment's context and its dialog theme, then shared.
                    this.navigator = new LifecycleDialog(this.fragment.requireContext(), this.fragment.getTheme());
                }
            }
        }
        return this.navigator;
    }

}
