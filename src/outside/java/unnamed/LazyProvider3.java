/*
 * Lazily builds one of four objects for a ReportPurchaseView, chosen by the id fixed at
 * construction: 0, 1 and 2 each select a case, and any other value takes the default. Every case
 * stores its result in a field of the owner, so all providers for the same owner share one
 * instance. Creation tests the field, locks the owner object, then tests the field again, so only
 * the first caller builds it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.norlavia.android.archy.ArchyFragment;

public final class LazyProvider3 implements Provider2 {
    public final int id;
    public final ReportPurchaseView owner;

    public LazyProvider3(ReportPurchaseView reportPurchaseView, int i) {
        this.id = i;
        owner = reportPurchaseView;
    }

    @Override
    public final Object get() {
        ReportPurchaseView fragment = owner;
        switch (id) {
            case 0:
                // Needs the view model, the inflated root and a context; the context is taken from
                // the host fragment once and cached on the owner.
                if (fragment.webView == null) {
                    synchronized (fragment) {
                        if (fragment.webView == null) {
                            WebState webState = fragment.getViewModel();
                            View root = fragment.inflateRootView();
                            if (fragment.context == null) {
                                fragment.context = ((ArchyFragment) fragment.getHostFragment()).a();
                            }
                            Context context = fragment.context;
                            // Null check only: a null root throws before the toolbar lookup.
                            root.getClass();
                            fragment.webView = new TypedDelegate
                                    (webState, new ImageDecoder((Toolbar) root.findViewById(R.id.toolbar), (ActivityContext) context));
                        }
                    }
                }
                return fragment.webView;
            case 1:
                if (fragment.component == null) {
                    synchronized (fragment) {
                        if (fragment.component == null) {
                            // The host component is initialized before its dialogState is read,
                            // and that state is cached as dataSource for later calls.
                            if (fragment.dataSource == null) {
                                ComponentHost host = fragment.host.getComponent();
                                host.initialize();
                                fragment.dataSource = host.dialogState;
                            }
                            DialogState pref = fragment.dataSource;
                            Scheduler schedulers = fragment.getWebPresenter();
                            fragment.component = new LifecycleCleaner(pref, schedulers);
                        }
                    }
                }
                return fragment.component;
            case 2:
                if (fragment.router == null) {
                    synchronized (fragment) {
                        if (fragment.router == null) {
                            // The parsed arguments are kept in reportArgs, so the bundle is parsed
                            // only once.
                            if (fragment.reportArgs == null) {
                                // Falls back to the host arguments, or to an empty Bundle when
                                // there are none, so fromBundle never receives null.
                                if (fragment.savedState == null) {
                                    if (fragment.host.arguments != null) {
                                        fragment.savedState = fragment.host.arguments;
                                    } else {
                                        fragment.savedState = new Bundle();
                                    }
                                }
                                fragment.reportArgs = DeviceInfo.fromBundle(fragment.savedState);
                            }
                            PhotoSource args = fragment.reportArgs;
                            LifecycleCallbackGroup group = ((ArchyFragment) fragment.getHostFragment()).f();
                            Scheduler schedulers = fragment.getWebPresenter();
                            EventSource pipe = fragment.getWebContainer();
                            WebState state = fragment.getViewModel();
                            fragment.router = new AppController
                                    (args, group, schedulers, pipe, state, fragment.analytics);
                        }
                    }
                }
                return fragment.router;
            default:
                // Shares the savedState fallback with case 2, so whichever runs first fixes the
                // bundle both use. This case passes the raw bundle rather than parsed arguments.
                if (fragment.reportCache == null) {
                    synchronized (fragment) {
                        if (fragment.reportCache == null) {
                            Scheduler schedulers = fragment.getWebPresenter();
                            DeviceInfo bundleHelper = fragment.bundleHelper;
                            if (fragment.savedState == null) {
                                if (fragment.host.arguments != null) {
                                    fragment.savedState = fragment.host.arguments;
                                } else {
                                    fragment.savedState = new Bundle();
                                }
                            }
                            Bundle savedInstanceState = fragment.savedState;
                            ConsumerState factory = fragment.argsFactory;
                            EventSource pipe = fragment.getWebContainer();
                            Connectivity tracker = fragment.tracker;
                            fragment.reportCache = new NomerogramScreen
                                    (schedulers, bundleHelper, savedInstanceState, factory, pipe, tracker);
                        }
                    }
                }
                return fragment.reportCache;
        }
    }
}
