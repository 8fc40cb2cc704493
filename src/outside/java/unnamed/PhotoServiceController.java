package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;

/**
 * Turns service start intents into upload commands and follows the service lifecycle to switch the
 * shared state on and off.
 */
public final class PhotoServiceController implements IntentHandler, ServiceLifecycleObserver {
    public final Service service;
    public final ValueHolder notificationConfig;
    public final int notificationId;
    public final int serviceType;
    public final Container selection;
    public final UploadSession session;
    public final Settings2 state;
    public final DeviceInfo store;
    public final NotificationHelper worker;
    public final NotificationOptions options;
    public final PhotoPickerHelper pickerHelper;
    public final NotificationContext callbacks;
    public final Handler mainHandler;
    public final QueryResult permissionsResult;

    public PhotoServiceController(
            Service service,
            KindHolder queries,
            ValueHolder notificationConfig,
            int notificationId,
            int serviceType,
            ServiceLifecycle lifecycle,
            Container selection,
            UploadSession session,
            Settings2 state,
            DeviceInfo store,
            NotificationHelper worker,
            NotificationOptions options,
            PhotoPickerHelper pickerHelper,
            NotificationContext callbacks
    ) {
        this.service = service;
        this.notificationConfig = notificationConfig;
        this.notificationId = notificationId;
        this.serviceType = serviceType;
        this.selection = selection;
        this.session = session;
        this.state = state;
        this.store = store;
        this.worker = worker;
        this.options = options;
        this.pickerHelper = pickerHelper;
        this.callbacks = callbacks;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Notification permission is requested only on API 33 and later; older versions get an
        // empty permission list.
        if (Build.VERSION.SDK_INT >= 33)
            this.permissionsResult = queries.createSelection(new String[]{"android.permission.POST_NOTIFICATIONS"});
        else
            this.permissionsResult = queries.createSelection(new String[0]);
        lifecycle.observers.add(this);
        // Registers first, then catches up if the lifecycle is already CREATED. This way enabled
        // is set whether creation happens before or after construction.
        if (lifecycle.state == LifecycleState.CREATED)
            onCreate();
        selection.controller = this;
        session.progressListener = new HolderAdapter(3, this);
    }

    @Override
    public final void onCreate() {
        state.enabled = true;
    }

    @Override
    public final void onDestroy() {
        // Clears the progress listener so the session stops calling back into a destroyed
        // controller.
        state.enabled = false;
        session.progressListener = null;
    }

    @Override
    public final int resolveIntent(Intent intent) {
        StopCommand newStatus = StopCommand.INSTANCE;
        UploadSession session = this.session;
        UploadResultDispatcher uploadResultDispatcher = session.resultDispatcher;
        LinkedList processedImages = session.queue;
        GalleryBridge uploadService = session.uploads;
        // A null intent does nothing and returns 1. Otherwise 0 is returned only for an unmatched
        // action.
        if (intent != null) {
            this.store.getClass();

            // The "action" extra must be a ServiceAction. Ordinals 0 to 3 map to add, remove,
            // retry and stop.
            Serializable action = intent.getSerializableExtra("action");
            ServiceCommand enumE;
            switch (((ServiceAction) action).ordinal()) {
                case 0:
                    ArrayList<PickedPhoto> photos =
                            intent.getParcelableArrayListExtra("photos");
                    // A missing photo list counts as empty. The notification, progress report and
                    // next-item processing still happen.
                    if (photos == null)
                        photos = new ArrayList<>();
                    enumE =
                            new AddPhotosCommand(new LinkedList<>(photos));
                    break;
                case 1:
                    PickedPhoto photo = intent.getParcelableExtra("photo");
                    if (photo == null)
                        throw sneakyThrow(new Exception("Extra by key 'photo' is null!"));
                    enumE =
                            new RemovePhotoCommand(photo);
                    break;
                case 2:
                    PickedPhoto photo2 = intent.getParcelableExtra("photo");
                    if (photo2 == null)
                        throw sneakyThrow(new Exception("Extra by key 'photo' is null!"));
                    enumE =
                            new RetryPhotoCommand(photo2);
                    break;
                case 3:
                    enumE = newStatus;
                    break;
                default:
                    Branches.unmatched();
                    return 0;
            }
            ServiceCommand actionResult = enumE;
            if (actionResult instanceof AddPhotosCommand) {
                // Add, remove and retry show the foreground notification before doing any work;
                // stop does not.
                showForegroundNotification();
                ArrayList arrayList = new ArrayList();
                for (PickedPhoto photo3 : (Iterable<PickedPhoto>) ((AddPhotosCommand) actionResult).photos) {
                    Objects.requireNonNull(photo3);
                    // Photos already known to the upload store are not added again. Only new ones
                    // are persisted and queued.
                    PlateUploadRequest request = uploadService.find(photo3);
                    // a photo whose earlier upload failed is queued again
                    if (Objects2.areEqual(request == null ? null : request.status, new UploadFailure())) {
                        session.retry(photo3);
                    }
                    if (request == null) {
                        // A new request is saved through an insert task on the registry database
                        // and also collected for the queue.
                        request = new PlateUploadRequest(
                                Objects.requireNonNull(photo3.uri),
                                Objects.requireNonNull(photo3.mimeType)
                        );
                        UploadRegistry uRegistry = (UploadRegistry) uploadService.registry;
                        PhotoUnderUploadingEntity photoEntity =
                                EntityMapper.toEntity(request);
                        Coroutines.execute(
                                uRegistry.database,
                                false,
                                true,
                                new InsertEntityTask(uRegistry, photoEntity, 0)
                        );
                        arrayList.add(request);
                    }
                }
                if (!arrayList.isEmpty()) {
                    // The total grows only by newly added photos: adding 3 photos of which 1 is
                    // known adds 2.
                    session.totalCount += arrayList.size();
                    processedImages.addAll(arrayList);
                    uploadResultDispatcher.onAdded(arrayList);
                }
                session.started = true;
                HolderAdapter multiModeDelegate = session.progressListener;
                if (multiModeDelegate != null)
                    multiModeDelegate.onProgressChanged(session.totalCount, session.completedCount);
                session.processNext();
                return 1;
            } else if (actionResult instanceof RemovePhotoCommand) {
                showForegroundNotification();
                PlateUploadRequest request = uploadService.find(((RemovePhotoCommand) actionResult).photo);
                if (request != null) {
                    uploadService.delete(request.id);
                    processedImages.remove(request);
                    // The total shrinks only when the photo was known. An unknown photo changes
                    // nothing, but the notification is still shown.
                    session.totalCount -= 1;
                    uploadResultDispatcher.onRemoved(request);
                    HolderAdapter multiModeDelegate = session.progressListener;
                    if (multiModeDelegate != null)
                        multiModeDelegate.onProgressChanged(session.totalCount, session.completedCount);
                }
                return 1;
            } else if (actionResult instanceof RetryPhotoCommand) {
                showForegroundNotification();
                session.retry(((RetryPhotoCommand) actionResult).photo);
                session.started = true;
                HolderAdapter multiModeDelegate = session.progressListener;
                if (multiModeDelegate != null)
                    multiModeDelegate.onProgressChanged(session.totalCount, session.completedCount);
                session.processNext();
                return 1;
            } else if (actionResult.equals(newStatus)) {
                shutdown(true);
                return 1;
            } else {
                Branches.unmatched();
                return 0;
            }
        }
        return 1;
    }

