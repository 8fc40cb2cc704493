package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlavia.android.pushclient.gms.service.GmsService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;

import app.numbers.core.detail.photos.PhotoSetSource;

/**
 * Holds untyped slots whose meaning depends on the constructor. The GmsService role: holds what
 * the push service uses. Kind 9: the plate edit screen's "remove the photo?" dialog: first the
 * screen's dialog cleaner, second the saved "shown" flag, third the dialog's factory, fourth the
 * dialog showing, fifth the confirm action, sixth the cancel action. Kind 12: a photo set of the
 * detail screen (same or related photos) shown as a row in its frame, titled by its source. Kind 2:
 * the cookie store (fourth maps an origin to the cookies added for it, fifth the WebView's
 * CookieManager). (The other roles are still outside the build.)
 */
public class ComponentHolder3 implements PhotoSetSource {
    public final Object first;
    public final Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public final String actualSubscription;

    public ComponentHolder3(GmsService service, ListenerRegistry listenerRegistry, TaskWrapper taskWrapper, String senderId, MessageHandler messageHandler, ErrorReporter errorReporter) {
        super();
        this.first = service;
        this.second = listenerRegistry;
        this.third = taskWrapper;
        this.actualSubscription = senderId;
        this.fifth = messageHandler;
        this.sixth = errorReporter;
        // Registers this holder on the service as the last step, after every field is set.
        service.pushComponents = this;
    }

    /**
     * Kind 2, the web cookie store, used by addCookieValues, loadCookies and put. fourth maps an
     * origin to its cookie set, fifth is the WebView's CookieManager.
     */
    public ComponentHolder3(CookieManager cookieManager) {
        super();
        this.actualSubscription = null;
        this.first = null;
        this.second = null;
        this.fourth = new HashMap();
        this.fifth = cookieManager;
    }

    public ComponentHolder3(Context ctx, PropertyListener injector, LifecycleCleaner cleaner){
        super();
        this.actualSubscription = null;
        this.first = cleaner;
        // The flag defaults to false and is registered with the injector.
        BundleProperty ber = new BundleProperty("dialog_was_shown", Boolean.FALSE, 4);
        this.second = ber;
        this.third = new RemovePhotoQuestion(ctx, 14, this);
        injector.register(ber);
    }

    /**
     * Needs kind 9. Any earlier dialog is dismissed before it is replaced, so at most one is held.
     * The new one is also added to the cleaner's set, and the shown flag is set before show().
     */
    public void showDialog() {
        Dialog dialog = (Dialog)this.fourth;
        if (dialog != null) {
            dialog.dismiss();
        }

        Dialog created = (Dialog) (this.fourth = ((RemovePhotoQuestion)this.third).createDialog());
        ((HashSet)((LifecycleCleaner)this.first).target).add(created);
        ((BundleProperty)this.second).value = Boolean.TRUE;
        Dialog shown = (Dialog) this.fourth;
        shown.show();
    }

    /**
     * Always resets the flag. With no dialog held, that is all it does.
     */
    public void dismissDialog() {
        ((BundleProperty)this.second).value = Boolean.FALSE;
        Dialog dialog = (Dialog)this.fourth;
        if (dialog != null) {
            ((HashSet)((LifecycleCleaner)this.first).target).remove(dialog);
            dialog.dismiss();
            this.fourth = null;
        }

    }

    /** The web cookie store: sets each cookie for url and writes them out at once. */
    public void put(String url, List<Cookie> cookies) {
        CookieManager cookieManager = (CookieManager) this.fifth;
        cookieManager.setAcceptCookie(true);
        for (Cookie cookie : cookies) {
            cookieManager.setCookie(url, cookie.toString());
        }
        cookieManager.flush();
    }

    public ComponentHolder3(FrameLayout frame, RecyclerView list, TextView label, Object source) {
        super();
        this.actualSubscription = null;
        this.first = frame;
        this.second = source;
        this.third = label;
        FeedbackState2 st = new FeedbackState2();
        st.anchor=frame;
        // One array is reused by every getLocationInWindow call.
        st.location = new int[2];
        this.sixth = st;
        RatingsHolder rat = new RatingsHolder();
        this.fifth = rat;
        list.setAdapter(new RecyclerAdapter(rat));
    }

