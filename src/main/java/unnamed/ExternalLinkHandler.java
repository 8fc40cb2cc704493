/*
 * Opens a link with an Android VIEW intent unless its scheme matches http or https, in which case
 * it declines by returning false. For other schemes it starts the activity from the adapter's
 * owner context and reports any Throwable from the launch to the adapter's error callback.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Iterator;
import java.util.List;

public final class ExternalLinkHandler implements LinkHandler {
    public final CallbackAdapter launcher;
    public final List schemes;

    public ExternalLinkHandler(CallbackAdapter callbackAdapter) {
        callbackAdapter.getClass();
        this.launcher = callbackAdapter;
        // Schemes this handler declines; each is compared to the link's scheme by SchemeMatcher.
        this.schemes = Lists.of(new String[]{"http", "https"});
    }

    @Override
    public final boolean handle(Uri uri) {
        uri.getClass();
        List list = this.schemes;
        // web links are not opened externally here
        if (list == null || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (SchemeMatcher.matches((String) it.next(), uri.getScheme())) {
                    return false;
                }
            }
        }
        CallbackAdapter launcher = this.launcher;
        Context context = (Context) launcher.owner;
        LambdaDispatcher2 onError = (LambdaDispatcher2) launcher.payload;
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // The launch outcome is held as Unit or a FailureResult, so a failure reaches onError
        // instead of propagating to the caller.
        Object result;
        try {
            context.startActivity(intent);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        Throwable error = ResultUnwrapper.exceptionOrNull(result);
        if (error != null) {
            onError.invoke(error);
        }
        // True even after a failed launch: the link still counts as handled.
        return true;
    }
}
