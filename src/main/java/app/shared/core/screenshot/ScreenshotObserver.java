/*
 * Reacts to media changes by querying the changed URI for its file name and relative folder. If
 * the joined, lower-cased text contains "screenshot", it passes the URI as a string to the
 * ScreenshotDetector listener. Changes without a URI or without a readable row are ignored.
 */
package app.shared.core.screenshot;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import java.util.Locale;

import ru.mibevia.numbers.screenshot.ScreenshotDetector;

/**
 * Content observer of ScreenshotDetector: a changed image whose name or folder tells it is a
 * screenshot is handed to the listener by its URI.
 */
public final class ScreenshotObserver extends ContentObserver {
    public final ContentResolver contentResolver;
    public final ScreenshotDetector.ScreenshotListener listener;

    public ScreenshotObserver(Handler handler, ContentResolver contentResolver, ScreenshotDetector.ScreenshotListener listener) {
        super(handler);
        this.contentResolver = contentResolver;
        this.listener = listener;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // A change reported without a URI gives nothing to query, so it is skipped.
        if (uri == null) {
            return;
        }
        // try-with-resources closes the cursor on every path. A null cursor or an empty result
        // ends the check.
        try (Cursor cursor = contentResolver.query(uri, new String[]{MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.RELATIVE_PATH}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            // Joins the name and the folder and lower-cases them with Locale.ROOT. For example,
            // "Screenshot_1.png" in "Pictures/Screenshots/" becomes
            // "screenshot_1.png/pictures/screenshots/" and matches. A null column becomes the text
            // "null".
            String name = (cursor.getString(0) + "/" + cursor.getString(1)).toLowerCase(Locale.ROOT);
            if (name.contains("screenshot")) {
                // The listener gets the URI, not the file name. Each change notification for a
                // matching image calls it again.
                listener.onScreenshot(uri.toString());
            }
        }
    }
}
