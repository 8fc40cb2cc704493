package unnamed;

import android.content.ContentResolver;
import android.content.Intent;

import java.util.regex.Pattern;

/**
 * The parts of a share intent the launcher reads. An intent without an action reads as "", so a
 * bare start is not taken for a share.
 */
public final class IntentReader {
    // The MIME types taken from a share: images of any kind.
    public static final Pattern MIME_TYPE_PATTERN = Pattern.compile("image/.*");

    public final ContentResolver contentResolver;
    public final String action;

    public IntentReader(ContentResolver contentResolver, Intent intent) {
        this.contentResolver = contentResolver;
        String action = intent.getAction();
        this.action = action == null ? "" : action;
    }
}