    public final void showForegroundNotification() {
        ValueHolder cfg = this.notificationConfig;
        NotificationOptions notificationOptions = (NotificationOptions) cfg.options;
        NotificationFactory modifiedNotification = new NotificationFactory(
            (Context) cfg.context,
            0,
            0,
            (DeviceInfo) cfg.deviceInfo,
            (ResourceResolver) cfg.resources,
            (AppSettings) cfg.settings
        );
        NotificationBuilder2 template =
            new NotificationBuilder2(notificationOptions.icon,
            notificationOptions.title,
            cfg.number,
            notificationOptions.text);

        Notification baseNotification = (Notification) modifiedNotification.invoke(template);

        // API 29 and later start the foreground service through ForegroundStarter; older versions
        // call the two-argument startForeground.
        if (Build.VERSION.SDK_INT >= 29) {
            ForegroundStarter.start(this.service, this.notificationId, baseNotification);
        } else {
            service.startForeground(this.notificationId, baseNotification);
        }
    }

    /**
     * Unregisters both click listeners, deletes every queued request and the current one, notifies
     * the dispatcher, then stops the service.
     */
    public final void shutdown(boolean server) {
        UploadSession session = this.session;
        GalleryBridge uploadService = session.uploads;
        MultiModeDelegate multiModeTracker = session.multiModeDelegate;
        ListenerKey key = session.listenerKey;
        ActionAdapter callback = session.actionAdapter;
        // Throws NullPointerException right away if the session has no multi-mode tracker.
        multiModeTracker.getClass();
        String.valueOf(key);

        {
            ComponentHolder4 clicks = (ComponentHolder4) multiModeTracker.components;
            clicks.getClass();
            ListenerRegistry remove =
                    (ListenerRegistry) clicks.clickRegistry;
            remove.unregister(key, callback);
        }
        {
            ComponentHolder4 longClicks = (ComponentHolder4) multiModeTracker.components;
            longClicks.getClass();
            ListenerRegistry remove =
                    (ListenerRegistry) longClicks.longClickRegistry;
            remove.unregister(key, callback);
        }
        LinkedList quit = session.queue;
        for (Object quit2 : quit)
            uploadService.delete(((PlateUploadRequest) quit2).id);
        // The queue is emptied only after each queued request has been deleted from the upload
        // store.
        quit.clear();
        PlateUploadRequest quit3 = session.currentRequest;
        if (quit3 != null)
            uploadService.delete(quit3.id);
        session.resultDispatcher.onStopped(server);
        ((ForegroundService) this.selection.service).stopSelf();
    }

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
