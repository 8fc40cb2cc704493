/*
 * Robolectric tests start PhotoUploadService with upload, delete, retry and stop intents, then
 * check the queue rows in an in-memory Room database, the photos the stub server received, and the
 * notifications. setUp builds a real uploader over OkHttp and registers a factory that gives each
 * created service its own controller. That controller's upload session does not run uploads
 * itself: it adds each one as a Runnable to pending. Each test then calls runUploads to decide
 * when they run. Queue state is read back by photo URI through the local DAO.
 */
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

import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import javax.imageio.ImageIO;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import ru.mibevia.numbers.db.MainDatabase;
import ru.mibevia.numbers.photoupload.core.api.PhotoUploadResponse;
import ru.mibevia.numbers.photoupload.core.api.PhotoUploader;
import stubserver.Model;
import stubserver.StubServer;
import unnamed.AppController;
import unnamed.AppHelper;
import unnamed.ClientHolder;
import unnamed.CrashReporter;
import unnamed.DeviceInfo;
import unnamed.Dispatcher;
import unnamed.ErrorSink;
import unnamed.FileCache1;
import unnamed.FileCache2;
import unnamed.ImageRequest;
import unnamed.InjectorRegistry;
import unnamed.LocalDao;
import unnamed.PhotoServiceController;
import unnamed.PickedPhoto;
import unnamed.PlateUploadRequest;
import unnamed.RequestTracker;
import unnamed.ResponseConverter;
import unnamed.ServiceAdapter;
import unnamed.Task;
import unnamed.UploadAction;
import unnamed.PhotoFetchListener;
import unnamed.UploadSession;
import unnamed.UploadState;
import unnamed.GalleryBridge;
import unnamed.al2;

