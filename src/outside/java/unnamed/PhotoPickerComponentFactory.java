/*
 * Lazily builds and caches the parts of a photo picker screen on a shared PhotoPickerComponent,
 * with kind choosing which part get returns. Each branch first checks the matching field on the
 * component and returns it if set; otherwise it assembles the part, reusing or filling other
 * cached fields such as dialogs, account store, file cache and service adapter, stores it and
 * returns it. Several factories over the same component therefore share one instance per part, and
 * a later kind sees whatever an earlier one cached. The view-based parts need the component's view
 * to exist before get is called.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class PhotoPickerComponentFactory implements Provider2
{
    /**
     * Shared by every factory of this component; all caching happens in its fields.
     */
    public final PhotoPickerComponent component;
    /**
     * 0 picker controller, 1 capture wiring, 2 toolbar holder, 3 screen, 4 image decoder; every
     * other value gives the error dialogs.
     */
    public final int kind;

    public PhotoPickerComponentFactory(final PhotoPickerComponent component, final int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object get() {
        final int kind = this.kind;
        final PhotoPickerComponent component = this.component;
        switch (kind) {
            // This branch also takes any kind outside 0 to 4, so an unexpected kind returns error
            // dialogs rather than failing.
            default: {
                Dialogs errorDialogs;
                // Error dialogs wrap the component's dialog factory and are built once.
                if ((errorDialogs = component.errorDialogs) == null) {
                    final DialogFactory dialogFactory = this.component.getDialogFactory();
                    errorDialogs = new Dialogs(dialogFactory);
                    this.component.errorDialogs = errorDialogs;
                }
                return errorDialogs;
            }
            case 4: {
                PickerPart imageDecoder;
                if ((imageDecoder = component.imageDecoder) == null) {
                    // The decoder gets the context, a fresh decoder factory selected by 22 and the
                    // dialog factory.
                    imageDecoder = new PickerPart(this.component.getContext(), new ImageDecoderFactory(22), this.component.getDialogFactory());
                    this.component.imageDecoder = imageDecoder;
                }
                return imageDecoder;
            }
            case 3: {
                // Parent fragment and storage are read up front, but they are used only on the
                // first build.
                final StatefulFragment fragment = component.parentFragment;
                final PhotoStorage storage = component.storage;
                PhotoPickerScreen screen;
                // Everything below runs only on the first request: each piece is fetched, built or
                // taken from the component's cache before the single constructor call at the end.
                if ((screen = component.screen) == null) {
                    final Resources resources = this.component.getContext().getResources();
                    // Fails with NullPointerException if the context has no resources.
                    Objects.requireNonNull(resources);
                    FragmentState fragmentState;
                    if ((fragmentState = this.component.fragmentState) == null) {
                        // Fragment state comes from the parent fragment on first use and is
                        // cached; a missing state throws, so this kind must not be requested
                        // before the parent fragment has one.
                        fragmentState = fragment.fragmentState;
                        Objects.requireNonNull(fragmentState);
                        this.component.fragmentState = fragmentState;
                    }
                    final PickerArgs args = this.component.getArgs();
                    final FragmentHost host = this.component.getHost();
                    final CallbackHub screenCallback = this.component.screenCallback;
                    Objects.requireNonNull(screenCallback);
                    final String title = args.title;
                    // Example: title "Albums" gives "Albums#photoPicker"; with no title the name
                    // is "PhotoPicker#photoPicker".
                    final String screenName = (title == null ? "PhotoPicker" : title).concat("#photoPicker");
                    final ComponentHolder3 hostHolder = ((HostActivity)host).getComponentHolder();
                    Objects.requireNonNull(hostHolder);
                    // This tracker is created anew here and is separate from the cached
                    // screenController built further down.
                    final NumberPlateScreenController screenTracker = new NumberPlateScreenController(screenName, hostHolder, screenCallback);
                    Dialogs dialogs;
                    // Dialogs and account store come from the host activity and are cached by the
                    // same lookup the other kinds use, so whichever kind runs first fills them.
                    if ((dialogs = this.component.dialogs) == null) {
                        dialogs = ((HostActivity)this.component.getHost()).getDialogs();
                        Objects.requireNonNull(dialogs);
                        this.component.dialogs = dialogs;
                    }
                    AccountStore accountStore;
                    if ((accountStore = this.component.accountStore) == null) {
                        accountStore = ((HostActivity)this.component.getHost()).getAccountStore();
                        Objects.requireNonNull(accountStore);
                        this.component.accountStore = accountStore;
                    }
                    final PickerArgs componentArgs = this.component.getArgs();
                    ComponentHolder3 componentHolder;
                    if ((componentHolder = this.component.componentHolder) == null) {
                        final Context holderContext = this.component.getContext();
                        AccountStore holderAccountStore;
                        // The account store was cached just above, so this normally reuses it.
                        if ((holderAccountStore = this.component.accountStore) == null) {
                            holderAccountStore = ((HostActivity)this.component.getHost()).getAccountStore();
                            Objects.requireNonNull(holderAccountStore);
                            this.component.accountStore = holderAccountStore;
                        }
                        final DialogFactory dialogFactory = this.component.getDialogFactory();
                        componentHolder = new ComponentHolder3(holderContext, holderAccountStore, dialogFactory, this.component.intentSource);
                        this.component.componentHolder = componentHolder;
                    }
                    final View view = this.component.getView();
                    final Context context = this.component.getContext();
                    final LoadingHolder loadingHolder = ((HostActivity)this.component.getHost()).getLoadingHolder();
                    Objects.requireNonNull(loadingHolder);
                    // The list, empty-state group, title and message views are looked up by id in
                    // the component's view; a missing list view throws NullPointerException.
                    final View listView = view.findViewById(2131296932);
                    Objects.requireNonNull(listView);
                    final RecyclerView recyclerView = (RecyclerView)listView;
                    final ItemViewAdapter itemViewAdapter = new ItemViewAdapter(0);
                    // The adapter gets the context, the host's loading holder, the list and a
                    // fresh item adapter selected by 0.
                    final AlbumAdapter albumAdapter = new AlbumAdapter(context, loadingHolder, recyclerView, itemViewAdapter);
                    final AnalyticsManager analytics = this.component.analytics;
                    final PickerArgs albumArgs = this.component.getArgs();
                    final View rootView = this.component.getView();
                    final ViewGroup emptyGroup = (ViewGroup)rootView.findViewById(2131297149);
                    final TextView emptyTitle = (TextView)rootView.findViewById(2131296725);
                    final TextView emptyMessage = (TextView)rootView.findViewById(2131297004);
                    // The empty-state holder gets the three views found above with the values 23
                    // and false.
                    final LoadingHolder emptyHolder = new LoadingHolder(emptyGroup, emptyTitle, emptyMessage, 23, false);
                    final ComponentHolder3 selectionHolder = this.component.getComponentHolder2();
                    final PhotoRepository photoRepository = this.component.getPhotoRepository();
                    Objects.requireNonNull(analytics);
                    final int maxSelection = albumArgs.maxSelection;
                    final ArgProvider argProvider = new ArgProvider(photoRepository, 2);
                    final SelectionCallback selectionCallback = new SelectionCallback(selectionHolder, photoRepository, 0);
                    // The loader combines the empty-state holder, the maximum selection from the
                    // arguments, analytics, a repository-backed argument provider and a selection
                    // callback over the selection holder and repository.
                    final AlbumLoader albumLoader = new AlbumLoader(emptyHolder, maxSelection, analytics, argProvider, selectionCallback);
                    final Context queryContext = this.component.getContext();
                    ServiceAdapter serviceAdapter;
                    // The service adapter is built once from the context provider and cached, so
                    // the later lookup for the screen finds this same instance.
                    if ((serviceAdapter = this.component.serviceAdapter) == null) {
                        final ContextProvider contextProvider = this.component.getContextProvider();
                        serviceAdapter = new ServiceAdapter(contextProvider, 13);
                        this.component.serviceAdapter = serviceAdapter;
                    }
                    // Storage must be set on the component before this kind is requested, or this
                    // throws.
                    Objects.requireNonNull(storage);
                    final ParamFactory paramFactory = new ParamFactory(0, serviceAdapter);
                    Objects.requireNonNull(storage);
                    // Query over the device media store: buckets, their names, dates, ids and file paths
                    final AppController albumQuery = new AppController(0);
                    // The query keeps the context, a parameter factory over the service adapter
                    // and the storage as owner.
                    albumQuery.context = queryContext;
                    albumQuery.helper = paramFactory;
                    albumQuery.owner = storage;
                    albumQuery.projection = new String[] { "bucket_id", "bucket_display_name", "datetaken", "_id", "_data" };
                    final PhotoRepository screenRepository = this.component.getPhotoRepository();
                    ServiceAdapter serviceAdapter2;
                    if ((serviceAdapter2 = this.component.serviceAdapter) == null) {
                        final ContextProvider contextProvider = this.component.getContextProvider();
                        serviceAdapter2 = new ServiceAdapter(contextProvider, 13);
                        this.component.serviceAdapter = serviceAdapter2;
                    }
                    FileCache2 fileCache;
                    if ((fileCache = this.component.fileCache) == null) {
                        final ContextProvider contextProvider = this.component.getContextProvider();
                        fileCache = this.component.fileCache = new FileCache2(contextProvider);
                    }
                    final ComponentHolder3 screenHolder = this.component.getComponentHolder2();
                    final ContextProvider contextProvider = this.component.getContextProvider();
                    NumberPlateScreenController screenController;
                    // Built from the context and storage and cached on the component.
                    if ((screenController = this.component.screenController) == null) {
                        final Context controllerContext = this.component.getContext();
                        screenController = new NumberPlateScreenController(controllerContext, storage);
                        this.component.screenController = screenController;
                    }
                    ColorPickerHolder colorPickerHolder;
                    // The color picker holder pairs the default loading holder with the fragment
                    // state, resolved again the same way if it is not cached yet.
                    if ((colorPickerHolder = this.component.colorPickerHolder) == null) {
                        FragmentState pickerState;
                        if ((pickerState = this.component.fragmentState) == null) {
                            pickerState = fragment.fragmentState;
                            Objects.requireNonNull(pickerState);
                            this.component.fragmentState = pickerState;
                        }
                        final LoadingHolder defaultHolder = LoadingHolder.defaultHolder();
                        colorPickerHolder = this.component.colorPickerHolder = new ColorPickerHolder(defaultHolder, pickerState);
                    }
                    // All eighteen pieces are passed in this fixed order; the screen is then
                    // cached so the whole assembly runs once.
                    screen = new PhotoPickerScreen(resources, storage, fragmentState, screenTracker, dialogs, accountStore, componentArgs, componentHolder, albumAdapter, albumLoader, albumQuery, screenRepository, serviceAdapter2, fileCache, screenHolder, contextProvider, screenController, colorPickerHolder);
                    this.component.screen = screen;
                }
                return screen;
            }
            case 2: {
                PickerPart toolbarHolder;
                if ((toolbarHolder = component.toolbarHolder) == null) {
                    final View view = this.component.getView();
                    final ToolbarOwner fragment = this.component.parentFragment;
                    // The toolbar is found by id in the component's view and paired with the
                    // parent fragment.
                    final Toolbar toolbar = (Toolbar)view.findViewById(2131297124);
                    toolbarHolder = this.component.toolbarHolder = new PickerPart(toolbar, fragment);
                }
                return toolbarHolder;
            }
            case 1: {
                CallbackHub captureCallback;
                // Besides building the returned hub, this branch wires the capture holder and sets
                // the data controller's camera and dialog callbacks; caching the hub keeps that
                // wiring from running twice.
                if ((captureCallback = component.captureCallback) == null) {
                    Dialogs dialogs;
                    if ((dialogs = this.component.dialogs) == null) {
                        dialogs = ((HostActivity)this.component.getHost()).getDialogs();
                        Objects.requireNonNull(dialogs);
                        this.component.dialogs = dialogs;
                    }
                    final PickerArgs args = this.component.getArgs();
                    final AdapterHolder adapterHolder = this.component.getAdapterHolder();
                    final Context context = this.component.getContext();
                    final DialogFactory dialogFactory = this.component.getDialogFactory();
                    final CaptureSource captureSource = this.component.captureSource;
                    // A fresh holder over the context, dialog factory and capture source, not the
                    // cached componentHolder.
                    final ComponentHolder3 captureHolder = new ComponentHolder3(context, dialogFactory, captureSource);
                    FileCache2 fileCache;
                    if ((fileCache = this.component.fileCache) == null) {
                        final ContextProvider contextProvider = this.component.getContextProvider();
                        fileCache = this.component.fileCache = new FileCache2(contextProvider);
                    }
                    final ComponentHolder3 selectionHolder = this.component.getComponentHolder2();
                    final DataController dataController = this.component.getDataController();
                    final PhotoRepository photoRepository = this.component.getPhotoRepository();
                    final PhotoStorage storage = this.component.storage;
                    Objects.requireNonNull(storage);
                    // Whether the camera is offered comes from the picker arguments and is handed
                    // to the camera callback.
                    final boolean showCamera = args.showCamera;
                    captureCallback = new CallbackHub(22);
                    captureHolder.primary = new PickerPart(photoRepository, fileCache, selectionHolder);
                    captureHolder.secondary = new TaggedRunnable(10, adapterHolder);
                    // These assignments replace any callbacks the data controller already held.
                    dataController.cameraCallback = new AppController2(showCamera, captureHolder, photoRepository, selectionHolder);
                    dataController.dialogCallback = new CallbackAdapter(dialogs, 11, storage);
                    this.component.captureCallback = captureCallback;
                }
                return captureCallback;
            }
            case 0: {
                PickerController pickerController;
                // The controller is built once from the parent fragment's router, a context holder
                // over the cached component holder, an invoker over the data controller, a
                // repository-backed argument provider, and the maximum selection and multi-select
                // setting from the arguments.
                if ((pickerController = component.pickerController) == null) {
                    Dialogs dialogs;
                    if ((dialogs = this.component.dialogs) == null) {
                        dialogs = ((HostActivity)this.component.getHost()).getDialogs();
                        Objects.requireNonNull(dialogs);
                        this.component.dialogs = dialogs;
                    }
                    final HostActivity fragment = this.component.parentFragment;
                    final PickerArgs args = this.component.getArgs();
                    ComponentHolder3 componentHolder;
                    if ((componentHolder = this.component.componentHolder) == null) {
                        final Context context = this.component.getContext();
                        AccountStore accountStore;
                        if ((accountStore = this.component.accountStore) == null) {
                            accountStore = ((HostActivity)this.component.getHost()).getAccountStore();
                            Objects.requireNonNull(accountStore);
                            this.component.accountStore = accountStore;
                        }
                        final DialogFactory dialogFactory = this.component.getDialogFactory();
                        componentHolder = new ComponentHolder3(context, accountStore, dialogFactory, this.component.intentSource);
                        this.component.componentHolder = componentHolder;
                    }
                    final PhotoRepository photoRepository = this.component.getPhotoRepository();
                    final DataController dataController = this.component.getDataController();
                    final Router router = fragment.getRouter();
                    // A parent fragment without a router makes this kind throw
                    // NullPointerException.
                    Objects.requireNonNull(router);
                    final ContextHolder contextHolder = new ContextHolder(8, componentHolder);
                    final SafeInvoker safeInvoker = new SafeInvoker(dataController, 1);
                    final ArgProvider argProvider = new ArgProvider(photoRepository, 1);
                    final int maxSelection = args.maxSelection;
                    final boolean multiSelect = args.multiSelect;
                    pickerController = this.component.pickerController = new PickerController(router, contextHolder, safeInvoker, argProvider, maxSelection, multiSelect, dialogs);
                }
                return pickerController;
            }
        }
    }
}
