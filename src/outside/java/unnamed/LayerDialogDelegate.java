package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import drom.inject.android.ArchyInjectDialogFragment;

import java.util.List;

import ru.mibevia.numbers.core.ui.layer.LayerView;

public final class LayerDialogDelegate implements ViewProvider {
    public LazyProvider presenterProvider;
    public DialogState dialogState;
    public final ArchyInjectDialogFragment fragment;
    public final ReportRepository dialogDependencies;
    public final AppConfig runtime;

    public LazyProvider interactorProvider;
    public NotificationContext resourcesHelper;
    public List layerViews;
    public LazyProvider routerProvider;
    public ArchyInjectDialogFragment fragmentRef;
    public volatile LifecycleDialog navigator;

    public volatile LayerDelegate component;

    public volatile PlateSearchPresenter coordinator;
    public volatile HolderAdapter presenter;

    public volatile CoroutineScopeHolder scope;

    public volatile View rootView;

    @Override
    public final AppStartup getHost() {
        if (this.component == null) {
            synchronized (this) {
                if (this.component == null) {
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

                    this.component = new LayerDelegate(provider, provider2, provider3, 2);
                }
            }
        }
        return this.component;
    }

    public LayerDialogDelegate(ArchyInjectDialogFragment fragment, ReportRepository dialogDependencies, AppConfig runtime) {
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

        this.resourcesHelper = new NotificationContext(this.fragment.S(), 2);
        return this.resourcesHelper;
    }

    public final List getLayerViews() {
        List list = this.layerViews;
        if (list != null) {
            return list;
        }

        View inflateView = inflateView();
        inflateView.getClass();
        this.layerViews = ListHelpers.listOf(new LayerView[]{(LayerView) inflateView.findViewById(2131296633), (LayerView) inflateView.findViewById(2131296635), (LayerView) inflateView.findViewById(2131296634), (LayerView) inflateView.findViewById(2131296636)});
        return this.layerViews;
    }

    public final View inflateView() {
        if (this.rootView == null) {
            synchronized (this) {
                if (this.rootView == null) {
                    ArchyInjectDialogFragment fragment = this.fragmentRef;
                    if (fragment == null) {
                        fragment = this.fragment;
                        this.fragmentRef = fragment;
                    }
                    LayoutInflater layoutInflater = fragment.W;
                    if (layoutInflater == null) {
                        layoutInflater = fragment.H(null);
                        fragment.W = layoutInflater;
                    }
                    layoutInflater.getClass();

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
                    this.navigator = new LifecycleDialog(this.fragment.S(), this.fragment.a0());
                }
            }
        }
        return this.navigator;
    }

}
