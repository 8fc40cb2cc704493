/*
 * Drives a photo-upload service. Each start intent is decoded into an add, remove, retry or stop
 * command, applied to the shared UploadSession and its request registry, and the session is then
 * told to process the next upload. The progress listener installed in the constructor rebuilds the
 * notification, and the finish listener shuts the service down. onCreate must run before progress
 * is shown, and onDestroy stops it and detaches that listener. Shutdown deletes every pending and
 * current request before stopping the service.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;

/**
 * Turns service start intents into upload commands and follows the service lifecycle (the
 * InjectService that hosts it) to switch the progress notification on and off.
 */
public final class PhotoServiceController implements IntentHandler, ServiceLifecycleObserver {
    public final Service service;
    // The notification channel, photo_upload.
    public final String channelId;
    public final int notificationId;
    public final int serviceType;
    public final UploadSession session;
    /**
     * True only between onCreate and onDestroy; updateNotification drops progress while it is
     * false.
     */
    public boolean enabled;
    public final DeviceInfo store;
    public final NotificationManagerCompat worker;
    /**
     * Bound to the main looper, so anything posted to it runs on the main thread.
     */
    public final Handler mainHandler;
    public final String[] permissionsResult;

    public PhotoServiceController(
            Service service,
            String channelId,
            int notificationId,
            int serviceType,
            UploadSession session,
            DeviceInfo store,
            NotificationManagerCompat worker
    ) {
        this.service = service;
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.serviceType = serviceType;
        this.session = session;
        this.store = store;
        this.worker = worker;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // The notification permission is needed only on API 33 and later; older versions get an
        // empty permission list. A service cannot ask: the screens that start it do.
        if (Build.VERSION.SDK_INT >= 33)
            this.permissionsResult = new String[]{"android.permission.POST_NOTIFICATIONS"};
        else
            this.permissionsResult = new String[0];
        // Both listeners reference this controller; onDestroy clears only the progress one.
        session.progressListener = (total, processed) -> updateNotification(total, processed);
        // With the queue done the service stops as on a stop command, but the last upload's row
        // stays.
        session.finishListener = () -> shutdown(false);
    }

    @Override
    public final void onCreate() {
        enabled = true;
    }

    @Override
    public final void onDestroy() {
        enabled = false;
        session.progressListener = null;
    }

