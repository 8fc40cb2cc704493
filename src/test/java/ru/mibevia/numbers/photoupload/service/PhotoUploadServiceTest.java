package ru.mibevia.numbers.photoupload.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;
import androidx.room.Room;

import com.norlavia.android.bg.BgTaskException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import ru.mibevia.numbers.db.MainDatabase;
import unnamed.BackgroundError;
import unnamed.DeviceInfo;
import unnamed.InjectorRegistry;
import unnamed.LocalDao;
import unnamed.PhotoServiceController;
import unnamed.PickedPhoto;
import unnamed.PlateUploadRequest;
import unnamed.Task;
import unnamed.UploadAction;
import unnamed.UploadResultDispatcher;
import unnamed.UploadSession;
import unnamed.UploadState;
import unnamed.UploadStore;
import unnamed.al2;

/**
 * The upload service through the start commands the app sends. The upload itself is a task that
 * records the uploaded uris and runs when the test lets it (the request path to the server is not in this build).
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Uri> uploaded = new ArrayList<>();
    private final Set<Uri> failing = new HashSet<>();
    // Uploads wait here until the test lets them run.
    private final List<Runnable> pending = new ArrayList<>();
    private MainDatabase db;
    private LocalDao queue;

    @Before
    public void setUp() {
        db = Room.inMemoryDatabaseBuilder(context, MainDatabase.class).allowMainThreadQueries().build();
        queue = db.getLocalDao();
        // The registration the App holds for the service, with this test's upload task.
        Function1<Service, Object> factory = service -> new PhotoServiceController(service, "photo_upload", 1,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
                new UploadSession(new UploadStore(queue), new UploadResultDispatcher(), request -> (Task) () -> upload((PlateUploadRequest) request), pending::add),
                new DeviceInfo(), NotificationManagerCompat.from(service));
        InjectorRegistry.factories.put(al2.a(PhotoServiceController.class), (Function0<Object>) () -> factory);
    }

    @After
    public void tearDown() {
        db.close();
    }

    private Object upload(PlateUploadRequest request) throws BgTaskException {
        uploaded.add(request.uri);
        if (failing.contains(request.uri)) {
            throw new BgTaskException(new BackgroundError(0, request.uri));
        }
        return (long) uploaded.size();
    }

    private static PickedPhoto photo(String name) {
        return new PickedPhoto(Uri.parse("content://media/" + name), "image/jpeg");
    }

    private Intent photoIntent(UploadAction action, PickedPhoto photo) {
        return new Intent(context, PhotoUploadService.class).putExtra("action", action).putExtra("photo", photo);
    }

    private UploadState state(PickedPhoto photo) {
        return queue.get(photo.uri.toString()).status;
    }

    private void runUploads() {
        while (!pending.isEmpty()) {
            pending.remove(0).run();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void addedPhotosAreQueuedAndUploadedOneAfterTheOther() {
        PickedPhoto first = photo("1");
        PickedPhoto second = photo("2");
        ServiceController<PhotoUploadService> service = Robolectric.buildService(PhotoUploadService.class,
                DeviceInfo.createUploadIntent(context, new ArrayList<>(Arrays.asList(first, second)))).create().startCommand(0, 1);

        // The first upload runs, the second waits in photo_under_uploading.
        assertEquals(UploadState.UPLOADING, state(first));
        assertEquals(UploadState.IN_QUEUE, state(second));
        Notification foreground = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("photo_upload", foreground.getChannelId());
        assertEquals("Загрузка фото", foreground.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        runUploads();
        assertEquals(Arrays.asList(first.uri, second.uri), uploaded);
        assertEquals(UploadState.UPLOAD_SUCCESS, state(first));
        assertEquals(Long.valueOf(2), queue.get(second.uri.toString()).photoId);
        Notification progress = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("2 из 2", progress.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void removeDropsAQueuedPhotoAndRetryUploadsAFailedOneAgain() {
        PickedPhoto first = photo("1");
        PickedPhoto second = photo("2");
        failing.add(first.uri);
        ServiceController<PhotoUploadService> service = Robolectric.buildService(PhotoUploadService.class,
                DeviceInfo.createUploadIntent(context, new ArrayList<>(Arrays.asList(first, second)))).create().startCommand(0, 1);
        service.withIntent(photoIntent(UploadAction.DELETE, second)).startCommand(0, 2);
        runUploads();
        assertNull(queue.get(second.uri.toString()));
        assertEquals(Arrays.asList(first.uri), uploaded);
        assertEquals(UploadState.UPLOAD_FAIL, state(first));

        failing.clear();
        service = Robolectric.buildService(PhotoUploadService.class, photoIntent(UploadAction.RETRY, first)).create().startCommand(0, 1);
        runUploads();
        assertEquals(Arrays.asList(first.uri, first.uri), uploaded);
        assertEquals(UploadState.UPLOAD_SUCCESS, state(first));
    }

    @Test
    public void stopDropsTheQueueAndStopsTheService() {
        PickedPhoto first = photo("1");
        PickedPhoto second = photo("2");
        ServiceController<PhotoUploadService> service = Robolectric.buildService(PhotoUploadService.class,
                DeviceInfo.createUploadIntent(context, new ArrayList<>(Arrays.asList(first, second)))).create().startCommand(0, 1);
        service.withIntent(new Intent(context, PhotoUploadService.class).putExtra("action", UploadAction.STOP)).startCommand(0, 2);
        runUploads();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // The running upload's result is dropped and the second photo is never uploaded.
        assertEquals(Arrays.asList(first.uri), uploaded);
        assertTrue(queue.getAll().isEmpty());
    }
}
