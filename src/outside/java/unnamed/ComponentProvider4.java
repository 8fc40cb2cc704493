/*
 * Provider2 whose kind picks one dependency of an AlbumComponent to return from get. Most kinds
 * build their object on first request and store it in a field of the owner, so later calls and
 * other kinds get the same instance. Kind 3 returns the album args without storing them. Kind 4
 * assembles the AlbumController from many owner getters and, on the way, fills the owner's
 * accountStore, fileStore, container and router fields if they are still empty. Which kind runs
 * first decides where each shared instance is created.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class ComponentProvider4 implements Provider2 {
   public final int kind;
   public final AlbumComponent owner;

   public ComponentProvider4(AlbumComponent owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      AlbumComponent owner = this.owner;
      switch (kind) {
         // Builds the FileCache once. If kind 4 has not already created the fileStore, it is
         // created here, so both paths share one HolderAdapter.
         case 0: {
            FileCache fileCache = owner.fileCache;
            if (fileCache == null) {
               MessageSender sender = owner.getNavigator();
               HostActivity fragment = owner.fragment;
               AlbumArgs args = owner.getAlbumArgs();
               HolderAdapter fileStore = owner.fileStore;
               if (fileStore == null) {
                  MultiRoleHolder dialogFactory = owner.getDialogFactory();
                  fileStore = new HolderAdapter(dialogFactory);
                  owner.fileStore = fileStore;
               }

               UriListenerSet pageState = owner.getPageState();
               DataController dataController = owner.getDataController();
               // getClass on args and on navigator are null checks: a null album args or navigator
               // throws NullPointerException before anything is built or stored.
               args.getClass();
               Navigator navigator = fragment.getNavigator();
               navigator.getClass();
               // The two Resolvers differ only in their first argument and in what they wrap: 0
               // wraps the file store, 1 wraps the page state.
               Resolver fileResolver = new Resolver(0, fileStore);
               SafeInvoker invoker = new SafeInvoker(dataController, 0);
               Resolver pageResolver = new Resolver(1, pageState);
               // maxCount and multiSelect are copied as primitives at build time, so the cached
               // FileCache keeps the values the args held on the first call.
               int maxCount = args.maxCount;
               boolean multiSelect = args.multiSelect;
               fileCache = owner.fileCache = new FileCache(navigator, fileResolver, invoker, pageResolver, maxCount, multiSelect, sender);
            }

            return fileCache;
         }
         case 1: {
            ImageDecoder galleryHolder = owner.galleryHolder;
            if (galleryHolder == null) {
               View view = owner.getRootView();
               ParentFragment fragment = owner.fragment;
               // The toolbar is found by resource id inside the root view, so the root view must
               // exist by the first call, and the cast fails if that view is not a Toolbar.
               Toolbar toolbar = (Toolbar) view.findViewById(2131297124);
               galleryHolder = owner.galleryHolder = new ImageDecoder(toolbar, fragment);
            }

            return galleryHolder;
         }
         case 2: {
            AccountStore accountStore = owner.accountStore;
            if (accountStore == null) {
               // The account store is taken from the host, which must be a HostActivity for the
               // cast to succeed. getClass rejects a null store before it is stored on the owner.
               accountStore = ((HostActivity) owner.getHost()).getAccountStore();
               accountStore.getClass();
               owner.accountStore = accountStore;
            }

            return accountStore;
         }
         case 3:
            return owner.getAlbumArgs();
         case 4: {
            ParentFragment fragment = owner.fragment;
            Analytics analytics = owner.analytics;
            // The controller is built only once; every dependency gathered below is requested only
            // on that first call.
            AlbumController controller = owner.albumController;
            if (controller == null) {
               Context context = owner.getAppContext();
               MessageSender sender = owner.getNavigator();
               DialogState dialogState = fragment.dialogState;
               dialogState.getClass();
               AlbumArgs args = owner.getAlbumArgs();
               PropertyListener storage = owner.getInteractor();
               ServiceHelper serviceHelper = owner.getServiceHelper();
               // Uses the same fill-if-empty steps for accountStore and fileStore as kinds 2 and
               // 0, so whichever kind runs first creates the shared instance.
               AccountStore accountStore = owner.accountStore;
               if (accountStore == null) {
                  accountStore = ((HostActivity) owner.getHost()).getAccountStore();
                  accountStore.getClass();
                  owner.accountStore = accountStore;
               }

               HolderAdapter fileStore = owner.fileStore;
               if (fileStore == null) {
                  MultiRoleHolder dialogFactory = owner.getDialogFactory();
                  fileStore = new HolderAdapter(dialogFactory);
                  owner.fileStore = fileStore;
               }

               AlbumAdapter adapter = owner.getAdapter();
               Context saverContext = owner.getAppContext();
               MultiRoleHolder dialogFactory = owner.getDialogFactory();
               ValueFactory valueFactory = new ValueFactory(22);
               MediaSaver mediaSaver = new MediaSaver(saverContext, dialogFactory, valueFactory);
               MessageSender dialogSender = owner.getNavigator();
               ImageDecoder uploadState = owner.getUploadState();
               ServiceHelper dialogServiceHelper = owner.getServiceHelper();
               ImageDecoder dialogUploadState = owner.getUploadState();
               AlbumArgs dialogArgs = owner.getAlbumArgs();
               CacheCleaner cleaner = ((HostActivity) owner.getHost()).getCleaner();
               cleaner.getClass();
               UiHost host = owner.getHost();
               MultiTypeDelegate eventBus = owner.getEventBus();
               GalleryController galleryController = owner.getGalleryController();
               AlbumPresenter presenter = owner.getPresenter();
               AlbumArgs containerArgs = owner.getAlbumArgs();
               // The container is created once and stored on the owner. Its listener set for the
               // current maxCount gets an analytics callback before the set is handed to the
               // dialog.
               Container container = owner.container;
               if (container == null) {
                  PhotoRepository repository = owner.getPhotoRepository();
                  MessageSender containerSender = owner.getNavigator();
                  container = new Container(repository, containerSender);
                  owner.container = container;
               }

               containerArgs.getClass();
               analytics.getClass();
               UriListenerSet listeners = container.listenersFor(containerArgs.maxCount);
               listeners.add(new CallbackAdapter(0, analytics));
               dialogArgs.getClass();
               // The dialog title comes from the host string "multiselect_gallery_dialog". The
               // boolean passed after mediaType is true only when maxCount is above 1, e.g. false
               // for 1 and true for 5.
               SelectionDialog selectionDialog = DimensionUtils.create(fragment, host.getString("multiselect_gallery_dialog"), cleaner,
                       dialogUploadState, listeners, new DelegateAdapter(analytics, 2, dialogServiceHelper),
                       new ControllerAdapter(galleryController, 0), dialogArgs.mediaType, dialogArgs.maxCount > 1, true,
                       eventBus, analytics, presenter, dialogArgs.options);
               ImageDecoder galleryDecoder = new ImageDecoder(selectionDialog, uploadState, dialogSender);
               View rootView = owner.getRootView();
               Context viewContext = owner.getAppContext();
               StorageProvider storageProvider = ((HostActivity) owner.getHost()).getStorage();
               storageProvider.getClass();
               // The list view is found by resource id and checked for null. The cast to
               // RecyclerView throws ClassCastException if it is another kind of view.
               View listView = rootView.findViewById(2131296932);
               listView.getClass();
               RecyclerView recyclerView = (RecyclerView) listView;
               AppHelper appHelper = new AppHelper(viewContext, storageProvider, recyclerView);
               ImageDecoder toolbarHolder = owner.getUploadState();
               SelectionModel selection = owner.getSelectionModel();
               PhotoRepository repository = owner.getPhotoRepository();
               GalleryController controllerForAlbum = owner.getGalleryController();
               RouteHandler routeHandler = ((HostActivity) owner.getHost()).getRouteHandler();
               AlbumPresenter albumPresenter = owner.getPresenter();
               UriListenerSet pageState = owner.getPageState();
               DataController dataController = owner.getDataController();
               MultiTypeDelegate albumEventBus = owner.getEventBus();
               Router router = owner.router;
               if (router == null) {
                  router = ((HostActivity) owner.getHost()).getRouter();
                  router.getClass();
                  owner.router = router;
               }

               // Unlike the other owner fields, clock is never created here: it must already be
               // set, and getClass throws if it is null.
               Clock clock = owner.clock;
               args.getClass();
               clock.getClass();
               String requestKey = args.requestKey;
               SelectionCallback selectionCallback = new SelectionCallback(0, selection);
               // The result helper pairs the args' requestKey with a kind-0 SelectionCallback over
               // the current selection model.
               ServiceHelper resultHelper = new ServiceHelper(context, requestKey, selectionCallback);
               // Several of these arguments are also stored on the owner, so the controller shares
               // its accountStore, fileStore and router instances with the other kinds.
               controller = new AlbumController(dialogState, storage, router, args, appHelper, galleryDecoder, sender, serviceHelper,
                       accountStore, fileStore, adapter, mediaSaver, selection, toolbarHolder, repository, routeHandler,
                       controllerForAlbum, albumPresenter, pageState, dataController, resultHelper, albumEventBus, analytics, clock);
               owner.albumController = controller;
            }

            return controller;
         }
         case 5: {
            ImageDecoder toolsHolder = owner.toolsHolder;
            if (toolsHolder == null) {
               Context context = owner.getAppContext();
               ToolFactory toolFactory = new ToolFactory(22);
               MultiRoleHolder dialogFactory = owner.getDialogFactory();
               toolsHolder = new ImageDecoder(context, toolFactory, dialogFactory);
               owner.toolsHolder = toolsHolder;
            }

            return toolsHolder;
         }
         default: {
            // Any kind other than 0 to 5 returns the owner's MessageSender, which is built from
            // the dialog factory on first use.
            MessageSender sender = owner.sender;
            if (sender == null) {
               MultiRoleHolder dialogFactory = owner.getDialogFactory();
               sender = new MessageSender(dialogFactory);
               owner.sender = sender;
            }

            return sender;
         }
      }
   }
}