    /** Kind 12: no set is shown; the frame is hidden. */
    @Override
    public void reset() {
        RatingsHolder holder = (RatingsHolder) this.fifth;
        holder.photos.clear();
        holder.adapter.notifyDataSetChanged();
        ((View) this.first).setVisibility(View.GONE);
    }

    /**
     * Kind 12: the set's photos other than the shown one, in their order; an empty set hides the
     * frame.
     */
    @Override
    public void showPhotos(Set<PhotoItem> photos, PhotoItem photo) {
        RatingsHolder holder = (RatingsHolder) this.fifth;
        // The row's title comes from its source (PhotoSetTitle) for the shown photo.
        ((TextView) this.third).setText(((PhotoSetTitle) this.second).getTitle(PlateMapper.toPhoto(photo)));
        List<Photo2> shown = new ArrayList<>();
        for (PhotoItem item : photos) {
            if (item.id != photo.id) {
                shown.add(PlateMapper.toPhoto(item));
            }
        }
        holder.photos.clear();
        holder.photos.addAll(shown);
        holder.adapter.notifyDataSetChanged();
        ((View) this.first).setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Kind 12: told when a photo of the set is tapped. */
    public void setClickListener(OnPhotoClickListener listener) {
        ((RatingsHolder) this.fifth).listener = listener;
    }

    /** Kind 12: the set counts as seen once its frame's middle is above the bottom of the scrolled area. */
    public boolean isAvailable(LoadingHolder source) {
        FeedbackState2 state = (FeedbackState2) this.sixth;
        int[] location = (int[]) state.location;
        View anchor = (View) state.anchor;
        // 8 is View.GONE; a gone anchor always gives false.
        if (anchor.getVisibility() != 8) {
            anchor.getLocationInWindow(location);
            int top = location[1];
            // For example, top 500 and height 100 give center 550, which is true when the visible
            // bottom is 600.
            int center = anchor.getMeasuredHeight() / 2 + top;
            View container = (ViewGroup) source.container;
            Rect visibleRect = (Rect) source.visibleRect;
            container.getGlobalVisibleRect(visibleRect);
            if (center < visibleRect.bottom) {
                return true;
            }
        }
        return false;
    }
    public synchronized void addCookieValues(String url, Set cookies) {
        url.getClass();
        String urlOrigin = originOf(url);
        HashMap cookiesByOrigin = (HashMap) this.fourth;
        Set existing = (Set)cookiesByOrigin.get(urlOrigin);
        // A missing origin counts as an empty set before the union.
        Set union = new LinkedHashSet(existing == null ? Collections.emptySet() : existing);
        union.addAll(cookies);
        cookiesByOrigin.put(urlOrigin, union);
        saveCookies();
    }

    /**
     * Writes the added cookies to the WebView's cookie store and flushes it (the save of the
     * outside kind 2 runs as a background task; here it runs on the caller's thread).
     */
    public void saveCookies() {
        HashMap snapshot;
        synchronized (this) {
            snapshot = new HashMap((HashMap) this.fourth);
        }
        CookieManager cookieManager = (CookieManager) this.fifth;
        cookieManager.setAcceptCookie(true);
        for (Object entry : snapshot.entrySet()) {
            for (Object cookie : (Set) ((Map.Entry) entry).getValue()) {
                cookieManager.setCookie((String) ((Map.Entry) entry).getKey(), cookie.toString());
            }
        }
        cookieManager.flush();
    }

    public static String originOf(String url) {
        Uri uri = Uri.parse(url);
        uri.getClass();
        return uri.getScheme() + "://" + uri.getHost();
    }

    public Collection loadCookies(String url){
        url.getClass();
        List defaultValue = Collections.emptyList();
        CookieManager manager = (CookieManager) fifth;
        if (manager != null) {
            String cookie = manager.getCookie(url);
            // A null or empty cookie string gives the empty default.
            if (cookie != null && cookie.length() != 0) {
                String[] parts = cookie.split(";");
                ArrayList result = new ArrayList(parts.length);

                for (String part : parts) {
                    String[] pair = part.split("=", 2);
                    result.add(new StoredCookie(pair[0].trim(), pair.length > 1 ? pair[1].trim() : ""));
                }

                return result;
            }
        }
        return defaultValue;
    }
}
