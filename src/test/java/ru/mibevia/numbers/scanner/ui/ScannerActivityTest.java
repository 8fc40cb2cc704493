/*
 * Covers the scanner's two ways in: the gallery button and the take-picture button. Each must
 * queue the photo with the upload service and open the search by photo with a PhotoSource tag. The
 * shared uploadedAndItsPlateShown runs that service by hand from the captured intent and opens
 * PhotoUploadActivity with the search intent. It then polls until the list shows the plate the
 * server was told to recognise in setUp. NATIVE graphics mode runs Android's graphics natively, so
 * the JPEG written with ImageIO can be decoded.
 */
package ru.mibevia.numbers.scanner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.add.ui.PhotoUploadActivity;
import ru.mibevia.numbers.photoupload.service.PhotoUploadService;

import stubserver.StubServer;
import unnamed.AppComponentHolder;
import unnamed.PhotoSource;
import unnamed.PickedPhoto;
import unnamed.SearchAdapter;

/**
 * The scanner queues a gallery pick or a camera shot for upload and hands it on to the search by
 * photo (the upload screen), which shows the plate recognised on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        AppComponentHolder.get().launchInitializer.work.join();
        server = new StubServer(0);
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
        // Sets the plate the server reports for uploads; both tests expect it back in the upload
        // screen's list.
        server.recognize("a123bc77");
    }

    @After
    public void tearDown() {
        System.clearProperty("numbers.server");
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times with 50 ms sleeps, about ten seconds, and idles the main looper
        // each round so callbacks posted from background work are delivered; the final assert
        // fails the test on timeout.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The queued photo reaches the stand-in and its upload screen shows the recognised plate. */
    private void uploadedAndItsPlateShown(Intent search) throws Exception {
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ArrayList<PickedPhoto> queued = upload.getParcelableArrayListExtra("photos");
        // The photo handed to the search screen must equal the first photo queued for upload.
        assertEquals(search.getParcelableExtra("photo"), queued.get(0));
        // Only the start was recorded, so the service is built from that intent and its
        // onStartCommand is called with flags 0 and start id 1.
        Robolectric.buildService(PhotoUploadService.class, upload).create().startCommand(0, 1);
        RecyclerView list = Robolectric.buildActivity(PhotoUploadActivity.class, search).setup().get()
                .findViewById(R.id.recycler_view);
        // Both must hold: the list has rows, and the server has already seen a group/list request.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && server.requests().stream().anyMatch(r -> r.contains("group/list")));
        // Exactly one upload reached the server for this photo.
        assertEquals(1, server.uploads().size());
        list.measure(0, 0);
        // The list is measured with zero specs and then laid out at 1080×1920, so it creates child
        // rows for getChildAt(0).
        list.layout(0, 0, 1080, 1920);
        // The second child of the first row holds the plate text; the server's Latin a123bc77 is
        // expected back in Cyrillic letters.
        assertEquals("а123вс77", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getText().toString());
    }

    @Test
    public void aPickedPhotoIsUploadedAndSearchedBy() throws Exception {
        ScannerActivity activity = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.gallery_button).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File file = new File(activity.getCacheDir(), "picked.jpg");
        // A 64×48 JPEG in the cache directory gives the picker result a real file URI.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        Intent search = shadow.getNextStartedActivity();
        assertEquals(PhotoSource.FROM_SEARCH, search.getSerializableExtra("photo_source"));
        uploadedAndItsPlateShown(search);
    }

    @Test
    public void aShotIsUploadedAndSearchedBy() throws Exception {
        ScannerActivity activity = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.take_picture_button).performClick();
        // A one-element array lets the lambda keep the intent it finds, and the short-circuit
        // stops it from pulling further intents once one is held.
        Intent[] search = new Intent[1];
        // The shot's search screen is not there right after the click, so it is polled for.
        waitFor(() -> search[0] != null || (search[0] = shadow.getNextStartedActivity()) != null);

        assertEquals(PhotoSource.CAMERA, search[0].getSerializableExtra("photo_source"));
        uploadedAndItsPlateShown(search[0]);
    }
}