    /**
     * Decodes the intent into a command and applies it. Returns 1 for every handled command and
     * for a null intent, and returns 0 only after Branches.unmatched returns.
     */
    @Override
    public final int resolveIntent(Intent intent) {
        // The single stop command instance, matched by equals further down.
        StopCommand newStatus = StopCommand.INSTANCE;
        UploadSession session = this.session;
        PhotoFetchListener uploadResultDispatcher = session.resultDispatcher;
        LinkedList processedImages = session.queue;
        GalleryBridge uploadService = session.uploads;
        if (intent != null) {
            // Throws NullPointerException if store is null, before any extra is read.
            this.store.getClass();

            // The "action" extra must be an UploadAction. Ordinals 0 to 3 map to add, remove,
            // retry and stop.
            Serializable action = intent.getSerializableExtra("action");
            ServiceCommand enumE;
            // A missing action extra makes this throw NullPointerException, and any other
            // serializable type throws ClassCastException.
            switch (((UploadAction) action).ordinal()) {
                case 0:
                    ArrayList<PickedPhoto> photos =
                            intent.getParcelableArrayListExtra("photos");
                    // A missing list becomes an empty add, which still shows the notification,
                    // marks the session started and asks it to process the next upload.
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
                // Each command that changes uploads first posts the foreground notification, at
                // zero of zero, before touching the session.
                showForegroundNotification();
                ArrayList arrayList = new ArrayList();
                for (PickedPhoto photo3 : (Iterable<PickedPhoto>) ((AddPhotosCommand) actionResult).photos) {
                    // A null entry in the list throws NullPointerException.
                    Objects.requireNonNull(photo3);
                    // The registry lookup decides the case: a failed request is retried, a missing
                    // one is created, and any other known request is left alone, so adding a photo
                    // twice does not queue it twice.
                    PlateUploadRequest request = uploadService.find(photo3);
                    // a photo whose earlier upload failed is queued again
                    if (Objects2.areEqual(request == null ? null : request.status, UploadState.UPLOAD_FAIL)) {
                        session.retry(photo3);
                    }
                    if (request == null) {
                        // A new request is saved in the registry database and also collected for
                        // the queue.
                        request = new PlateUploadRequest(
                                Objects.requireNonNull(photo3.uri),
                                Objects.requireNonNull(photo3.mimeType)
                        );
                        LocalDao uRegistry = (LocalDao) uploadService.target;
                        PhotoUnderUploadingEntity photoEntity =
                                EntityMapper.toEntity(request);
                        uRegistry.insert(photoEntity);
                        arrayList.add(request);
                    }
                }
                if (!arrayList.isEmpty()) {
                    // Only new requests count. Adding three photos, of which one is new, one
                    // failed and one is already queued, raises totalCount by one, while the failed
                    // one goes through session.retry.
                    session.totalCount += arrayList.size();
                    processedImages.addAll(arrayList);
                    uploadResultDispatcher.onAdded(arrayList);
                }
                session.started = true;
                // Until onDestroy clears it, this listener calls updateNotification, so the
                // notification shows the new totals.
                ProgressListener multiModeDelegate = session.progressListener;
                if (multiModeDelegate != null)
                    multiModeDelegate.onProgress(session.totalCount, session.completedCount);
                // Called last, after the queue, the totals and the started flag are updated.
                session.processNext();
                return 1;
            } else if (actionResult instanceof RemovePhotoCommand) {
                showForegroundNotification();
                // An unknown photo changes nothing, though the notification was still posted.
                PlateUploadRequest request = uploadService.find(((RemovePhotoCommand) actionResult).photo);
                if (request != null) {
                    // The request leaves the registry by its URI and also leaves the queue. The
                    // total drops by one, say from 5 to 4, while completedCount is unchanged.
                    uploadService.delete(request.uri);
                    processedImages.remove(request);
                    session.totalCount -= 1;
                    uploadResultDispatcher.onRemoved(request);
                    ProgressListener multiModeDelegate = session.progressListener;
                    if (multiModeDelegate != null)
                        multiModeDelegate.onProgress(session.totalCount, session.completedCount);
                }
                return 1;
            } else if (actionResult instanceof RetryPhotoCommand) {
                showForegroundNotification();
                // Unlike add, retry goes straight to the session with no registry lookup here.
                session.retry(((RetryPhotoCommand) actionResult).photo);
                session.started = true;
                ProgressListener multiModeDelegate = session.progressListener;
                if (multiModeDelegate != null)
                    multiModeDelegate.onProgress(session.totalCount, session.completedCount);
                session.processNext();
                return 1;
            } else if (actionResult.equals(newStatus)) {
                // The stop command passes true to onStopped; the session's finish listener passes
                // false.
                shutdown(true);
                return 1;
            } else {
                Branches.unmatched();
                return 0;
            }
        }
        return 1;
    }

    /**
     * Posts the foreground notification at progress zero of zero, built by the same
     * NotificationFactory that updateNotification uses.
     */
    public final void showForegroundNotification() {
        NotificationFactory modifiedNotification = new NotificationFactory(
            this.service,
            0,
            0
        );
        NotificationCompat.Builder template =
            new NotificationCompat.Builder(this.service, this.channelId);

        Notification baseNotification = (Notification) modifiedNotification.invoke(template);

        // API 29 and later start the foreground service with its type; older versions call the
        // two-argument startForeground.
        if (Build.VERSION.SDK_INT >= 29) {
            service.startForeground(this.notificationId, baseNotification, this.serviceType);
        } else {
            service.startForeground(this.notificationId, baseNotification);
        }
    }

    /**
     * Rebuilds the notification with the progress while the service lives. NotificationFactory
     * takes processed before total.
     */
    public final void updateNotification(int total, int processed) {
        // Updates arriving before onCreate or after onDestroy are dropped, so no notification is
        // posted outside the service's life.
        if (enabled) {
            NotificationFactory factory = new NotificationFactory(this.service, processed, total);
            worker.notify(this.notificationId, (Notification) factory.invoke(new NotificationCompat.Builder(this.service, this.channelId)));
        }
    }

    /**
     * Stops following the running upload, deletes every queued request and the current one,
     * notifies the dispatcher, then stops the service.
     */
    public final void shutdown(boolean server) {
        UploadSession session = this.session;
        GalleryBridge uploadService = session.uploads;
        LinkedList quit = session.queue;
        // Each queued request, and then the current one, is deleted from the registry by URI. The
        // queue is cleared only after the loop, so it is not changed while being iterated.
        for (Object quit2 : quit)
            uploadService.delete(((PlateUploadRequest) quit2).uri);
        quit.clear();
        PlateUploadRequest quit3 = session.currentRequest;
        if (quit3 != null)
            uploadService.delete(quit3.uri);
        // The session is unregistered before the dispatcher is told, and stopSelf comes last.
        session.unregister();
        session.resultDispatcher.onStopped(server);
        this.service.stopSelf();
    }

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at call sites, so a checked
        // exception is thrown without a throws clause. This never returns; callers write throw
        // only to satisfy flow analysis.
        throw (T) thrown;
    }
}
