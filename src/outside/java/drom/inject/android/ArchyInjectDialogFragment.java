/*
 * Builds a dialog scope by looking up the factory registered under key and switching on the
 * factory's type to pick which component to read and which holder to build. Components hand out
 * their dependencies through lazily filled fields; each is copied from its source field, or
 * created, once under the component's lock. createDialog stores the holder as scope before
 * returning its sink, and createContentView and destroyDialog read that scope, so createDialog
 * must run first. destroyDialog disposes the scope's host.
 */
package drom.inject.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.norlavia.android.archy.ArchyDialogFragment;

import java.util.HashMap;

import unnamed.AppComponent;
import unnamed.AppDialogScope;
import unnamed.Analytics;
import unnamed.AssetCache;
import unnamed.BasicDialogComponent;
import unnamed.BasicDialogScope;
import unnamed.CacheSource;
import unnamed.CameraLogger;
import unnamed.ChainedFilter;
import unnamed.DeepLinks;
import unnamed.DialogComponentHolder;
import unnamed.DialogScopeFactory;
import unnamed.InjectionKey;
import unnamed.InjectorRegistry;
import unnamed.LayerDialogComponent;
import unnamed.LayerDialogDelegate;
import unnamed.PhotoUploadComponent;
import unnamed.PlateStorageHolder;
import unnamed.PrefsStore;
import unnamed.ScopedDialog;
import unnamed.ServiceDialogScope;
import unnamed.UploadDialogComponent;
import unnamed.ValueHolder;

public abstract class ArchyInjectDialogFragment<SCOPE extends DialogComponentHolder> extends ArchyDialogFragment {

    /**
     * Registry key that picks which DialogScopeFactory createDialog receives.
     */
    public final InjectionKey key;
    /**
     * Set only by createDialog; read by createContentView and destroyDialog.
     */
    public DialogComponentHolder scope;

    public ArchyInjectDialogFragment(InjectionKey key) {
        this.key = key;
    }

    @Override
    public final ScopedDialog createDialog(Bundle savedInstanceState) {
        // Reading the registry field triggers its class initialization.
        HashMap factories = InjectorRegistry.factories;
        InjectionKey key = this.key;
        DialogScopeFactory factory = (DialogScopeFactory) InjectorRegistry.create(key);
        DialogComponentHolder holder;
        // Type codes: 0 for a basic scope, 1 for a layer delegate, 2 for photo upload, 3 for a
        // service scope that needs no component, and any other value for the app component.
        switch (factory.type) {
            case 0:
                {
                    BasicDialogComponent component = (BasicDialogComponent) factory.component;
                    // Double-checked copy: the first caller moves analyticsSource into analytics
                    // under the component's lock, and later calls read the filled field without
                    // locking.
                    if (component.analytics == null) {
                        synchronized (component) {
                            if (component.analytics == null) {
                                component.analytics = component.analyticsSource;
                            }
                        }
                    }
                    Analytics analytics = component.analytics;
                    if (component.prefs == null) {
                        synchronized (component) {
                            if (component.prefs == null) {
                                component.prefs = component.prefsSource;
                            }
                        }
                    }
                    PrefsStore prefs = component.prefs;
                    holder = new BasicDialogScope(this, analytics, prefs);
                    break;
                }
            case 1:
                {
                    LayerDialogComponent component = (LayerDialogComponent) factory.component;
                    if (component.analytics == null) {
                        synchronized (component) {
                            if (component.analytics == null) {
                                component.analytics = component.analyticsSource;
                            }
                        }
                    }
                    Analytics analytics = component.analytics;
                    if (component.prefs == null) {
                        synchronized (component) {
                            if (component.prefs == null) {
                                component.prefs = component.prefsSource;
                            }
                        }
                    }
                    PrefsStore prefs = component.prefs;
                    holder = new LayerDialogDelegate(this, analytics, prefs);
                    break;
                }
            case 2:
                {
                    // Six lazy fields are filled in turn, each copied once from its matching
                    // source field under the component's lock.
                    UploadDialogComponent component = (UploadDialogComponent) factory.component;
                    if (component.assetCache == null) {
                        synchronized (component) {
                            if (component.assetCache == null) {
                                component.assetCache = component.assetCacheSource;
                            }
                        }
                    }
                    AssetCache assetCache = component.assetCache;
                    if (component.analytics == null) {
                        synchronized (component) {
                            if (component.analytics == null) {
                                component.analytics = component.analyticsSource;
                            }
                        }
                    }
                    Analytics analytics = component.analytics;
                    if (component.deepLinks == null) {
                        synchronized (component) {
                            if (component.deepLinks == null) {
                                component.deepLinks = component.deepLinksSource;
                            }
                        }
                    }
                    DeepLinks deepLinks = component.deepLinks;
                    if (component.extra == null) {
                        synchronized (component) {
                            if (component.extra == null) {
                                component.extra = component.extraSource;
                            }
                        }
                    }
                    if (component.cameraLogger == null) {
                        synchronized (component) {
                            if (component.cameraLogger == null) {
                                component.cameraLogger = component.cameraLoggerSource;
                            }
                        }
                    }
                    CameraLogger cameraLogger = component.cameraLogger;
                    if (component.plateStorage == null) {
                        synchronized (component) {
                            if (component.plateStorage == null) {
                                component.plateStorage = component.plateStorageSource;
                            }
                        }
                    }
                    PlateStorageHolder plateStorage = component.plateStorage;
                    // preload runs after every lazy field is filled and before the holder is
                    // constructed from them.
                    component.preload();
                    holder = new PhotoUploadComponent(this, assetCache, analytics, deepLinks, cameraLogger, plateStorage);
                    break;
                }
            case 3:
                {
                    // This holder is built from the fragment alone, so factory.component is not
                    // read in this case.
                    holder = new ServiceDialogScope(this);
                    break;
                }
            default:
                {
                    AppComponent component = (AppComponent) factory.component;
                    ChainedFilter chainedFilter = component.getChainedFilter();
                    // Unlike the other lazy fields, this one is created instead of copied, as a
                    // ValueHolder wrapping the component itself.
                    if ((ValueHolder) component.valueHolder == null) {
                        synchronized (component) {
                            if ((ValueHolder) component.valueHolder == null) {
                                component.valueHolder = new ValueHolder(22, component);
                            }
                        }
                    }
                    ValueHolder valueHolder = (ValueHolder) component.valueHolder;
                    CacheSource cacheSource = component.getCacheSource();
                    holder = new AppDialogScope(chainedFilter, this, valueHolder, cacheSource);
                    break;
                }
        }
        // Stored before the sink is returned, so the content view and teardown calls can reach the
        // same holder.
        scope = holder;
        return holder.getSink();
    }

    @Override
    public final View createContentView(LayoutInflater inflater) {
        return scope.getView();
    }

    @Override
    public final void destroyDialog(ScopedDialog dialog) {
        // Teardown goes through the scope's host, so this call needs createDialog to have run for
        // this fragment.
        scope.getHost().dispose();
    }
}
