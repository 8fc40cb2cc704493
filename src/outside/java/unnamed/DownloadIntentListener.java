/*
 * WebView download listener that opens the download URL with an ACTION_VIEW intent instead of
 * downloading it. Kind 0 hands the intent to the router of the ViewState held in an
 * AppController's callbacks. Any other kind starts the activity from the host of a LoadingState's
 * progress holder. Only the URL is used; the user agent, content disposition, MIME type and length
 * are ignored.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import java.util.Objects;

public final class DownloadIntentListener implements DownloadListener {
    public final int kind;
    public final Object owner;

    public DownloadIntentListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDownloadStart(String url, String str2, String str3, String str4, long j) {
        switch (this.kind) {
            case 0:
                AppController appController = (AppController) this.owner;
                // getClass() makes a null URL throw NullPointerException before Uri.parse is
                // reached.
                url.getClass();
                ViewState viewState = (ViewState) appController.callbacks;
                viewState.getClass();
                Intent intent = new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse(url)));
                NavigationRouter navigationRouter = viewState.router;
                navigationRouter.openIntent(intent);
                return;

            default:
                ProgressHolder progressHolder = ((LoadingState) this.owner).progress;
                url.getClass();
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(url));
                ((PlateCacheHolder) progressHolder.host).startActivity(intent2);
                return;
        }
    }
}
