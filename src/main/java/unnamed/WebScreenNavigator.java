package unnamed;

import android.content.Context;
import android.content.Intent;

import ru.mibevia.numbers.web.ui.WebActivity;

/**
 * Builds the intents of the in-app web screen (WebActivity).
 */
public final class WebScreenNavigator {

    public static Intent openScreenIntent(Context context, String url, String title, boolean lockPage, WebTargetType targetType,
            boolean useUserAgent) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("lockPage", lockPage);
        intent.putExtra("web_target_type", targetType);
        intent.putExtra("useNomerogramUserAgent", useUserAgent);
        return intent;
    }

    /**
     * The form with defaults: mask bit 16 leaves the target type DEFAULT, bit 32 the app user
     * agent off.
     */
    public static Intent openScreenIntent(WebScreenNavigator navigator, Context context, String url, String title, boolean lockPage,
            int mask) {
        return openScreenIntent(context, url, title, lockPage, WebTargetType.DEFAULT, false);
    }
}
