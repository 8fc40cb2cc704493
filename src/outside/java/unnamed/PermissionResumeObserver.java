/*
 * Ties a set of required permissions to a screen's lifecycle: each resume refreshes the item list
 * when all of them are granted, and otherwise asks for them. The constructor builds the permission
 * state from Permissions.required(), may launch a startup task when a stored timestamp is at least
 * 30 minutes old, and installs callbacks bound to this object on the launchers, the permission
 * state and the item delegate before registering with the ApiClient. refreshList takes items from
 * the AppController, loading them on first use, and pushes them into the renderer.
 */
package unnamed;

import android.content.res.Resources;

import androidx.lifecycle.DefaultLifecycleObserver;

import java.util.ArrayList;
import java.util.Arrays;

public final class PermissionResumeObserver implements DefaultLifecycleObserver {
    public final Resources resources;
    public final Clock permissionHelper;
    public final ContentSource contentSource;
    public final AccountStore eventSink;
    public final StateStore permissionLauncher;
    public final ViewStateHolder2 sessionStore;
    public final AlbumPresenter refresher;
    public final AppController listCache;
    public final PhotoRepository scheduler;
    public final ServiceAdapter statusHolder;
    public final EventBus displayState;
    public final StateStore secondaryLauncher;
    public final Presenter permissionState;

    public PermissionResumeObserver(Resources resources, Clock permissionHelper, ApiClient apiClient, NumberPlateScreenController permissionStatusStorage, ContentSource contentSource, AccountStore eventSink, StatusStore statusStore, StateStore permissionLauncher, ViewStateHolder2 sessionStore, AlbumPresenter refresher, AppController listCache, PhotoRepository scheduler, ServiceAdapter statusHolder, EventBus displayState, StateStore secondaryLauncher, PropertyListener preference, NumberPlateScreenController numberPlateScreenController, StartupHandler coroutineStartupHandler) {
        this.resources = resources;
        this.permissionHelper = permissionHelper;
        this.contentSource = contentSource;
        this.eventSink = eventSink;
        this.permissionLauncher = permissionLauncher;
        this.sessionStore = sessionStore;
        this.refresher = refresher;
        this.listCache = listCache;
        this.scheduler = scheduler;
        this.statusHolder = statusHolder;
        this.displayState = displayState;
        this.secondaryLauncher = secondaryLauncher;
        String[] permissions = Permissions.required();
        // The callee gets its own copy of the permission array.
        this.permissionState = permissionStatusStorage.permissionState(Arrays.copyOf(permissions, permissions.length));
        // The stored timestamp is read only when the preference value is false.
        if (!preference.getValue()) {
            StoredValue lastPrompt = (UploadController) numberPlateScreenController.state;
            // Math.abs also lets a timestamp in the future pass: a value 40 minutes ahead gives a
            // gap of 2,400,000 ms, above the 1,800,000 ms threshold.
            long lastPromptMillis = (Long) lastPrompt.get(lastPrompt.key);
            // Prompt again only if at least 30 minutes have passed.
            if (Math.abs(System.currentTimeMillis() - lastPromptMillis) >= 1800000L) {
                coroutineStartupHandler.launch(new MultiModeDelegate(11, numberPlateScreenController));
            }
        }
        // Both launchers receive callbacks bound to this observer, so their results are routed
        // back here.
        GalleryBridge galleryBridge = new GalleryBridge(this);
        ((FileCache) permissionLauncher.fourth).target = galleryBridge;
        ToolbarPresenter toolbarPresenter = new ToolbarPresenter(3, this);
        ((FileCache) permissionLauncher.fifth).target = toolbarPresenter;
        secondaryLauncher.fifth = new FunctionAdapter(7, this);
        secondaryLauncher.sixth = new IndexedCallback(14, this);
        // Wraps a reference to a method named onPermissionResult that takes a List, and installs
        // it as the permission state's listener.
        FunctionReferenceAdapter resultCallback = new FunctionReferenceAdapter(1, this, PermissionResumeObserver.class, "onPermissionResult", "onPermissionResult(Ljava/util/List;)V", 0, 5);
        ((NpsSurveyManager) this.permissionState).listener = resultCallback;
        DispatchLambda itemListener = new DispatchLambda(statusStore, 18, this);
        ((ItemViewAdapter) sessionStore.delegate).listener = itemListener;
        // Registration comes last, after every field and callback has been set.
        apiClient.register(this);
    }

    /**
     * Items are loaded only when the cached list is null; later calls reuse it, even when it is
     * empty.
     */
    public final void refreshList() {
        AppController appController = this.listCache;
        if ((ArrayList) appController.items == null) {
            appController.loadItems();
        }
        ArrayList items = (ArrayList) appController.items;
        ViewStateHolder2 sessionStore = this.sessionStore;
        ListRenderer renderer = (ListRenderer) sessionStore.renderer;
        // beginUpdate and endUpdate bracket the item change; the refresher runs only after the
        // renderer has the new items.
        renderer.beginUpdate();
        renderer.setItems(items, (ItemViewAdapter) sessionStore.delegate);
        renderer.endUpdate();
        this.refresher.refresh();
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner source) {
        // Permission states are checked on every resume, so a change made while the screen was
        // paused takes effect on return.
        Presenter presenter = this.permissionState;
        boolean granted = CameraSession.allGranted(presenter.states());
        if (granted) {
            refreshList();
            return;
        }
        if (!granted) {
            presenter.request();
            return;
        }
        ColumnSpecs.reportUnexpected();
    }
}
