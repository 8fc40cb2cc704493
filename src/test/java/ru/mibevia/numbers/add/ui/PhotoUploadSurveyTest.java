/*
 * Checks that the upload screen's done action opens a rating survey on the third finished upload
 * and not before. A static stub server, seeded with one survey and one recognized plate, is
 * started once for the class, and its address is published as a system property. The single test
 * then repeats pick, upload and done three times. Each round queues a freshly written JPEG to the
 * upload service, opens the upload screen on that photo, waits for the done action and clicks it.
 * The first two rounds must start nothing, and the third must start the survey screen with the
 * seeded slug.
 */
package ru.mibevia.numbers.add.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.norlavia.android.survey.ui.nps.NpsActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.photoupload.service.PhotoUploadService;
import stubserver.StubServer;
import unnamed.AppComponentHolder;
import unnamed.DeviceInfo;
import unnamed.PhotoSource;
import unnamed.PickedPhoto;
import unnamed.ScreenType;

/**
 * The add-photos survey that the launch fetched: the upload screen's done action offers it once the
 * screen has been done with as often as the remote least number says.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadSurveyTest {
    /**
     * Static so that the class-level hooks own one server for the whole class and its single test.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(0);
        server.seed(new StringReader("{\"surveys\":[{\"slug\":\"drom_nomerogram_add_photos\",\"type\":\"q\",\"title\":\"Rate the upload\"}]}"));
        server.recognize("a123bc77");
        server.start();
        // Set before Robolectric creates the App, whose start fetches the surveys.
        System.setProperty("numbers.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared first so that a later test class does not pick up the address of a server that
        // is stopped next.
        System.clearProperty("numbers.server");
        server.stop();
    }

    @Test
    public void theSurveyOpensFromTheDoneActionOnceEnoughUploadsAreDone() throws Exception {
        // Waits for the launch work, which includes the survey fetch, so the survey is known
        // before the first done click.
        AppComponentHolder.get().launchInitializer.work.join();
        Application app = RuntimeEnvironment.getApplication();
        // Three rounds: the survey is expected only after the third done action, so rounds 1 and 2
        // assert that nothing was started.
        for (int screen = 1; screen <= 3; screen++) {
            // As the picker does: the photo is queued to the upload service, then its screen opens.
            File image = File.createTempFile("picked", ".jpg");
            // A real 64×48 JPEG gives the upload decodable bytes, and a fresh temp file each round
            // keeps every photo URI distinct.
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", image);
            ArrayList<PickedPhoto> photos = new ArrayList<>(List.of(new PickedPhoto(Uri.fromFile(image), "image/jpeg")));
            // startCommand(0, 1) passes no flags and start id 1, running the service's start as
            // the picker's queueing would.
            Robolectric.buildService(PhotoUploadService.class, DeviceInfo.createUploadIntent(app, photos)).create().startCommand(0, 1);
            // The screen gets the same photo that was queued, marked as coming from an upload
            // opened from the gallery.
            Intent intent = new Intent(app, PhotoUploadActivity.class).putExtra("photo", photos.get(0))
                    .putExtra("photo_source", PhotoSource.FROM_UPLOAD).putExtra("opened_from", ScreenType.GALLERY);
            PhotoUploadActivity activity = Robolectric.buildActivity(PhotoUploadActivity.class, intent).setup().get();
            // The done action shows once the photo is uploaded.
            for (int i = 0; i < 200 && activity.findViewById(R.id.submit_action) == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            activity.findViewById(R.id.submit_action).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity pops the newest started intent, or gives null when the click
            // started nothing.
            Intent survey = shadowOf(activity).getNextStartedActivity();
            if (screen < 3) {
                assertNull(survey);
            } else {
                assertEquals(NpsActivity.class.getName(), survey.getComponent().getClassName());
                assertEquals("drom_nomerogram_add_photos", survey.getStringExtra("extra_slug_key"));
            }
        }
    }
}
