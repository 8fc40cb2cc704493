/*
 * Lazily builds and caches the objects a dialog screen needs, each accessor using double-checked
 * locking on this so that each object is created once even under concurrent calls. The
 * seven-argument constructor supplies the context, flags, filter, options, preferences, strings
 * and time source used by getStateStore, getTokenProvider, getNetworkAdapter and
 * getCallbackAdapter. The three-argument constructor leaves the non-final slots null, for
 * callbacks and getView to fill. Several volatile slots are read by two accessors with different
 * casts, so the first accessor called on an instance fixes what that slot holds.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

import drom.inject.android.ArchyInjectDialogFragment;

import java.util.Objects;

public final class DialogComponent implements ViewProvider {
    // Lazily created instances; what a slot holds depends on the constructor that built this component.
    public volatile Object view;
    public volatile Object networkAdapter;
    public volatile Object callbackAdapter;
    public volatile Object preferenceCache;
    public volatile Object tokenStore;
    public volatile Object stateStore;
    public final Object context;
    /**
     * Not final because getView stores the context fragment here when it is null and reuses it as
     * the inflation host.
     */
    public Object flags;
    public final Object filter;
    public final Object options;
    /**
     * preferences, strings and timeSource are not final because callbacks fills each with a
     * ComponentFactory when it is null.
     */
    public Object preferences;
    public Object strings;
    public Object timeSource;

    public DialogComponent(Context context, ExperimentFlags experimentFlags, ChainedFilter configComponent, ViewOptions appComponent, SharedPreferences sharedPreferences, StringSupplier httpClientComponent, TimeSource storageComponent) {
        this.context = context;
        this.flags = experimentFlags;
        this.filter = configComponent;
        this.options = appComponent;
        this.preferences = sharedPreferences;
        this.strings = httpClientComponent;
        this.timeSource = storageComponent;
    }

    @Override // unnamed.ViewProvider
    public Callbacks callbacks() {
        // stateStore holds the LayerDelegate here but a StateStore in getStateStore, so on one
        // instance only one of these two accessors can be used.
        if ((LayerDelegate) stateStore == null) {
            // Java monitors are reentrant, so the nested synchronized blocks below simply re-enter
            // the lock already held.
            synchronized (this) {
                if ((LayerDelegate) stateStore == null) {
                    if ((ComponentFactory) this.timeSource == null) {
                        synchronized (this) {
                            if ((ComponentFactory) this.timeSource == null) {
                                this.timeSource = new ComponentFactory(this, 0);
                            }
                        }
                    }
                    ComponentFactory factory0 = (ComponentFactory) this.timeSource;
                    if ((ComponentFactory) this.preferences == null) {
                        synchronized (this) {
                            if ((ComponentFactory) this.preferences == null) {
                                this.preferences = new ComponentFactory(this, 2);
                            }
                        }
                    }
                    ComponentFactory factory2 = (ComponentFactory) this.preferences;
                    if ((ComponentFactory) this.strings == null) {
                        synchronized (this) {
                            if ((ComponentFactory) this.strings == null) {
                                this.strings = new ComponentFactory(this, 1);
                            }
                        }
                    }
                    ComponentFactory factory1 = (ComponentFactory) this.strings;
                    // Factory ids map as 0 to timeSource, 2 to preferences and 1 to strings, and
                    // the LayerDelegate receives them in the order 2, 0, 1.
                    stateStore = new LayerDelegate(factory2, factory0, factory1, 1);
                }
            }
        }
        return (LayerDelegate) stateStore;
    }

    @Override // unnamed.ViewProvider
    public View provideView() {
        return getView();
    }

    public CallbackAdapter getCallbackAdapter() {
        if ((CallbackAdapter) callbackAdapter == null) {
            synchronized (this) {
                if ((CallbackAdapter) callbackAdapter == null) {
                    // getNetworkAdapter builds and caches the StateStore, and getStateStore then
                    // returns that cached instance, so the adapter and the chain share one store.
                    NetworkAdapter adapter = getNetworkAdapter();
                    ChainedFilter chain = new ChainedFilter(getStateStore(), getTokenProvider());
                    callbackAdapter = new CallbackAdapter(chain, 5, adapter);
                }
            }
        }
        return (CallbackAdapter) callbackAdapter;
    }

    public StateStore getStateStore() {
        if ((StateStore) stateStore == null) {
            synchronized (this) {
                if ((StateStore) stateStore == null) {
                    ViewOptions viewOptions = (ViewOptions) this.options;
                    // requireNonNull makes a null Defaults.instance() throw here; the slot then
                    // stays null, so the next call retries.
                    stateStore = new StateStore(Objects.requireNonNull(Defaults.instance()), new ViewFactory(viewOptions));
                }
            }
        }
        return (StateStore) stateStore;
    }

    public TokenProvider getTokenProvider() {
        if ((TokenStore) tokenStore == null) {
            synchronized (this) {
                if ((TokenStore) tokenStore == null) {
                    ChainedFilter chain = (ChainedFilter) this.filter;
                    TimeSource source = (TimeSource) this.timeSource;
                    SharedPreferences sharedPreferences = (SharedPreferences) this.preferences;
                    // Arguments go in as time source, filter chain, then preferences; tokenStore
                    // is shared with dialogContext, so only one of the two accessors fits an
                    // instance.
                    tokenStore = new TokenStore(source, chain, sharedPreferences);
                }
            }
        }
        return (TokenStore) tokenStore;
    }

    public NetworkAdapter getNetworkAdapter() {
        if ((NetworkAdapter) networkAdapter == null) {
            synchronized (this) {
                if ((NetworkAdapter) networkAdapter == null) {
                    StateStore store = getStateStore();
                    ExperimentFlags experimentFlags = (ExperimentFlags) this.flags;
                    StringSupplier supplier = (StringSupplier) this.strings;
                    networkAdapter = new NetworkAdapter(store, supplier, experimentFlags);
                }
            }
        }
        return (NetworkAdapter) networkAdapter;
    }

    public View getView() {
        if ((View) view == null) {
            synchronized (this) {
                if ((View) view == null) {
                    // flags doubles as the inflation host: when it is null, as with the
                    // three-argument constructor, the context fragment is stored there and reused
                    // on later calls.
                    ArchyInjectDialogFragment presentationHost = (ArchyInjectDialogFragment) this.flags;
                    if (presentationHost == null) {
                        presentationHost = (ArchyInjectDialogFragment) this.context;
                        this.flags = presentationHost;
                    }
                    // W is read first and, if null, filled from H(null), so later calls on the
                    // same fragment reuse that inflater.
                    LayoutInflater inflater = presentationHost.W;
                    if (inflater == null) {
                        inflater = presentationHost.H(null);
                        presentationHost.W = inflater;
                    }
                    // With a null parent and attachToRoot false, the inflated view comes back
                    // detached, and its root's layout params are not applied.
                    View inflated = inflater.inflate(2131492905, null, false);
                    inflated.getClass();
                    view = inflated;
                }
            }
        }
        return (View) view;
    }

    public AppealSerializer getAppealSerializer() {
        // Shares the view slot with getView, so an instance serves either the inflated view or the
        // serializer, whichever is asked for first; the other accessor's cast then fails.
        if ((AppealSerializer) view == null) {
            synchronized (this) {
                if ((AppealSerializer) view == null) {
                    AppealSerializerBuilder builder = new AppealSerializerBuilder();
                    builder.add(new ChatMessageModel());
                    builder.add(new ChatMessageModel());
                    view = builder.build();
                }
            }
        }
        return (AppealSerializer) view;
    }

    public PreferenceCache getPreferenceCache() {
        if ((PreferenceCache) preferenceCache == null) {
            synchronized (this) {
                if ((PreferenceCache) preferenceCache == null) {
                    Context l = (Context) this.context;
                    // getClass rejects a null context with a NullPointerException before any
                    // object is built.
                    l.getClass();
                    preferenceCache = new PreferenceCache(l, new NumberPlateScreenController(l, 15), new ScreenMetrics(l));
                }
            }
        }
        return (PreferenceCache) preferenceCache;
    }

    @Override // unnamed.ViewProvider
    public DialogContext dialogContext() {
        if ((DialogContext) tokenStore == null) {
            synchronized (this) {
                if ((DialogContext) tokenStore == null) {
                    // Needs context to be the dialog fragment, which the three-argument
                    // constructor provides.
                    ArchyInjectDialogFragment fragment = (ArchyInjectDialogFragment) this.context;
                    tokenStore = new DialogContext(fragment.S(), fragment.a0());
                }
            }
        }
        return (DialogContext) tokenStore;
    }

    /**
     * Leaves flags, preferences, strings and timeSource null, so callbacks and getView fill them
     * on demand.
     */
    public DialogComponent(ArchyInjectDialogFragment archyInjectDialogFragment, DeepLinks flashCallManager, Analytics winkUrlProvider) {
        this.context = archyInjectDialogFragment;
        this.filter = flashCallManager;
        this.options = winkUrlProvider;
    }
}
