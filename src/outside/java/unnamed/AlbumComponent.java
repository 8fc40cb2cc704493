/*
 * Lazily assembles and caches the object graph behind an album screen. Each getter returns its
 * field when it is set; otherwise it builds the value from other getters, stores it and returns
 * it, so a collaborator built once is reused and shared by later calls. The fragment passed in
 * also serves as host and must be a HostActivity, which supplies the dispatcher, router, message
 * sender, intent launcher and resource holder. Album settings come from the fragment's intent
 * extras. getController and getView are the entry points exposed through Consumable.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public final class AlbumComponent implements Consumable {
    public final AppConfigurator intentSource;
    public final ParentFragment fragment;
    public final AppConfig analytics;
    public final ComponentHolder4 viewBinder;
    public final ErrorHandler clock;
    /**
     * Lazily filled state: a field read before the getter that sets it has run is still null.
     */
    public Context appContext;
    public CameraOutputPhotoManager dataController;
    public ResourceHolder dialogFactory;
    public Dispatcher dispatcher;
    public MessageSender resources;
    public FileCache fileCache;
    public Container fileHelper;
    public HolderAdapter fileStore;
    public GalleryController galleryController;
    public MultiTypeDelegate eventBus;
    public IntentLauncher2 photoStore;
    public ServiceAdapter gatewayFactory;
    public ParentFragment host;
    public AlbumArgs albumArgs;
    public MessageSender resourceProvider;
    public AlbumInteractor interactor;
    public ComponentProvider4 loaderFactory;
    public ImageDecoder cropHolder;
    public StateHolder stateHolder;
    public ComponentProvider4 uiFactory;
    public ImageDecoder previewHolder;
    public ComponentProvider4 imageFactory;
    public PhotoRepository photoRepository;
    public RequestFactory2 router;
    public ComponentProvider4 cropFactory;
    public AlbumPresenter presenter;
    public ComponentProvider4 adFactory;
    public AlbumAdapter adapter;
    public UriListenerSet pageState;
    public View rootView;
    public ComponentProvider4 firstFactory;
    public PlateSearchPresenter actionCallbacks;
    public ImageDecoder uploadState;
    public ComponentProvider4 adapterFactory;

    /**
     * Only stores the five collaborators; nothing is inflated or built until a getter is called.
     */
    public AlbumComponent(AppConfigurator intentSource, ParentFragment fragment, AppConfig analytics, ComponentHolder4 viewBinder, ErrorHandler clock) {
        this.intentSource= intentSource;
        this.fragment = fragment;
        this.analytics = analytics;
        this.viewBinder = viewBinder;
        this.clock = clock;
    }

    /**
     * Builds the presenter once from five ComponentProvider4 instances, each pointing back at this
     * component with a distinct index. Providers created earlier are reused, and the result is
     * cached in actionCallbacks so later calls return the same instance.
     */
    @Override
    public final AppStartup getController() {
        PlateSearchPresenter tmp = this.actionCallbacks;
        if (tmp != null) return tmp;
        if (this.firstFactory == null) this.firstFactory = new ComponentProvider4(this, 2);
        if (this.uiFactory == null) this.uiFactory = new ComponentProvider4(this, 3);
        if (this.loaderFactory == null) this.loaderFactory = new ComponentProvider4(this, 1);
        if (this.cropFactory == null) this.cropFactory = new ComponentProvider4(this, 4);
        if (this.adFactory == null) this.adFactory = new ComponentProvider4(this, 0);
        this.actionCallbacks = new PlateSearchPresenter(this.firstFactory,
            this.uiFactory,
            this.loaderFactory,
            this.cropFactory,
            this.adFactory);
        return this.actionCallbacks;

    }

    /**
     * Delegates to getRootView, so the first call inflates the album layout.
     */
    @Override
    public final View getView() {
        return getRootView();
    }

    /**
     * The router is taken from the host activity the first time and kept in its own field.
     * Building the manager also runs getAppContext, getDispatcher and getAdapter, so the album
     * extras must already be readable from the intent.
     */
    public final CameraOutputPhotoManager getDataController() {
        CameraOutputPhotoManager camera = this.dataController;
        if (camera != null) {
            return camera;
        } else {
            Context context = this.getAppContext();
            PropertyListener dispatcher = this.getDispatcher();
            AlbumAdapter adapter = this.getAdapter();
            if (this.router == null) {
                this.router = ((HostActivity) this.getHost()).getRouter();
                this.router.getClass();
            }

            RequestFactory2 navigator = this.router;
            ComponentHolder4 helper = this.viewBinder;
            // Only a null check: a null viewBinder throws NullPointerException before anything is
            // constructed.
            helper.getClass();
            camera = new CameraOutputPhotoManager(dispatcher, navigator, adapter, helper, new Container(context, null));
            this.dataController = camera;
            return camera;
        }
    }

    /**
     * Both providers are created and cached even though only one is used. The newFlow flag picks
     * between them: true takes the provider with index 5, false the one with index 6.
     */
    public final AlbumAdapter getAdapter() {
        AlbumAdapter album = this.adapter;
        if (album != null) {
            return album;
        } else {
            AlbumArgs albumArgs = this.getAlbumArgs();
            if (this.imageFactory == null) {
                this.imageFactory = new ComponentProvider4(this, 5);
            }

            ComponentProvider4 imageFactory = this.imageFactory;
            if (this.adapterFactory == null) {
                this.adapterFactory = new ComponentProvider4(this, 6);
            }

            ComponentProvider4 adapterFactory = this.adapterFactory;
            // Throws NullPointerException when getAlbumArgs returned null because a required extra
            // was missing.
            albumArgs.getClass();
            this.adapter = albumArgs.newFlow ? (AlbumAdapter) imageFactory.get() : (AlbumAdapter) adapterFactory.get();
            return this.adapter;
        }
    }

    /**
     * The Container helper is built once from the repository and navigator and kept in fileHelper;
     * the page state is then created from the album title.
     */
    public final UriListenerSet getPageState() {
        if (this.pageState != null) {
            return this.pageState;
        } else {
            if (this.fileHelper == null) {
                this.fileHelper = new Container(this.getPhotoRepository(), this.getNavigator());
            }

            Container helper = this.fileHelper;
            AlbumArgs albumArgs = this.getAlbumArgs();
            albumArgs.getClass();
            this.pageState = helper.createPageState(albumArgs.title);
            return this.pageState;
        }
    }

    /**
     * Wraps the shared dispatcher, so the event bus sees the same instance as the repository and
     * gateway.
     */
    public final MultiTypeDelegate getEventBus() {
        if (this.eventBus != null) {
            return this.eventBus;
        } else {
            PropertyListener dispatcher = this.getDispatcher();
            this.eventBus = new MultiTypeDelegate(dispatcher);
            return this.eventBus;
        }
    }

    /**
     * Reads album settings from the fragment's intent. The id, the name and the three image lists
     * must all be present; if any is missing, the method stores and returns null. Because the
     * field then stays null, the intent is read again on the next call. Example: an intent with an
     * id and a name but no cropped list yields null.
     */
    public final AlbumArgs getAlbumArgs() {
        AlbumArgs albumArgs = this.albumArgs;
        if (albumArgs != null) {
            return albumArgs;
        } else {
            Intent intent = MultiTypeProvider.getIntentOf(this.fragment);
            Intent photoIntent = intent;
            // Only a null check on intentSource; its value is not otherwise used.
            this.intentSource.getClass();
            Intent albumIntent = photoIntent;
            String albumId = photoIntent.getStringExtra("album_album_id");
            if (albumId != null) {
                String title = albumIntent.getStringExtra("album_album_name");
                if (title != null) {
                        String descriptionsKey= "album_image_descriptions";
                    // From API 34 on, the list extras are read through the IntentApi34 helpers;
                    // older releases use the untyped getParcelableArrayListExtra.
                    ArrayList images = (Build.VERSION.SDK_INT >= 34)
                            ? IntentApi34.getImageDescriptions(albumIntent) : albumIntent.getParcelableArrayListExtra(descriptionsKey);
                    if (images != null) {
                        String croppedKey= "album_cropped_images";
                        ArrayList cropped = (Build.VERSION.SDK_INT >= 34)
                                ? IntentApi34.getCroppedImages(albumIntent) : albumIntent.getParcelableArrayListExtra(croppedKey);
                        if (cropped != null) {
                            String selectedKey= "album_selected_images";
                            ArrayList selected = (Build.VERSION.SDK_INT >= 34)
                                    ? IntentApi34.getSelectedImages(albumIntent) : albumIntent.getParcelableArrayListExtra(selectedKey);
                            if (selected != null) {
                                // Missing scalar extras default to 0 for the maximum and to false
                                // for every flag.
                                int max = albumIntent.getIntExtra("album_max_selected", 0);
                                boolean allowCamera = albumIntent.getBooleanExtra("album_allow_camera", false);
                                boolean newFlow = albumIntent.getBooleanExtra("album_new_flow", false);
                                boolean longClick = albumIntent.getBooleanExtra("album_long_click_enabled", false);
                                boolean showDescription = albumIntent.getBooleanExtra("show_description", false);
                                boolean newCamera = albumIntent.getBooleanExtra("new_camera", false);
                                albumArgs = new AlbumArgs(albumId, title, max, allowCamera, newFlow, longClick, selected, cropped, images, showDescription, newCamera);
                            }
                        }
                    }
                }
            }

            this.albumArgs = albumArgs;
            return this.albumArgs;
        }
    }

    /**
     * Builds a view binder from three views of the root layout, inflating the layout first if
     * needed. It then builds the presenter from the album title, analytics and two wrappers, one
     * around the repository and one around the interactor.
     */
    public final AlbumPresenter getPresenter() {
        AlbumPresenter camera = this.presenter;
        if (camera != null) {
            return camera;
        } else {
            AlbumInteractor interactor = this.getInteractor();
            AlbumArgs albumArgs = this.getAlbumArgs();
            View view = this.getRootView();
            ComponentHolder4 adapter = new ComponentHolder4((ViewGroup) view.findViewById(R.id.rv_pics),
                    (TextView) view.findViewById(R.id.tv_album_stub),
                    (TextView) view.findViewById(R.id.descriptionTextView),
                    23,
                    false);

            PhotoRepository photoRepository = this.getPhotoRepository();

            albumArgs.getClass();
            AppConfig analytics=this.analytics;
            analytics.getClass();
            this.presenter = new AlbumPresenter(adapter, albumArgs.title, analytics,
                    new ArgProvider(photoRepository, 0), new SwitchCallable(2, interactor));

            return this.presenter;
        }
    }

    /**
     * Inflates fragment_album with no parent and without attaching it, so the view is created
     * detached and cached for getView and getPresenter.
     */
    public final View getRootView() {
        if (this.rootView != null) {
            return this.rootView;
        } else {
            LayoutInflater inflater = this.fragment.getLayoutInflater();
            inflater.getClass();
            View view = inflater.inflate(R.layout.fragment_album, null, false);
            view.getClass();
            this.rootView = view;
            return this.rootView;
        }
    }

    /**
     * The repository is bound to the album id right after creation; null args throw at
     * albumArgs.getClass() before anything is built.
     */
    public final PhotoRepository getPhotoRepository() {
        if (this.photoRepository != null) {
            return this.photoRepository;
        } else {
            AlbumArgs albumArgs = this.getAlbumArgs();
            PropertyListener dispatcher =this.getDispatcher();
            albumArgs.getClass();
            this.photoRepository = new PhotoRepository(dispatcher);
            this.photoRepository.setAlbumId(albumArgs.albumId);
            return this.photoRepository;
        }
    }

    /**
     * The host is always the fragment given to the constructor.
     */
    public final FragmentHost getHost() {
        if (this.host != null) {
            return this.host;
        } else {
            this.host = this.fragment;
            return this.host;
        }
    }

    /**
     * Casts the host to HostActivity, which throws ClassCastException if the fragment object is
     * not one. The same cast backs the dialog factory, dispatcher, navigator, router and intent
     * launcher.
     */
    public final Context getAppContext() {
        if (this.appContext != null) {
            return this.appContext;
        } else {
            this.appContext = (HostActivity) this.getHost();
            return this.appContext;
        }
    }

    /**
     * Fetched from the host's resource holder and null-checked before it is cached.
     */
    public final ResourceHolder getDialogFactory() {
        if (this.dialogFactory != null) {
            return this.dialogFactory;
        } else {
            ResourceHolder factory = ((HostActivity) this.getHost()).getResourceHolder();
            factory.getClass();
            this.dialogFactory = factory;
            return this.dialogFactory;
        }
    }

    /**
     * Declared to return PropertyListener but caches the host's Dispatcher; every object built
     * here that takes a dispatcher gets this single instance.
     */
    public final PropertyListener getDispatcher() {
        if (this.dispatcher != null) {
            return this.dispatcher;
        } else {
            Dispatcher dispatcher = ((HostActivity) this.getHost()).getDispatcher();
            dispatcher.getClass();
            this.dispatcher = dispatcher;
            return this.dispatcher;
        }
    }

    /**
     * Cached in the resources field; a null message sender from the host throws at getClass().
     */
    public final MessageSender getNavigator() {
        if (this.resources != null) {
            return this.resources;
        } else {
            MessageSender navigator = ((HostActivity) this.getHost()).getMessageSender();
            navigator.getClass();
            this.resources = navigator;
            return this.resources;
        }
    }

    /**
     * Combines the gateway factory, event bus and dispatcher, each taken from its own cached
     * getter.
     */
    public final ImageDecoder getUploadState() {
        if (this.uploadState != null) {
            return this.uploadState;
        } else {
            ServiceAdapter gatewayFactory = this.getGatewayFactory();
            MultiTypeDelegate eventBus = this.getEventBus();
            PropertyListener dispatcher = this.getDispatcher();
            this.uploadState = new ImageDecoder(gatewayFactory, eventBus, dispatcher);
            return this.uploadState;
        }
    }

    /**
     * The intent launcher is fetched from the host once and kept in photoStore. The interactor
     * then shares the repository and event bus used elsewhere in this component.
     */
    public final AlbumInteractor getInteractor() {
        if (this.interactor != null) {
            return this.interactor;
        } else {
            if (this.photoStore == null) {
                this.photoStore = ((HostActivity) this.getHost()).getIntentLauncher();
                this.photoStore.getClass();
            }

            IntentLauncher2 photoStore = this.photoStore;
            ServiceAdapter gatewayFactory = this.getGatewayFactory();
            PhotoRepository photoRepository = this.getPhotoRepository();
            MultiTypeDelegate eventBus = this.getEventBus();
            this.interactor = new AlbumInteractor(photoStore, gatewayFactory, photoRepository, eventBus);
            return this.interactor;
        }
    }

    /**
     * Only clock is null-checked. It is wrapped in a TimeSource and passed on together with the
     * fragment, the shared collaborators and viewBinder.
     */
    public final GalleryController getGalleryController() {
        if (this.galleryController != null) {
            return this.galleryController;
        } else {
            ServiceAdapter gatewayFactory = this.getGatewayFactory();
            ImageDecoder uploadState = this.getUploadState();
            PhotoRepository photoRepository = this.getPhotoRepository();
            ComponentHolder4 helper = this.viewBinder;
            ParentFragment fragment = this.fragment;
            AppConfig analytics = this.analytics;
            ErrorHandler clock = this.clock;
            clock.getClass();
            this.galleryController = new GalleryController(fragment, gatewayFactory, uploadState, photoRepository, helper, analytics, new TimeSource(clock, 0));
            return this.galleryController;
        }
    }

    /**
     * Creates a ServiceAdapter over the shared dispatcher with the fixed argument 13; the same
     * instance feeds the upload state, interactor and gallery controller.
     */
    public final ServiceAdapter getGatewayFactory() {
        if (this.gatewayFactory != null) {
            return this.gatewayFactory;
        } else {
            PropertyListener dispatcher = this.getDispatcher();
            this.gatewayFactory = new ServiceAdapter(dispatcher, 13);
            return this.gatewayFactory;
        }
    }
}
