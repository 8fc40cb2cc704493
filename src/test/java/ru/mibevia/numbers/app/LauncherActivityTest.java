/*
 * Drives the launcher screen with main, view and share intents and reads back what it started. It
 * checks that each launch finishes the launcher and that the main screen lies under any
 * deep-linked screen. A helper builds and sets up the launcher for one intent, asserts that it is
 * finishing and returns its shadow, from which started intents are popped newest first. For
 * shares, a content provider registered under the gallery authority serves a fresh JPEG per
 * document, and each copy the launcher makes must land in the app cache directory with a
 * temp_photo name and some bytes.
 */
package ru.mibevia.numbers.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import ru.mibevia.numbers.add.ui.PhotoUploadActivity;
import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.detail.PhotoDetailActivity;
import ru.mibevia.numbers.main.MainActivity;
import ru.mibevia.numbers.photoupload.service.PhotoUploadService;
import ru.mibevia.numbers.sharein.SharePermissionActivity;
import ru.mibevia.numbers.web.ui.WebActivity;
import unnamed.AppComponentHolder;
import unnamed.PhotoSource;
import unnamed.PickedPhoto;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherActivityTest {
    /**
     * Document URI prefix of the authority that Images is registered under; each shared image
     * appends its own id.
     */
    private static final String GALLERY = "content://com.android.providers.media.documents/document/";

    @Before
    public void setUp() throws Exception {
        // Joins the launch work before each test, so every launch starts after the app's start-up
        // work is done.
        AppComponentHolder.get().launchInitializer.work.join();
    }

    @Test
    public void deepLinksOpenTheirScreensOverTheMainScreen() {
        // A plain main intent only forwards to the main screen.
        ShadowActivity launcher = launch(new Intent(Intent.ACTION_MAIN));
        assertStarted(MainActivity.class, launcher.getNextStartedActivity());

        // A plate link starts only the main screen, with the plate as a mask in its args bundle;
        // the expected letter parts are the escaped characters, not the Latin text of the link.
        launcher = launch(view("https://platephotos.example/a123bc77"));
        Intent main = launcher.getNextStartedActivity();
        assertStarted(MainActivity.class, main);
        assertEquals(new PlateData("\u0430", "123", "\u0432\u0441", "77"),
                main.getBundleExtra(MainActivity.EXTRA_ARGS).getParcelable("extra_plate_mask"));

        // A stack is read from its top: the newest started intent comes first.
        launcher = launch(view("https://platephotos.example/photo/42"));
        // The detail screen is the newest start and is popped first; the main screen, popped next,
        // was started before it.
        Intent detail = launcher.getNextStartedActivity();
        assertStarted(PhotoDetailActivity.class, detail);
        // The id from the path arrives as a long extra; 0 is only the fallback when the extra is
        // missing.
        assertEquals(42L, detail.getLongExtra("photoId", 0));
        assertStarted(MainActivity.class, launcher.getNextStartedActivity());

        // A report link on another host opens the web screen with the full link, again over the
        // main screen.
        launcher = launch(view("https://reports.example/report/a123bc77/"));
        Intent web = launcher.getNextStartedActivity();
        assertStarted(WebActivity.class, web);
        assertEquals("https://reports.example/report/a123bc77/", web.getStringExtra("url"));
        assertStarted(MainActivity.class, launcher.getNextStartedActivity());

        // A photo id too long to read is reported; the link then counts as no link.
        launcher = launch(view("https://platephotos.example/photo/123456789012345678901234"));
        // Only the main screen is started: 24 digits exceed the 19 a long can hold, so no detail
        // screen opens.
        assertStarted(MainActivity.class, launcher.getNextStartedActivity());
    }

    @Test
    public void sharedImagesAreCopiedAndGoToTheUploadOrToThePermissionScreen() throws Exception {
        // Registers Images under the gallery authority so the shared content URIs resolve to it.
        Robolectric.setupContentProvider(Images.class, "com.android.providers.media.documents");
        Intent several = new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM,
                new ArrayList<>(List.of(Uri.parse(GALLERY + "1"), Uri.parse(GALLERY + "2"))));
        // With notifications left enabled, a share of several images goes to the upload service.
        ShadowActivity launcher = launch(several);
        // The service intent carries the copies under "photos", not the gallery URIs.
        Intent upload = launcher.getNextStartedService();
        assertStarted(PhotoUploadService.class, upload);
        ArrayList<PickedPhoto> photos = upload.getParcelableArrayListExtra("photos");
        assertEquals(2, photos.size());
        assertCopied(photos.get(0).uri);
        assertCopied(photos.get(1).uri);
        // For several images no upload screen opens, only the main screen.
        assertStarted(MainActivity.class, launcher.getNextStartedActivity());

        // A single image also queues an upload, and it additionally opens the upload screen on
        // that copy, marked as shared.
        Intent one = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.parse(GALLERY + "3"));
        launcher = launch(one);
        assertEquals(1, launcher.getNextStartedService().getParcelableArrayListExtra("photos").size());
        Intent uploadScreen = launcher.getNextStartedActivity();
        assertStarted(PhotoUploadActivity.class, uploadScreen);
        assertEquals(PhotoSource.FROM_SHARE, uploadScreen.getSerializableExtra("photo_source"));
        assertCopied(((PickedPhoto) uploadScreen.getParcelableExtra("photo")).uri);
        assertStarted(MainActivity.class, launcher.getNextStartedActivity());

        // With notifications turned off, the same multi-share opens the permission screen instead
        // and hands it the copied URIs.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        launcher = launch(several);
        Intent permission = launcher.getNextStartedActivity();
        assertStarted(SharePermissionActivity.class, permission);
        ArrayList<Uri> uris = permission.getParcelableArrayListExtra("uris");
        assertEquals(2, uris.size());
        // Only the first copy is checked here; the count of two was asserted just above.
        assertCopied(uris.get(0));
    }

    /**
     * Every launch must finish the launcher right after setup; the returned shadow is used to pop
     * what it started.
     */
    private static ShadowActivity launch(Intent intent) {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity);
    }

    private static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    /**
     * Compares class names because the started intents carry explicit components.
     */
    private static void assertStarted(Class<?> target, Intent intent) {
        assertEquals(target.getName(), intent.getComponent().getClassName());
    }

    /**
     * The URI's path is read as a local file, which must sit directly in the cache dir; the name
     * prefix and a non-zero length show that bytes were written.
     */
    private static void assertCopied(Uri uri) {
        File copy = new File(uri.getPath());
        assertEquals(RuntimeEnvironment.getApplication().getCacheDir(), copy.getParentFile());
        assertTrue(copy.getName().startsWith("temp_photo") && copy.length() > 0);
    }

    /** The device's gallery: every document is a small JPEG. */
    public static final class Images extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Each open writes a new 64×48 JPEG to a temp file and returns a read-only descriptor, so
         * every document has bytes to copy; a write failure is rethrown unchecked because this
         * override declares no checked exceptions.
         */
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                File image = File.createTempFile("gallery", ".jpg");
                ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", image);
                return ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * The remaining provider operations answer nothing: null for query and insert, and zero
         * rows for delete and update.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