/**
 * The upload service through the start commands the app sends. Each upload is the app's upload step
 * (PhotoUploader.upload, as PlateUploadPollTask calls it) to the server stand-in, and runs when the
 * test lets it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoUploadServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    // Uploads wait here until the test lets them run.
    private final List<Runnable> pending = new ArrayList<>();
    /**
     * A new stub server per test; the retry test stops it and starts it again.
     */
    private StubServer server;
    private MainDatabase db;
    private LocalDao queue;

    @Before
    public void setUp() throws IOException {
        server = new StubServer(0);
        startServer();
        // allowMainThreadQueries lets the test read queue rows directly on the test thread; the
        // database is closed in tearDown.
        db = Room.inMemoryDatabaseBuilder(context, MainDatabase.class).allowMainThreadQueries().build();
        queue = db.getLocalDao();
        DeviceInfo deviceInfo = new DeviceInfo();
        // Every photo the server receives is checked to carry this device id.
        deviceInfo.deviceId = "device-1";
        AppController client = new AppController(new RequestTracker(new ClientHolder(new Dispatcher(new OkHttpClient())), null),
                new ServiceAdapter(7, new AppHelper(new ArrayList())), new ResponseConverter(new ImageRequest(context)), deviceInfo,
                new RequestTracker(new LinkedHashSet(), new LinkedHashSet()));
        // The uploader sends through the client built above, so its requests go to the address in
        // numbers.server.
        PhotoUploader uploader = new PhotoUploader(client, new FileCache2(new FileCache1(new Gson(), 22, PhotoUploadResponse.class), null),
                deviceInfo, new CrashReporter(ErrorSink::report));
        // The registration the App holds for the service.
        Function1<Service, Object> factory = service -> new PhotoServiceController(service, "photo_upload", 1,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
                new UploadSession(new GalleryBridge(queue), new PhotoFetchListener(),
                        request -> (Task) () -> PhotoUploader.upload(uploader, ((PlateUploadRequest) request).uri, ((PlateUploadRequest) request).mimeType, 12),
                        pending::add),
                new DeviceInfo(), NotificationManagerCompat.from(service));
        // The registry holds a Function0 returning the factory, so each created service gets a
        // fresh controller. The channel "photo_upload" and notification id 1 passed to it are what
        // the tests read back.
        InjectorRegistry.factories.put(al2.a(PhotoServiceController.class), (Function0<Object>) () -> factory);
    }

    @After
    public void tearDown() {
        db.close();
        System.clearProperty("numbers.server");
        server.stop();
    }

    /**
     * Also used after server.stop() to restart the server and publish its address again.
     */
    private void startServer() throws IOException {
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
    }

    /**
     * Writes a real 64×48 JPEG to a temp file, so the upload has a readable image; the name only
     * prefixes the file.
     */
    private static PickedPhoto photo(String name) throws IOException {
        File image = File.createTempFile("photo" + name, ".jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", image);
        return new PickedPhoto(Uri.fromFile(image), "image/jpeg");
    }

    private Intent photoIntent(UploadAction action, PickedPhoto photo) {
        return new Intent(context, PhotoUploadService.class).putExtra("action", action).putExtra("photo", photo);
    }

    /**
     * Rows are keyed by the URI string. Use this only for photos still queued; a removed row is
     * checked with queue.get directly.
     */
    private UploadState state(PickedPhoto photo) {
        return queue.get(photo.uri.toString()).status;
    }

    private Long photoId(PickedPhoto photo) {
        return queue.get(photo.uri.toString()).photoId;
    }

    /**
     * Ids come back in the server's order, which the tests compare with upload order.
     */
    private List<Long> serverPhotoIds() {
        List<Long> ids = new ArrayList<>();
        for (Model.Photo photo : server.photos()) {
            ids.add(photo.id);
        }
        return ids;
    }

    private void runUploads() {
        // Loops until the list stays empty, so uploads queued while earlier ones run are also run,
        // oldest first.
        while (!pending.isEmpty()) {
            pending.remove(0).run();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void addedPhotosAreQueuedAndUploadedToTheServerOneAfterTheOther() throws IOException {
        PickedPhoto first = photo("1");
        PickedPhoto second = photo("2");
        // startCommand(0, 1) delivers the upload intent with start id 1; later commands use higher
        // ids.
        ServiceController<PhotoUploadService> service = Robolectric.buildService(PhotoUploadService.class,
                DeviceInfo.createUploadIntent(context, new ArrayList<>(Arrays.asList(first, second)))).create().startCommand(0, 1);

        // The first upload runs, the second waits in photo_under_uploading.
        assertEquals(UploadState.UPLOADING, state(first));
        assertEquals(UploadState.IN_QUEUE, state(second));
        // The service runs in the foreground on the channel passed to the controller in setUp.
        Notification foreground = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("photo_upload", foreground.getChannelId());
        assertEquals("Загрузка фото", foreground.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        runUploads();
        assertEquals(UploadState.UPLOAD_SUCCESS, state(first));
        assertEquals(UploadState.UPLOAD_SUCCESS, state(second));
        // Server order equals queue order, so the photos were uploaded one after the other.
        assertEquals(Arrays.asList(photoId(first), photoId(second)), serverPhotoIds());
        for (Model.Photo photo : server.photos()) {
            assertEquals("device-1", photo.deviceId);
            // The app's upload method leaves source_id (and carPlate) unset.
            assertNull(photo.sourceId);
        }
        // Notification id 1 is the one given to the controller; after both uploads it reads "2 из
        // 2".
        Notification progress = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("2 из 2", progress.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Once its queue is done, the service stops itself.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void removeDropsAQueuedPhotoAndRetrySendsAFailedOneAgain() throws IOException {
        PickedPhoto first = photo("1");
        PickedPhoto second = photo("2");
        ServiceController<PhotoUploadService> service = Robolectric.buildService(PhotoUploadService.class,
                DeviceInfo.createUploadIntent(context, new ArrayList<>(Arrays.asList(first, second)))).create().startCommand(0, 1);
        // The second photo is deleted while the first upload still waits in pending.
        service.withIntent(photoIntent(UploadAction.DELETE, second)).startCommand(0, 2);
        // The server is down: the upload gets no answer.
        server.stop();
        runUploads();
        // The deleted photo has no queue row left, not just a different state.
        assertNull(queue.get(second.uri.toString()));
        assertEquals(UploadState.UPLOAD_FAIL, state(first));
        assertTrue(server.photos().isEmpty());

        startServer();
        // A fresh service handles the retry; the failed row is still in the database, so the retry
        // finds it there.
        service = Robolectric.buildService(PhotoUploadService.class, photoIntent(UploadAction.RETRY, first)).create().startCommand(0, 1);
        runUploads();
        assertEquals(UploadState.UPLOAD_SUCCESS, state(first));
        // Only the retried photo reached the server, so the deleted one was never sent.
        assertEquals(Arrays.asList(photoId(first)), serverPhotoIds());
    }

    @Test
    public void aPhotoWhoseFileIsGoneIsStoredAsFileNotFound() throws IOException {
        PickedPhoto gone = photo("gone");
        // The file is removed before the service starts, so the upload cannot read it.
        new File(gone.uri.getPath()).delete();
        Robolectric.buildService(PhotoUploadService.class,
                DeviceInfo.createUploadIntent(context, new ArrayList<>(Arrays.asList(gone)))).create().startCommand(0, 1);
        runUploads();
        assertEquals(UploadState.FILE_NOT_FOUND, state(gone));
        assertTrue(server.photos().isEmpty());
    }

    @Test
    public void stopDropsTheQueueAndStopsTheService() throws IOException {
        PickedPhoto first = photo("1");
        PickedPhoto second = photo("2");
        ServiceController<PhotoUploadService> service = Robolectric.buildService(PhotoUploadService.class,
                DeviceInfo.createUploadIntent(context, new ArrayList<>(Arrays.asList(first, second)))).create().startCommand(0, 1);
        // The stop intent carries only the action, no photo.
        service.withIntent(new Intent(context, PhotoUploadService.class).putExtra("action", UploadAction.STOP)).startCommand(0, 2);
        // The upload already in pending still runs here.
        runUploads();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // The running upload reaches the server but its result is dropped; the second photo is never uploaded.
        assertEquals(1, server.photos().size());
        // The stop cleared every queue row, including the running and the waiting photo.
        assertTrue(queue.getAll().isEmpty());
    }

    @Test
    public void photosAddedAfterAStopAreUploaded() throws IOException {
        PickedPhoto first = photo("1");
        PickedPhoto second = photo("2");
        ServiceController<PhotoUploadService> service = Robolectric.buildService(PhotoUploadService.class,
                DeviceInfo.createUploadIntent(context, new ArrayList<>(Arrays.asList(first)))).create().startCommand(0, 1);
        service.withIntent(new Intent(context, PhotoUploadService.class).putExtra("action", UploadAction.STOP)).startCommand(0, 2);
        // The same upload session takes new photos while the stopped upload still runs.
        service.withIntent(DeviceInfo.createUploadIntent(context, new ArrayList<>(Arrays.asList(second)))).startCommand(0, 3);
        // The first photo's stopped upload and the second photo's upload both run here.
        runUploads();
        assertEquals(UploadState.UPLOAD_SUCCESS, state(second));
    }
}
