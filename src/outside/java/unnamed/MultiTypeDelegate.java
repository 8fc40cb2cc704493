/*
 * Runs many unrelated behaviours through one class. Each constructor fixes `type` and stores a
 * role-specific object in `target`, and each method casts `target` to the class its role needs, so
 * a method only works on an instance built for that role. The roles shown here are: window-inset
 * handling for an app bar or coordinator layout, menu callbacks, a list of picked photos kept in a
 * bundle property, tracked service bindings kept in a concurrent map, protobuf field writing
 * through a `CodedWriter`, an image gallery presenter, permission results, store intents and a
 * network file cache. `getInstance` lazily creates one shared type-1 instance whose target is a
 * `ConcurrentHashMap`, the map the binding methods use.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.internal.measurement.zzjh;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import ru.mibevia.numbers.search.keyboard.KeyboardLayout;

public final class MultiTypeDelegate implements Navigable, Observable, Refreshable, Dismissable, ClickBinder, ItemCallback, Notifier, Callback2 {

    /**
     * Declared volatile so the double-checked locking in `getInstance` never hands out a partly
     * built instance.
     */
    public static volatile MultiTypeDelegate INSTANCE;
    public static final Object SINGLETON_LOCK = new Object();

    /**
     * Fixed by each constructor and read by the methods that switch on it. `target` holds the
     * role's object and stays null only with the `(int, boolean)` constructor.
     */
    public final int type;
    public Object target;

    @Override
    public WindowInsetsCompat2 onApplyWindowInsets(View view, WindowInsetsCompat2 insets) {
        // Type 6 treats `target` as an `AppBarLayout`; every other type treats it as a
        // `CoordinatorLayout`. Both branches return the insets unchanged, so nothing is consumed
        // for other listeners.
        switch(this.type) {
            case 6:
                AppBarLayout appBar = (AppBarLayout)this.target;
                // The app bar keeps the insets only when it fits system windows; otherwise it
                // stores null, so a bar that ignores insets reports no top inset.
                WindowInsetsCompat2 newInsets = null;
                if (appBar.getFitsSystemWindows()) {
                    newInsets = insets;
                }

                // Comparing first skips the redraw and layout pass when the stored insets have not
                // changed.
                if (!Objects.equals(appBar.r, newInsets)) {
                    appBar.r = newInsets;
                    boolean drawForeground;
                    // Drawing is turned on only when `H` is set and there is a positive top inset;
                    // otherwise `setWillNotDraw(true)` lets the view skip `onDraw`.
                    if (appBar.H != null && appBar.getTopInset() > 0) {
                        drawForeground = true;
                    } else {
                        drawForeground = false;
                    }

                    appBar.setWillNotDraw(drawForeground ^ true);
                    appBar.requestLayout();
                }

                return insets;
            default:
                WindowInsetsCompat impl = insets.impl;
                CoordinatorLayout layout = (CoordinatorLayout)this.target;
                if (!Objects.equals(layout.y, insets)) {
                    // Stores the insets, and `z` records whether a top system-window inset exists,
                    // for example true for a top inset of 24 and false for 0.
                    layout.y = insets;
                    boolean drawStatusBar;
                    if (insets.getSystemWindowInsetTop() > 0) {
                        drawStatusBar = true;
                    } else {
                        drawStatusBar = false;
                    }

                    layout.z = drawStatusBar;
                    // The layout skips drawing only when there is no status bar area and no
                    // background; either one forces drawing.
                    layout.setWillNotDraw(!drawStatusBar && layout.getBackground() == null);
                    if (!impl.isConsumed()) {
                        int childCount = layout.getChildCount();

                        for(int i = 0; i < childCount; ++i) {
                            View child = layout.getChildAt(i);
                            WeakHashMap tags = ViewTags.TAGS;
                            if (child.getFitsSystemWindows()
                                    && ((LayoutParams)child.getLayoutParams()).behavior != null
                                    && impl.isConsumed()) {
                                break;
                            }
                        }
                    }

                    layout.requestLayout();
                }

                return insets;
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu) {
        MenuPresenter presenter = (MenuPresenter)this.target;
        if (menu == presenter.menu) {
            return false;
        } else {
            presenter.activeMenuItem = ((MenuItemImpl)menu).data.id;
            Navigable parent = presenter.parentListener;
            return parent != null ? parent.onMenuItemSelected(menu) : false;
        }
    }

    /**
     * Replaces the first stored photo whose uri matches, or appends when none does, then assigns
     * the list back to `property.value` so the change is stored. For example, with `[a(uri1),
     * b(uri2)]`, saving c with uri2 gives `[a, c]`.
     */
    public void saveItem(PickedPhoto photo) {
        BundleProperty property = (BundleProperty)this.target;
        ArrayList items = (ArrayList)property.valueOrDefault((Object)property.type);

        for(int i = 0; i < items.size(); ++i) {
            if (((PickedPhoto)items.get(i)).uri.equals(photo.uri)) {
                items.set(i, photo);
                property.value = items;
                return;
            }
        }

        items.add(photo);
        property.value = items;
    }

    public ArrayList getItems() {
        BundleProperty property = (BundleProperty)this.target;
        return (ArrayList)property.valueOrDefault((Object)property.type);
    }

    /**
     * A connection that is not a `ServiceMarker` and is in the map is tracked: the mapped
     * connection is unbound and the entry is removed in `finally`, even if unbinding fails. Other
     * connections are unbound directly. Unbind exceptions are swallowed, so unbinding twice does
     * not crash.
     */
    public void unbindSafely(Context context, ServiceConnection connection) {
        ConcurrentHashMap connections = (ConcurrentHashMap)this.target;
        if (!(connection instanceof ServiceMarker) && connections.containsKey(connection)) {
            try {
                ServiceConnection tracked = (ServiceConnection)connections.get(connection);
                try {
                    context.unbindService(tracked);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                }
            } finally {
                connections.remove(connection);
            }
        } else {
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
            }
        }
    }

    /**
     * Copies the stream in 1 KiB chunks into a file whose name carries the ".temp" marker. Both
     * streams are closed even when the copy fails. `findCachedFile` looks only for non-temporary
     * names, so the returned file is not found under this name.
     */
    public File writeToCache(String url, InputStream input, CacheFormat format) throws IOException {
        String fileName = buildCacheFileName(url, format, true);
        File file = new File(this.getCacheDirectory(), fileName);

        try {
            // The file stream is wrapped by Sentry's file instrumentation factory, so writes go
            // through Sentry's file-IO tracking.
            OutputStream output = io.sentry.instrumentation.file.SentryFileOutputStream.Factory.create(new FileOutputStream(file), file);

            try {
                byte[] buffer = new byte[1024];

                while(true) {
                    int read = input.read(buffer);
                    if (read == -1) {
                        output.flush();
                        break;
                    }

                    output.write(buffer, 0, read);
                }
            } finally {
                output.close();
            }
        } finally {
            input.close();
        }

        return file;
    }

    /**
     * Writes an sint32 field: the tag is `fieldNumber << 3`, which means wire type 0 (varint),
     * followed by the zig-zag encoded value.
     */
    public void writeTagAndVarint(int fieldNumber, int value) throws zzjh {
        CodedWriter writer = (CodedWriter)this.target;
        writer.writeVarint32(fieldNumber << 3);
        // zig-zag encoded
        long wide = (long)value;
        // Zig-zag, computed as `(2v) ^ (v >> 63)`, maps small negatives to small unsigned values:
        // 0→0, -1→1, 1→2, -2→3. This keeps negative numbers short as varints.
        value = (int)(wide + wide ^ wide >> 63);
        writer.writeVarint32(value);
    }

    public void writeSInt64Field(long value, int fieldNumber) throws zzjh {
        CodedWriter writer = (CodedWriter)this.target;
        // 64-bit zig-zag, for example -3 gives `(-6) ^ (-1) = 5`. The encoded value and the field
        // number go to `writeVarint64`.
        long encoded = value + value ^ value >> 63;
        writer.writeVarint64(encoded, fieldNumber);
    }

    /**
     * Refuses to bind when the target application's flags have the bit the log message calls a
     * STOPPED package, and returns false. An unknown package name is ignored and binding goes
     * ahead.
     */
    public boolean bindServiceSafely(Context context, String caller, Intent intent, ServiceConnection connection, int flags, Executor executor) {
        ConcurrentHashMap connections = (ConcurrentHashMap)this.target;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);

            try {
                if ((ContextHelper.from(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & 0x200000) != 0) {
                    io.sentry.android.core.SentryLogcatAdapter.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        boolean bound;
        // Connections that are not `ServiceMarker`s are recorded before binding, so `unbindSafely`
        // can find them later. Finding an earlier, different entry only logs a duplicate-binding
        // warning.
        if (!(connection instanceof ServiceMarker)) {
            ServiceConnection previous = (ServiceConnection)connections.putIfAbsent(connection, connection);
            if (previous != null && connection != previous) {
                io.sentry.android.core.SentryLogcatAdapter.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, caller, intent.getAction()));
            }

            if (executor == null) {
                executor = null;
            }

            try {
                // The executor overload is used only on API 29 and higher and only when an
                // executor is given. `bindService` always passes null, so it always uses the older
                // overload.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bound = context.bindService(intent, flags, executor, connection);
                } else {
                    bound = context.bindService(intent, connection, flags);
                }
            } catch (Throwable e) {
                // On an exception or a false result the entry is removed, but only while it still
                // maps to this connection. This leaves the map holding only live bindings.
                connections.remove(connection, connection);
                throw e;
            }

            if (!bound) {
                connections.remove(connection, connection);
                return false;
            }
        } else {
            // `ServiceMarker` connections bind the same way but are never recorded, so
            // `unbindSafely` unbinds them directly.
            if (executor == null) {
                executor = null;
            }

            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                bound = context.bindService(intent, flags, executor, connection);
            } else {
                bound = context.bindService(intent, connection, flags);
            }
        }

        return bound;
    }

    public void writeMessageField(int fieldNumber, ByteSequence value) throws zzjh {
        ((CodedWriter)this.target).writeByteString(fieldNumber, value);
    }

    /**
     * Writes a group: a start-group tag (wire type 3), the body, then an end-group tag (wire type
     * 4). The schema writes the body into `writer.delegate`, which the `CodedWriter` constructor
     * sets to this instance.
     */
    public void writeGroupField(int fieldNumber, Object value, MessageSchema2 schema) throws zzjh {
        CodedWriter writer = (CodedWriter)this.target;
        Message message = (Message)value;
        writer.writeTag(fieldNumber, 3);
        schema.mergeFrom(message, writer.delegate);
        writer.writeTag(fieldNumber, 4);
    }

    /**
     * Writes a length-delimited message: a tag with wire type 2, the byte size, then the body. The
     * size is cached in `zzd`, where -1 means not yet computed, so `sizeOf` runs only once per
     * message.
     */
    public void writeMessageWithLength(int fieldNumber, Object value, MessageSchema2 schema) throws zzjh {
        CodedWriter writer = (CodedWriter)this.target;
        Message message = (Message)value;
        writer.writeVarint32(fieldNumber << 3 | 2);
        int size = ((GeneratedMessageLite)message).zzd;
        if (size == -1) {
            size = schema.sizeOf(message);
            ((GeneratedMessageLite)message).zzd = size;
        }

        writer.writeVarint32(size);
        schema.mergeFrom(message, writer.delegate);
    }

    @Override
    public boolean isAvailable() {
        return ((ImageGalleryPresenter)this.target).isShown();
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // A submenu item closes its whole root menu before the close event is forwarded to the
        // parent listener, if there is one.
        if (menu instanceof MenuItemImpl) {
            ((MenuItemImpl)menu).parentMenu.getRootMenu().close(false);
        }

        Navigable parent = ((MenuPresenter)this.target).parentListener;
        if (parent != null) {
            parent.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    /**
     * Uses the context's class name as the caller label and gives no executor.
     */
    public boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        return this.bindServiceSafely(context, context.getClass().getName(), intent, connection, flags, (Executor)null);
    }

    @Override
    public void refresh() {
        ((ImageGalleryPresenter)this.target).close();
    }

    @Override
    public void setListener(Listener listener) {
        ((ImageGalleryPresenter)this.target).pendingCancel = listener;
    }

    /**
     * Turns a map of permission to Boolean into the arrays that fragments expect: true becomes 0
     * (granted) and false becomes -1 (denied). For example, `{CAMERA: true, RECORD_AUDIO: false}`
     * gives `[0, -1]`. Keys and values come from the same map, so their positions line up.
     */
    @Override
    public void onRequestPermissionsResult(Object result) {
        Map grants = (Map)result;
        FragmentRegistry registry = (FragmentRegistry)this.target;
        String[] permissions = (String[])grants.keySet().toArray(new String[0]);
        ArrayList granted = new ArrayList(grants.values());
        int[] grantResults = new int[granted.size()];

        for(int i = 0; i < granted.size(); ++i) {
            grantResults[i] = (Boolean)granted.get(i) ? 0 : -1;
        }

        // Pending requests are answered in first-in, first-out order, so each result goes to the
        // oldest outstanding request. With nothing pending, or an unknown fragment, the result is
        // only logged.
        PendingRequest request = (PendingRequest)registry.pendingPermissionRequests.pollFirst();
        if (request == null) {
            io.sentry.android.core.SentryLogcatAdapter.w("FragmentManager", "No permissions were requested for " + this);
        } else {
            String who = request.who;
            int requestCode = request.requestCode;
            ManagedFragment fragment = registry.store.findByWho(who);
            if (fragment == null) {
                io.sentry.android.core.SentryLogcatAdapter.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            } else {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void handlePermissionResult(SimpleDraweeView view, String[] urls, int position) {
        ((ImageGalleryPresenter)this.target).open(view, urls, position);
    }

    @Override
    public void requestPermissions(String[] urls, int position) {
        // Opens the gallery at the given position with no source view to animate from.
        this.handlePermissionResult((SimpleDraweeView)null, urls, position);
    }

    /**
     * Does a linear scan and returns the first photo with an equal uri, or null when there is none
     * or the list is empty.
     */
    public PickedPhoto findByUri(Uri uri) {
        BundleProperty property = (BundleProperty)this.target;
        Iterator iterator = ((List)property.valueOrDefault((Object)property.type)).iterator();

        PickedPhoto photo;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            photo = (PickedPhoto)iterator.next();
        } while(!uri.equals(photo.uri));

        return photo;
    }

    /**
     * Tries the JSON, ZIP and GZIP cache names in that order. The first file that exists wins; if
     * none exist it returns null.
     */
    public File findCachedFile(String url) {
        File file = new File(this.getCacheDirectory(), buildCacheFileName(url, CacheFormat.JSON, false));
        if (file.exists()) {
            return file;
        } else {
            file = new File(this.getCacheDirectory(), buildCacheFileName(url, CacheFormat.ZIP, false));
            if (file.exists()) {
                return file;
            } else {
                file = new File(this.getCacheDirectory(), buildCacheFileName(url, CacheFormat.GZIP, false));
                return file.exists() ? file : null;
            }
        }
    }

    @Override
    public void onLoaded(Object value) {
        Cache cache = (Cache)value;
        ((RemoteConfigValue)this.target).getClass();
    }

    @Override
    public void attach(Attachment attachment) {
        ((AlbumAdapter)this.target).attach(attachment);
    }

    @Override
    public void onFailed(Object value) {
        Cache cache = (Cache)value;
        ((RemoteConfigValue)this.target).getClass();
    }

    @Override
    public void onRemoved(Object value) {
        Cache cache = (Cache)value;
        ((RemoteConfigValue)this.target).getClass();
    }

    @Override
    public Intent createMarketIntent(Context context, AppInfo appInfo, String referrer) {
        PhotoPickerHelper helper = (PhotoPickerHelper)this.target;
        Objects.requireNonNull(context);
        Objects.requireNonNull(appInfo);
        String packageId = appInfo.packageId;
        String referrerParam;
        if (referrer != null && !StringUtils.isBlank(referrer)) {
            referrerParam = "&referrer=".concat(referrer);
        } else {
            referrerParam = "";
        }

        if (helper.isPackageInstalled("com.android.vending") || helper.isPackageInstalled("com.google.market")) {
            String marketUri = HashUtils.concat("market://details?id=", packageId, referrerParam);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(marketUri));
            Iterable activities = context.getPackageManager().queryIntentActivities(intent, 0);
            Objects.requireNonNull(activities);
            Iterator iterator = activities.iterator();

            ResolveInfo found;
            while(true) {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }

                ResolveInfo info = (ResolveInfo)iterator.next();
                String packageName = info.activityInfo.applicationInfo.packageName;
                Objects.requireNonNull(packageName);
                if (packageName.contentEquals("com.android.vending") || packageName.contentEquals("com.google.market")) {
                    found = info;
                    break;
                }
            }

            if (found != null) {
                ActivityInfo activityInfo = found.activityInfo;
                Intent marketIntent = intent.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
                Objects.requireNonNull(marketIntent);
                return marketIntent;
            }
        }

        String webUri = HashUtils.concat("https://play.google.com/store/apps/details?id=", packageId, referrerParam);
        return new Intent("android.intent.action.VIEW", Uri.parse(webUri));
    }

    public static String buildCacheFileName(String url, CacheFormat format, boolean temporary) {
        String extension = format.extension;
        if (temporary) {
            StringBuilder builder = new StringBuilder();
            builder.append(".temp");
            builder.append(extension);
            extension = builder.toString();
        }

        url = url.replaceAll("\\W+", "");
        // The name part is limited to 242 characters minus the extension length. A longer name is
        // replaced by its hex MD5, or simply cut to that length if MD5 is unavailable.
        int maxLength = 242 - extension.length();
        String name;
        if (url.length() > maxLength) {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                name = url.substring(0, maxLength);
                return HashUtils.concat("lottie_cache_", name, extension);
            }

            byte[] hash = digest.digest(url.getBytes());
            StringBuilder hex = new StringBuilder();
            int i = 0;

            while(true) {
                name = hex.toString();
                if (i >= hash.length) {
                    break;
                }

                // `%02x` prints each byte, negative ones included, as exactly two lowercase hex
                // digits, so a 16-byte digest gives a 32-character name.
                hex.append(String.format("%02x", hash[i]));
                ++i;
            }

            url = name;
        }

        name = HashUtils.concat("lottie_cache_", url, extension);
        return name;
    }

    /**
     * Returns "lottie_network_cache" under the app's cache directory. A plain file with that name
     * is deleted first so that `mkdirs` can create the directory.
     */
    public File getCacheDirectory() {
        Context context = ((ServiceHolder2)this.target).context;
        File directory = new File(context.getCacheDir(), "lottie_network_cache");
        if (directory.isFile()) {
            directory.delete();
        }

        if (!directory.exists()) {
            directory.mkdirs();
        }

        return directory;
    }

    /**
     * Leaves `target` null, so any method that casts it fails on an instance built this way.
     */
    public MultiTypeDelegate(int type, boolean unused) {
        this.type = type;
    }

    public MultiTypeDelegate(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 27: registers listeners on the root, container, keyboard and navigation views. The
     * container's listener receives this instance, and the navigation view becomes `target`.
     */
    public MultiTypeDelegate(ViewGroup root, FrameLayout container, KeyboardLayout keyboard, BottomNavigationView navigation) {
        this.type = 27;
        Objects.requireNonNull(root);
        Objects.requireNonNull(container);
        Objects.requireNonNull(keyboard);
        Objects.requireNonNull(navigation);
        this.target = navigation;
        CoroutineMarker rootListener = new CoroutineMarker(10);
        WeakHashMap tags = ViewTags.TAGS;
        ViewListeners.register(root, rootListener);
        ViewListeners.register(navigation, new CoroutineMarker(11));
        ViewListeners.register(container, new ConsumerState(4, this));
        ViewListeners.register(keyboard, new CoroutineMarker(12));
    }

    /**
     * Type 15: builds the gallery presenter as `target` and starts it with its animation hidden. A
     * value listener and a data listener, each bound to this instance, go into sets that are
     * created on first use.
     */
    public MultiTypeDelegate(AppSettings settings, HostActivity activity, AppContext appContext, LifecycleCleaner cleaner, Navigator navigator) {
        this.type = 15;
        ServiceHolder3 listeners = new ServiceHolder3();
        HostWrapper host = new HostWrapper(activity);
        Logger2 logger = new Logger2(appContext);
        ImageGalleryPresenter presenter = new ImageGalleryPresenter(activity, appContext, cleaner, logger, settings, listeners, host, navigator, 2131886431);
        this.target = presenter;
        presenter.animationVisibleState.value = Boolean.FALSE;

        ValueListener valueListener = new ValueListener(1, this);
        if ((HashSet)listeners.primary == null) {
            listeners.primary = new HashSet(1);
        }

        ((HashSet)listeners.primary).add(valueListener);

        DataListener dataListener = new DataListener(1, this);
        if ((HashSet)listeners.secondary == null) {
            listeners.secondary = new HashSet(1);
        }

        ((HashSet)listeners.secondary).add(dataListener);
    }

    /**
     * Type 2: links the writer back to this instance through `writer.delegate`, so schema-driven
     * body writes in `writeGroupField` and `writeMessageWithLength` pass through here.
     */
    public MultiTypeDelegate(CodedWriter writer) {
        this.type = 2;
        Charset utf8 = ProtoUtil.UTF_8;
        this.target = writer;
        writer.delegate = this;
    }

    /**
     * Type 9 gets an `AtomicInteger`, type 26 a `HashSet`, and every other type a
     * `ConcurrentHashMap`, which is the map the binding methods need.
     */
    public MultiTypeDelegate(int type) {
        this.type = type;
        switch(this.type) {
            case 9:
                this.target = new AtomicInteger(0);
                break;
            case 26:
                this.target = new HashSet();
                break;
            default:
                this.target = new ConcurrentHashMap();
        }

    }

    /**
     * Type 23: keeps the picked photos in a property keyed "image_descriptions" with an empty
     * list, and registers it with the listener.
     */
    public MultiTypeDelegate(PropertyListener listener) {
        this.type = 23;
        BundleProperty property = new BundleProperty("image_descriptions", new ArrayList(), null, 4);
        this.target = property;
        listener.register(property);
    }

    /**
     * Type 16: stores the default display; a missing window service throws.
     */
    public MultiTypeDelegate(Context context) {
        this.type = 16;
        Object service = context.getSystemService("window");
        Objects.requireNonNull(service);
        this.target = ((WindowManager)service).getDefaultDisplay();
    }

    public MultiTypeDelegate(StreamSubject subject, ContextCallback callback) {
        this.type = 7;
        this.target = callback;
    }

    public MultiTypeDelegate(StreamSubject subject) {
        this.type = 13;
        this.target = new ServiceAdapter(10, subject);
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two threads from both creating one.
     */
    public static MultiTypeDelegate getInstance() {
        if (INSTANCE == null) {
            Object lock = SINGLETON_LOCK;
            synchronized (lock) {
                if (INSTANCE == null) {
                    INSTANCE = new MultiTypeDelegate(1);
                }
            }
        }

        MultiTypeDelegate instance = INSTANCE;
        Checks.checkNotNull(instance);
        return instance;
    }
}
