/*
 * Serves as one of several unrelated callbacks, chosen by the constructor: each constructor stores
 * a type code and a target, and each method casts the target to the class it needs, so calling a
 * method meant for another role fails with ClassCastException. Roles include menu panel and hover
 * handling, a bitmap pool kept in an identity set, permission checks for an activity or fragment,
 * disk-cache file lookup, a cache directory and leak reporting. Only isAllowed and isBlocked
 * branch on type.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;

import com.norlavia.android.archy.ArchyFragment;
import com.norlavia.android.httpbox.annotation.AppendToForm;
import com.norlavia.android.httpbox.annotation.AppendToQuery;
import com.norlavia.android.httpbox.annotation.Body;
import com.norlavia.android.httpbox.annotation.CompressionSpecs;
import com.norlavia.android.httpbox.annotation.FormParam;
import com.norlavia.android.httpbox.annotation.Header;
import com.norlavia.android.httpbox.annotation.ImageSpecs;
import com.norlavia.android.httpbox.annotation.Merge;
import com.norlavia.android.httpbox.annotation.MultipartFile;
import com.norlavia.android.httpbox.annotation.Name;
import com.norlavia.android.httpbox.annotation.Path;
import com.norlavia.android.httpbox.annotation.Query;
import com.norlavia.android.httpbox.annotation.RotationSpecs;
import com.norlavia.android.httpbox.annotation.Url;
import com.norlavia.android.metrics.analytics.dranics.data.model.DranicsEventEntity;
import com.norlavia.android.metrics.analytics.dranics.send.api.DranicsNetworkModel;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.main.MainActivity;
import ru.mibevia.numbers.vin.nativescreen.pager.ReportPagerFragment;

public final class ServiceAdapter implements PanelMenuCallback, BitmapRecycler, PermissionChecker, MenuHoverListener,
        FragmentProvider, LeakListener, CacheDirectoryProvider, Task {

    public int type;

    public Object target;

    public ServiceAdapter(WorkDatabase workDatabase) {
        this.type = 24;
        Objects.requireNonNull(workDatabase);

        this.target = workDatabase;
    }

    public ServiceAdapter(PlateConverter plateConverter, ArgumentFlattener[] plateStateConverters) {
        this.type = 7;
        this.target = new AppHelper(Arrays.asList(plateStateConverters));
    }

    public ServiceAdapter(Resources resources, ServerTimePrefs signVerifier, JsonMapper jsonConverter) {
        this.type = 16;
        Objects.requireNonNull(resources);

        this.target = jsonConverter;
    }

    public ServiceAdapter(TimeOffsetHolderPlaceholder taskKeeper, PlateConverter adaptersKeeper) {
        this.type = 0;

        this.target = taskKeeper;
    }

    public ServiceAdapter(boolean isAtStoreFrontMode) {
        this.type = 6;

        this.target = new AtomicBoolean(isAtStoreFrontMode);
    }

    public ServiceAdapter(TextView textView) {
        this.type = 18;

        this.target = new TextViewController(textView);
    }

    /**
     * Only codes 12, 11 and 17 create a target; any other code leaves it null. Code 17 builds the
     * identity-based set that get and recycleBitmap expect, so bitmaps are tracked by reference.
     */
    public ServiceAdapter(int size) {
        this.type = size;

        switch (size) {
            case 12: {
                this.target = new LinkedHashSet();
                break;
            }
            case 11: {
                target = new DiagnosticsReporter(DefaultClock.INSTANCE);
                break;
            }
            case 17: {
                this.target = Collections.newSetFromMap(new IdentityHashMap());
                break;
            }
        }
    }

    public ServiceAdapter(CacheKeyFactory keyFactory, ImagePipelineHolder imagePipelineFactory) {
        this.type = 23;

        this.target = imagePipelineFactory;
    }

    /**
     * Normalizes a submenu to its root menu and closes the panel whose menu is that root. For a
     * submenu, the panel is first reported closed with the root menu and then closed with true;
     * for a root menu, the caller's flag is passed on. If no panel matches, nothing happens.
     */
    @Override
    public void onMenuClosed(MenuModel menu, boolean b) {
        AppLocaleContext active = ((AppLocaleContext) this.target);

        MenuModel rootMenu = menu.getRootMenu();
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }

        PanelState[] mPanels = active.panels;
        int mPanelCount = mPanels != null ? mPanels.length : 0;

        PanelState panel = null;
        for (int i = 0; i < mPanelCount; ++i) {
            PanelState p = mPanels[i];
            if (p != null && p.menu == menu) {
                panel = p;
                break;
            }
        }

        if (panel != null) {
            if (isSubMenu) {
                active.callOnPanelClosed(panel.featureId, panel, rootMenu);
                active.closePanel(panel, true);
            } else {
                active.closePanel(panel, b);
            }
        }
    }

    /**
     * Notifies the window callback only for a root menu, when an action bar is present and the
     * host is not destroyed; it always reports the event as handled.
     */
    @Override
    public boolean onSubMenuOpened(MenuModel subMenu) {
        AppLocaleContext active = ((AppLocaleContext) this.target);

        if (subMenu == subMenu.getRootMenu() && active.hasActionBar) {
            Window.Callback callback = active.window.getCallback();
            if (callback != null && !active.destroyed) {
                callback.onMenuOpened(108, subMenu);
            }
        }

        return true;
    }

    /**
     * requireNonNull rejects null before the set is touched, and removal comes before recycle.
     */
    @Override
    public void recycleBitmap(Object object) {
        Bitmap bitmap = (Bitmap) object;

        Objects.requireNonNull(bitmap);

        ((Set) this.target).remove(bitmap);
        bitmap.recycle();
    }

    /**
     * Allocates an RGB_565 bitmap (two bytes per pixel) one pixel wide and ceil(size / 2) tall, so
     * it holds at least size bytes; size 5 gives height 3, or 6 bytes.
     */
    @Override
    public Object get(int size) {
        Bitmap bitmap = Bitmap.createBitmap(1, (int) Math.ceil(size / 2.0), Bitmap.Config.RGB_565);

        Objects.requireNonNull(bitmap);

        ((Set) this.target).add(bitmap);
        return bitmap;
    }

    /**
     * Proportional corners pass through unchanged; any other corner is wrapped with the negated
     * inset, so an inset of 4 gives -4.
     */
    public CornerMeasure wrapCall(CornerMeasure corner) {
        if (corner instanceof ProportionalCorner) {
            return corner;
        }

        return new OffsetCornerSize(-((InsetProvider) this.target).getInset(), corner);
    }

    /**
     * Cancels only the action posted for this menu, since onItemHoverEnter uses the menu as the
     * token.
     */
    @Override
    public void onItemHoverExit(MenuModel menu, MenuItem token) {
        ((CascadingMenu) this.target).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Clears all pending callbacks (a null token matches all), finds the hovered menu among the
     * shown menus, and schedules DeferredAction 200 ms later with the next shown menu or null.
     * Using the menu as the token lets a hover exit cancel the action.
     */
    @Override
    public void onItemHoverEnter(MenuModel triplet, MenuModelItem previous) {
        CascadingMenu attacher = ((CascadingMenu) this.target);
        Handler handler = attacher.handler;
        handler.removeCallbacksAndMessages(null);

        ArrayList list = attacher.shownMenus;
        int index = -1;
        for (int i = 0, n = list.size(); i < n; ++i) {
            CascadingMenuInfo data = (CascadingMenuInfo) list.get(i);
            if (triplet == data.menu) {
                index = i;
                break;
            }
        }

        if (index == -1) return;

        CascadingMenuInfo next = index + 1 < list.size() ? (CascadingMenuInfo) list.get(index + 1) : null;

        handler.postAtTime(new DeferredAction(this, next, previous, triplet, 0), triplet, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Parses the string as a URI, builds an image request and cache key from it, and returns the
     * file of the disk-cache entry, or null when nothing is cached; a null string fails at once in
     * getClass.
     */
    public File resolveFile(String str) {
        ImagePipelineHolder factory = ((ImagePipelineHolder) this.target);

        str.getClass();

        PhotoRequest imageRequestPhoto;
        Uri uri;
        if (str.length() != 0 && (uri = Uri.parse(str)) != null) {
            imageRequestPhoto = PhotoRequestBuilder.forUri(uri).build();
        } else {
            imageRequestPhoto = null;
        }
        ImageCacheKey bitmapCacheKey = CacheKeyFactory.createKey(imageRequestPhoto.source);

        FileResource binaryResource = ((DiskStorageCache) ((DiskCacheHolder) ((DiskCacheSupplier) factory.diskCaches).get())
                .cache.getValue()).getResource(bitmapCacheKey);

        File cacheFile = null;
        if (binaryResource != null) {
            cacheFile = binaryResource.file;
        }

        return cacheFile;
    }

    /**
     * Type 1 treats the target as an activity and any other type as a fragment; a fragment without
     * a host yields false.
     */
    @Override
    public boolean isAllowed(String permission) {
        permission.getClass();

        switch (this.type) {
            case 1: {
                return DimensionUtils.shouldShowRationale(((HostActivity) this.target), permission);
            }
            default: {
                FragmentHost host = ((HostedFragment) this.target).host;
                return host != null && DimensionUtils.shouldShowRationale(host.activity, permission);
            }
        }
    }

    @Override
    public String[] getNames() {
        return new String[0];
    }

    /**
     * True exactly when checkPermission returns 0, using the fragment's required context for types
     * other than 1.
     */
    @Override
    public boolean isBlocked(String permission) {
        permission.getClass();

        switch (this.type) {
            case 1: {
                return DimensionUtils.checkPermission(((HostActivity) this.target), permission) == 0;
            }
            default: {
                return DimensionUtils.checkPermission(((HostedFragment) this.target).requireContext(), permission) == 0;
            }
        }
    }

    public void refresh() {
        ((FragmentHost) this.target).manager.executePending();
    }

    /**
     * getExternalCacheDir returns null when shared storage is unavailable, and that case becomes a
     * checked exception.
     */
    @Override
    public TypedHolder getCacheDirectory() throws Exception {
        File cacheDir = ((App) this.target).getExternalCacheDir();
        if (cacheDir == null) {
            throw new Exception("App.getExternalCacheDir() returns null!");
        }

        return new TypedHolder(17, cacheDir);
    }

    @Override
    public Object run() {
        ComponentHolder4 componentHolder = (ComponentHolder4) this.target;

        // Submits while holding the holder's monitor, so the submission is serialized with other
        // code synchronized on it.
        synchronized (componentHolder) {
            ((Container) componentHolder.container).submit(new LambdaDispatcher(23, componentHolder));
        }

        return VoidResult.INSTANCE;
    }

    /**
     * Always returns a new ReportPagerFragment, which gets the report_url Bundle only when the
     * intent has that extra and activity.c().a() is false.
     */
    @Override
    public ArchyFragment getActivityFragment() {
        ServiceAdapter adapter = this;

        MainActivity activity = (MainActivity) adapter.target;
        int flags = MainActivity.DEFAULT_FLAGS;

        ArchyFragment fragment = null;

        String urlReport = activity.getIntent().getStringExtra("report_url");
        if (urlReport != null && !activity.c().a()) {
            Bundle args = new Bundle();
            args.putString("report_url", urlReport);

            fragment = new ReportPagerFragment();
            fragment.V(args);
        } else {
            fragment = new ReportPagerFragment();
        }

        return fragment;
    }

    @Override
    public void onDestroy() {
        ((LeakTracker) this.target).getClass();
    }

    public ArrayList getHistory() {
        BundleProperty state = (BundleProperty) this.target;
        return (ArrayList) state.getValueOrDefault(state.defaultValue);
    }

    /**
     * Logs a reference that was finalized unclosed, with the identity hashes of this adapter and
     * the reference, the held value's class or "<value is null>", and any captured stack trace.
     */
    @Override
    public void onFinalized(SharedRef closeableReference, Throwable throwable) {
        ((LeakTracker) this.target).getClass();

        closeableReference.getClass();

        String type = "<value is null>";
        Object value = closeableReference.get();
        if (value != null) {
            type = value.getClass().getName();
        }

        FrescoLog.warn("Fresco", "Finalized without closing: %x %x (type = %s).\nStack:\n%s", System.identityHashCode(this), System.identityHashCode(closeableReference), type, throwable == null ? "" : Log.getStackTraceString(throwable));
    }
}
