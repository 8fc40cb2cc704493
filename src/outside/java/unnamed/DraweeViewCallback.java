/*
 * Runs an action for one PhotoItem on a SimpleDraweeView, chosen by kind. Kind 0 renders the item
 * through the holder's gallery opener when the holder's state is enabled, and otherwise reports
 * its URI to the listener set. Any other kind always reports the URI and then sends an analytics
 * event. The URI report calls notifyUri with whether the URI is not yet in the set.
 */
package unnamed;

import kotlin.Unit;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

public final class DraweeViewCallback implements ThrowingFunction {
    // Selects which of the combined callbacks runs.
    public final int kind;

    public final StateHolder owner;

    public final PhotoItem request;

    public DraweeViewCallback(StateHolder stateHolder, PhotoItem photoItem, int i) {
        this.kind = i;
        this.owner = stateHolder;
        this.request = photoItem;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PhotoItem photoItem = this.request;
        StateHolder stateHolder = this.owner;
        // The cast runs before the switch, so a non-SimpleDraweeView argument throws
        // ClassCastException even for the default kind, which never uses the view.
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) obj;
        switch (kind) {
            case 0: {
                boolean enabled = stateHolder.state.enabled;
                if (enabled) {
                    GalleryOpener galleryOpener = stateHolder.decoder;
                    ValuePair pair = galleryOpener.findUriSelection(photoItem.uri);
                    // A null pair from findUriSelection sends an error message instead of
                    // rendering. Otherwise the pair's first part goes to render as a String array
                    // and its second part as an Integer.
                    if (pair == null) {
                        ((MessageSink) galleryOpener.target).sendError("Произошла ошибка");
                    } else {
                        ((ImageRenderer) galleryOpener.source).render(simpleDraweeView, (String[]) pair.first, (Integer) pair.second);
                    }
                } else if (!enabled) {
                    UriListenerSet uriListenerSet = stateHolder.uriListeners;
                    Uri uri = photoItem.uri;
                    // The flag is true when the URI is not in the set yet, and false when it is
                    // already there.
                    uriListenerSet.notifyUri(!uriListenerSet.hasUri(uri), uri);
                } else {
                    NoBranch.raise();
                    unit = null;
                }
                return unit;
            }
            default: {
                UriListenerSet uriListenerSet = stateHolder.uriListeners;
                Uri uri = photoItem.uri;
                uriListenerSet.notifyUri(!uriListenerSet.hasUri(uri), uri);
                // Tracking comes after notifyUri, so the event is sent whether or not the URI was
                // already present.
                stateHolder.analytics.track(new ScalarExtractor2(Integer.valueOf(2131820672), Integer.valueOf(2131820671), null, null, null, null, null, null, null, 4092));
                return unit;
            }
        }
    }
}
