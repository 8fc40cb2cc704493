/*
 * Holds an int kind plus three untyped slots (first, second, third), and each constructor fills
 * the slots with a different set of collaborators, so a method only works on instances built by
 * the constructor whose slot types it casts to. The roles shown here include a lazily created
 * image-loader singleton, a startup initializer that walks component dependencies, photo file
 * creation with a content URI, navigation-bar hiding, emoji sequence segmentation, activity-result
 * launching and cleanup, merging stored plates into an observed list, a name=value string builder
 * and a bottom-sheet dialog factory. performAction and toString switch on kind to pick their
 * behaviour.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Trace;
import android.text.Editable;
import android.text.Selection;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.core.content.FileProvider;
import androidx.startup.StartupException;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

import ru.mibevia.numbers.data.core.RussianLicencePlate;
import ru.mibevia.numbers.main.MainActivity;
import ru.mibevia.numbers.search.SearchFragment;

public class PlateStorageHolder
        implements ResultListener, SizeSpec, StreamPair, Callbacks, CaptureStorage, ActionHandler, Observer {
    /**
     * Shared by all instances; createPhotoFile post-increments it, so two photos named in the same
     * millisecond within one process still get different file names.
     */
    public static int photoCounter = 0;
    /**
     * Created lazily by getInstance with double-checked locking; volatile so a thread that reads a
     * non-null reference also sees the fully constructed object.
     */
    public static volatile PlateStorageHolder instance;
    /**
     * Built by getContextInstance under lock rather than the class monitor, so its creation does
     * not contend with getInstance.
     */
    public static volatile PlateStorageHolder contextInstance;
    public static final Object lock = new Object();
    /**
     * Role code set by the constructors; performAction and toString switch on it, and it tells
     * which types first, second and third hold.
     */
    public int kind;
    public Object first;
    public Object second;
    public Object third;

    public PlateStorageHolder(
            PlateStore first, CacheAdapter second, AppSettings third) {
        this.kind = 27;
        this.first = first;
        this.second = second;
        this.third = third;
        // getClass() is used as a null check, so a null third argument throws NullPointerException
        // here rather than at first use; the other constructors use the same idiom.
        third.getClass();
    }

    /**
     * Image-loader role (kind 0): each null argument is replaced by a default, which lets
     * getInstance pass four nulls; second defaults to a CacheAdapter with CountPolicy(1) and third
     * to one with DefaultPolicy.
     */
    public PlateStorageHolder(LoaderEngine node, CacheStore cache, CacheStore mem, DiskCacheFactory diskCache) {
        this.kind = 0;
        this.second = cache == null ? new CacheAdapter(new CountPolicy(1)) : cache;
        this.third = mem == null ? new CacheAdapter(new DefaultPolicy()) : mem;
        diskCache = diskCache == null ? new DefaultDiskCacheFactory(20) : diskCache;
        // The default engine wraps the disk cache factory in ValueHolder(15, ...) and gets a
        // ThreadPoolExecutor over an unbounded LinkedBlockingQueue, so once the core threads are
        // busy new tasks queue up instead of growing the pool toward MAX_POOL_SIZE.
        this.first = node == null
                ? new LoaderEngine(new ValueHolder(15, diskCache), new ThreadPoolExecutor(LoaderEngine.CORE_POOL_SIZE, LoaderEngine.MAX_POOL_SIZE, 60L, LoaderEngine.KEEP_ALIVE_UNIT, new LinkedBlockingQueue<>(), new LoaderThreadFactory())) : node;
    }

    /**
     * Pages role (kind 24): for each PageSpec, first gets a PageItems over its source value and
     * second its built config at the same index, so index i of first, second and third all
     * describe page i; an empty list gives two empty lists.
     */
    public PlateStorageHolder(List<PageSpec> minutis) {
        this.kind = 24;
        this.third = minutis;
        this.first = new ArrayList(minutis.size());
        this.second = new ArrayList(minutis.size());
        for (int i = 0; i < minutis.size(); i++) {
            ((ArrayList) this.first).add(new PageItems((List) minutis.get(i).source.value));
            ((ArrayList) this.second).add(minutis.get(i).config.build());
        }
    }

    /**
     * Kind 25 keeps settings, analytics and the node; settings and dataSource are null-checked.
     */
    public PlateStorageHolder(AppSettings settings, Analytics dataSource, LinkedValue node) {
        this.kind = 25;
        this.first = settings;
        this.second = dataSource;
        this.third = node;
        settings.getClass();
        dataSource.getClass();
    }

    /**
     * Installer role (kind 21) used by resolveInstallSource: first supplies the installer package
     * name, second answers whether mobile services are available and third whether a store app is
     * installed.
     */
    public PlateStorageHolder(InstallerStorage permissionManager, SettingsStore settings, LicencesHelper licencesHelper, ServicesHelper servicesHelper) {
        this.kind = 21;
        this.first = permissionManager;
        this.second = licencesHelper;
        this.third = servicesHelper;
        permissionManager.getClass();
    }

    /**
     * Kind 19 keeps the Bundle in first, the fragment in second and the scroll listener in third.
     */
    public PlateStorageHolder(ValueHolder lifecycleOwner, ArrayList taskList, MainActivity activity,
                              Bundle liveData, SearchFragment viewModelProvider, ScrollListener onScrollListener) {
        this.kind = 19;

        this.first = liveData;
        this.second = viewModelProvider;
        this.third = onScrollListener;
    }

    /**
     * One-time message role (kind 18) used by performAction: third is a Boolean preference under
     * the key "sent" that defaults to false.
     */
    public PlateStorageHolder(SharedPreferences preferences, SessionCounter systemFacade, AppMessageSender aboutFeature) {
        this.kind = 18;
        systemFacade.getClass();
        aboutFeature.getClass();
        this.first = systemFacade;
        this.second = aboutFeature;
        this.third = new PreferenceValue(preferences, "sent", Boolean.FALSE, 0);
    }

    /**
     * Photo role (kind 13) used by createPhotoFile, getTarget and getPermissions: first supplies
     * the target directory and permissions, second the Context and third the FileProvider
     * authority.
     */
    public PlateStorageHolder(Context context, String authority, CaptureStorage storage) {
        this.kind = 13;
        this.first = storage;
        this.second = context;
        this.third = authority;
    }

    /**
     * Window role (kind 4): keeps the window, its Resources for getStatusBarHeight and an empty
     * LinkedList, then hides the navigation bar when the settings ask for it.
     */
    public PlateStorageHolder(Window window, SystemBarsSettings windowInsetsCache) {
        this.kind = 4;

        this.first = window;
        this.second = window.getContext().getResources();
        this.third = new LinkedList<>();

        windowInsetsCache.getClass();

        View decorView = window.getDecorView();
        ScrollState cache = new ScrollState(decorView);
        // Chooses the insets wrapper by API level: 35 and up, 30 to 34 with variant 1, and below
        // 30 with variant 0, which the switch below handles through flags instead of the platform
        // controller.
        int i = Build.VERSION.SDK_INT;
        LocaleStorage storage;
        if (i >= 35) {
            storage = new LocaleStorage35(window, cache, 1);
        } else if (i >= 30) {
            storage = new LocaleStorage(window, cache, 1);
        } else {
            storage = new LocaleStorage(window, cache, 0);
        }

        // Nothing is hidden unless the settings are enabled and hideNavigationBar is set.
        if (!windowInsetsCache.enabled) {
            return;
        }
        if (!windowInsetsCache.hideNavigationBar) {
            return;
        }

        // Variant 0 visits each single-bit type from 1 to 512 by doubling type, and acts only on
        // the types whose bit with value 2 is set.
        switch (storage.variant) {
            case 0:
                int type = 1;
                while (type <= 512) {
                    switch (type & 2) {
                        case 0:
                        default:
                            break;
                        case 2:
                            if ((type == 1)) {
                                storage.addFlag(4);
                            }
                            else if (type == 2) {
                                storage.addFlag(2);
                            }
                            else if (type == 8) {
                                ((ToolbarPresenter) ((ScrollState) storage.controller).impl).hide();
                            }
                            break;
                    }
                    type <<= 1;

                }
                break;
            default:
                // Other variants hold a platform WindowInsetsController; hide(2) asks it to hide
                // the navigation bars, whose mask is 2 in WindowInsets.Type.
                WindowInsetsController insetsController = ((WindowInsetsController) storage.controller);
                insetsController.hide(2);
        }
    }

    /**
     * Stream role (kind 8): wraps the holder's primary as a byte source and its secondary as a
     * byte sink, which getSource and getBuilder return.
     */
    public PlateStorageHolder(ResourceHolder saveStrategy) {
        super();
        this.first = saveStrategy;
        this.second = new SourceAdapter((InputChannel) saveStrategy.primary);
        this.third = new SinkAdapter(
                (OutputChannel) saveStrategy.secondary
        );
        this.kind = 8;
    }

    /**
     * Plate role (kind 5): every source gets its own SourceListener holding this instance; an
     * empty array subscribes nothing.
     */
    public PlateStorageHolder(DatabaseProvider provider, PlateSource[] sources, PlateStore onFontsResult) {
        super();
        this.first = provider;
        this.second = sources;
        this.third = onFontsResult;
        this.kind = 5;
        for (PlateSource source : sources) {
            source.subscribe(new SourceListener(this));
        }
    }

    /**
     * Startup role (kind 1): third keeps the application context rather than the passed one, so
     * the singleton never holds an Activity; second is the set of discovered initializer classes
     * and first maps each initialized class to its result.
     */
    public PlateStorageHolder(Context storage) {
        super();
        this.kind = 1;
        this.third = storage.getApplicationContext();
        this.second = new HashSet();
        this.first = new HashMap();
    }

    /**
     * Kind 12: third converts sizes using the given DisplayMetrics.
     */
    public PlateStorageHolder(Renderer renderer,
                              RenderSettings plateRenderer, DisplayMetrics imageUploadService) {
        super();
        this.first = renderer;
        this.second = plateRenderer;
        this.third = new DensityConverter(imageUploadService);
        this.kind = 12;

    }

    /**
     * Emoji role (kind 14): second holds the root of the emoji trie used by segmentText and third
     * the glyph checker. Each int[] in the set is read as code points, made into a string and
     * segmented once with a limit of one emoji and lineHeight true, which skips the glyph check.
     */
    public PlateStorageHolder(ResourceHolder value, SpanFactory fontInfo, GlyphChecker fontInfo1, Set fontInfo2) {
        super();
        this.kind = 14;
        this.first = fontInfo;
        this.second = value;
        this.third = fontInfo1;
        if (!fontInfo2.isEmpty()) {
            for (int[] toAdd : (Set<int[]>) fontInfo2) {
                String testString = new String(
                        toAdd, 0, toAdd.length
                );
                SequenceCallback callback = new SequenceCallback(testString);
                segmentText(testString, 0, testString.length(), 1, true, callback);
            }

        }
    }

    public PlateStorageHolder(RemoteResource remoteResource, ResourceFacade facade) {
        super();
        this.first = remoteResource;
        this.second = facade;
        this.kind = 22;
    }

    /**
     * third is taken from the provider once, here, so later changes in the provider are not seen.
     */
    public PlateStorageHolder(ImageLoader facade, RequestFactory remoteResource, ContextProvider provider) {
        super();
        this.first = facade;
        this.second = remoteResource;
        this.third = provider.get();
        this.kind = 17;
    }


    /**
     * The argument order puts third first; the five-argument constructor below keeps first,
     * second, third in order, and its boolean only selects that overload.
     */
    public PlateStorageHolder(Object third, Object first, Object second, int kind) {
        super();
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    public PlateStorageHolder(Object first, Object second, Object third, int kind, boolean flag) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Result role (kind 29) used by awaitResult: first is the pending Future; callback and
     * executor are null-checked.
     */
    public PlateStorageHolder(Future task, ResultCallback callback, Executor uiExecutor) {
        super();
        this.kind = 29;
        this.first = task;
        this.second = callback;
        this.third = uiExecutor;

        callback.getClass();
        uiExecutor.getClass();

    }

    /**
     * Banner role (kind 6): the fields are assigned before a HolderCallback tagged 0 is registered
     * with the event bus taken from authManager.next, so an event delivered right away already
     * finds them set.
     */
    public PlateStorageHolder(
            LinkedValue authManager,
            DatabaseManager databaseManager,
            NewsBannerProvider newsBannerProvider
    ) {
        super();
        this.kind = 6;
        this.first = authManager;
        this.second = databaseManager;
        this.third = newsBannerProvider;

        EventBus bus = (EventBus) authManager.next;

        bus.register(new HolderCallback(0, this));
    }

    /**
     * Builder role (kind 28): second is an empty head node and third the tail; addNode appends
     * after third and toString starts at second.next, so the head itself never prints.
     */
    public PlateStorageHolder(String title) {
        super();
        this.kind = 28;
        this.second = new LinkedValue();
        this.third = second;
        this.first = title;
    }

    /**
     * Only kind 26 fills the slots, with an identifier from a random UUID string,
     * ExecutorRegistry.MAIN and an empty list; any other kind leaves all three slots null.
     */
    public PlateStorageHolder(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 26:
                String randomUUID = UUID.randomUUID().toString();
                randomUUID.getClass();
                InlineExecutor directExecutor = InlineExecutor.INSTANCE;

                this.first = IdentifierFactory.fromString(randomUUID);
                this.second = ExecutorRegistry.MAIN;
                this.third = new ArrayList();
                return;
            default:
                return;
        }
    }

    public PlateStorageHolder(UiController ui, ValueHolder host, CacheManager cacheManager) {
        super();
        this.kind = 11;
        this.first = ui;
        this.second = host;
        this.third = cacheManager;

        // Cache-expiry role (kind 11): the last update time comes from the preference, falling
        // back to the cache manager's own timestamp when the stored value is null.
        PreferenceValue preference = (PreferenceValue) cacheManager.lastUpdate;
        Long l = (Long) preference.read(preference.defaultValue);
        if (l == null) {
            l = cacheManager.readTimestamp();
        }
        // 86,400,000 ms is one day, so anything older than 30 days (2,592,000,000 ms) clears the
        // cache; with no timestamp at all nothing is cleared.
        if (l != null && System.currentTimeMillis() - l > 86400000L * 30) {
            cacheManager.clear();
        }
    }

    /**
     * Dialog role (kind 7): third starts null and is filled on first use by createLayer or
     * createDialog, so both share one view bundle.
     */
    public PlateStorageHolder(
            Context context,
            ViewBundleFactory provider
    ) {
        super();
        this.kind = 7;
        this.first = context;
        this.second = provider;
    }

    /**
     * The unsynchronized read skips the lock once the instance exists; the second read inside the
     * lock stops two threads that both saw null from building two instances. Four nulls select the
     * kind 0 defaults.
     */
    public static PlateStorageHolder getInstance() {
        if (instance == null) {
            synchronized (PlateStorageHolder.class) {
                if (instance == null) {
                    instance = new PlateStorageHolder((LoaderEngine) null, (CacheStore) null, (CacheStore) null, (DiskCacheFactory) null);
                }
            }
        }
        return instance;
    }

    /**
     * Same pattern as getInstance; the context from the first call is the one kept, and later
     * arguments are ignored.
     */
    public static PlateStorageHolder getContextInstance(Context context) {
        if (contextInstance == null) {
            synchronized (lock) {
                if (contextInstance == null) {
                    contextInstance = new PlateStorageHolder(context);
                }
            }
        }
        return contextInstance;
    }

    /**
     * Every entry with the same id as other is replaced, and other is appended only when none
     * matched. Example: ids [3, 5] with other id 5 replace index 1; other id 7 gives [3, 5, 7].
     */
    public static void updatePlate(ObservedPlate observed, RussianLicencePlate other) {
        boolean updated = false;

        ArrayList<RussianLicencePlate> list = observed.plates;
        for (int i = 0, size = list.size(); i < size; i++) {
            if (list.get(i).id() == other.id()) {
                list.set(i, other);
                updated = true;
            }
        }

        if (!updated) {
            list.add(other);
        }
    }

    /**
     * Removes a whole DeletableSpan with one key press at a collapsed cursor. Forward delete
     * matches a span starting at the cursor, backward delete one ending there, and a cursor
     * strictly inside matches either way. Example: span 4..9, cursor 9, backward: endSpan == 9, so
     * chars 4 to 9 are deleted.
     */
    public static boolean deleteSpanAtCursor(Editable text, KeyEvent event, boolean isForward) {
        if (!KeyEvent.metaStateHasNoModifiers(event.getMetaState()))
            return false; // contains MetaKey (alt, ctrl etc)
        int selectionStart = Selection.getSelectionStart(text);
        int selectionEnd = Selection.getSelectionEnd(text);

        // Only delete Spans when there is no selection
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) return false;

        DeletableSpan[] spans =
                text.getSpans(selectionStart, selectionEnd, DeletableSpan.class);

        if (spans == null || spans.length <= 0) return false;

        // Only the first matching span is deleted, and true reports that the edit happened.
        int length = spans.length;
        for (int i = 0; i < length; i++) {
            DeletableSpan span = spans[i];
            int startSpan = text.getSpanStart(span);
            int endSpan = text.getSpanEnd(span);

            boolean isStartBoundary =
                    isForward
                            ? startSpan == selectionStart
                            : endSpan == selectionStart;
            boolean isSelectionWithinSpanBounds =
                    selectionStart > startSpan && selectionStart < endSpan;
            if (isStartBoundary || isSelectionWithinSpanBounds) {
                // Remove the span
                text.delete(startSpan, endSpan);
                return true;
            }


        }
        return false;
    }

    /**
     * Each bundle key whose string value equals the string resource read here is loaded as a class
     * and kept if it implements ComponentInitializer; afterwards every discovered class is
     * initialized. A null bundle does nothing.
     */
    public void initializeFromBundle(Bundle bundle) {
        HashSet<Class<? extends ComponentInitializer>> discovered = (HashSet<Class<? extends ComponentInitializer>>) this.second;
        String providerClass = ((Context) this.third).getString(2131820575);
        if (bundle != null) {
            try {
                // One in-progress set serves the whole pass, so a cycle that spans several
                // discovered components is still detected.
                HashSet<Class<?>> doNotDiscover = new HashSet<>();
                for (String key : bundle.keySet()) {
                    String value = bundle.getString(key, null);
                    if (providerClass.equals(value)) {
                        Class<?> clazz = Class.forName(key);
                        if (ComponentInitializer.class.isAssignableFrom(clazz)) {
                            Class<? extends ComponentInitializer> castedComponent = (Class<? extends ComponentInitializer>) clazz;
                            discovered.add(castedComponent);
                        }
                    }
                }
                // discovered also keeps classes from earlier calls; initializeComponent returns
                // the cached result for those instead of creating them again.
                for (Class<? extends ComponentInitializer> component : discovered) {
                    initializeComponent(component, doNotDiscover);
                }
            } catch (ClassNotFoundException e) {
                // A key naming a class that cannot be loaded stops the pass, wrapped in
                // StartupException.
                throw new StartupException(e);
            }
        }
    }

    /**
     * Depth-first initialization: dependencies not yet in the initialized map are created first,
     * then create runs with the application context and its result is cached, so each component is
     * created once per holder. Example: A needs B needs A; A enters initializing, B is
     * initialized, B reaches A, A is still in the set and the cycle error is thrown.
     */
    public Object initializeComponent(Class<?> component, HashSet<Class<?>> initializing) {
        HashMap<Class<?>, Object> initialized = (HashMap<Class<?>, Object>) this.first;
        boolean tracingEnabled = TraceHelper.isEnabled();
        try {
            if (tracingEnabled) {
                Trace.beginSection(TraceHelper.sectionName(component.getSimpleName()));
            }
            if (initializing.contains(component)) {
                String message = String.format(
                        "Cannot initialize %s. Cycle detected.", component.getName()
                );
                throw new IllegalStateException(message);
            }


            Object result;
            if (!initialized.containsKey(component)) {


                // Marked before its dependencies run so a dependency that leads back here hits the
                // cycle check.
                initializing.add(component);
                try {
                    // Create and initialize a dependency
                    ComponentInitializer initializer = (ComponentInitializer) component.getDeclaredConstructor().newInstance();
                    List<?> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Object dependency : dependencies) {
                            Class<?> dependencyClass = (Class<?>) dependency;
                            if (!initialized.containsKey(dependencyClass)) {
                                initializeComponent(dependencyClass, initializing);
                            }
                        }
                    }

                    result = initializer.create(
                            (Context) this.third
                    );

                    // Removed from the in-progress set only on success; any failure, including a
                    // nested StartupException, is wrapped in a new StartupException.
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }

            } else {
                result = initialized.get(component);
            }

            return result;
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Creates an empty file named IMG_<yyyyMMdd_HHmmss_SSS>_<counter>.jpg in the capture directory
     * and returns it with a FileProvider content URI; Locale.US keeps the date digits ASCII on any
     * device locale.
     */
    public PhotoFile createPhotoFile() {
        try {
            File cacheDir = (File) ((CaptureStorage) this.first).getTarget().value;
            // The mkdirs result is not checked; an existing directory is the normal case.
            cacheDir.mkdirs();

            String date = new SimpleDateFormat(
                    "yyyyMMdd_HHmmss_SSS",
                    Locale.US
            ).format(new Date()
            );

            String fileName = StringUtils.appendAndBuild(
                    StringUtils.builder("IMG_", date, "_"), photoCounter++, ".jpg");

            File result = new File(cacheDir, fileName);
            result.createNewFile();
            Context context = (Context) this.second;
            String authority = (String) this.third;
            Uri fileUri;
            // When Build.MANUFACTURER matches the string tested here and getUriForFile throws
            // IllegalArgumentException, the file is copied into a subfolder of the app cache
            // directory and the URI is built for the copy, while the returned PhotoFile still
            // names the original file.
            if ("Huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
                try {
                    fileUri = FileProvider.getUriForFile(context, authority, result);
                } catch (IllegalArgumentException e) {
                    File directory = context.getCacheDir();
                    File newFile = new File(new File(directory, "Huawei"), result.getName());
                    FileInputStream from = null;
                    FileOutputStream to = null;
                    try {
                        // Both streams are created through Sentry's file instrumentation factories
                        // around plain file streams.
                        from = io.sentry.instrumentation.file.SentryFileInputStream.Factory.create(new FileInputStream(result), result);
                        to = io.sentry.instrumentation.file.SentryFileOutputStream.Factory.create(new FileOutputStream(newFile), newFile);
                        // Copies in 4096-byte chunks until read returns -1.
                        byte[] buf = new byte[4096];
                        int bytesRead;
                        while ((bytesRead = from.read(buf)) != -1) {
                            to.write(buf, 0, bytesRead);
                        }
                        fileUri = FileProvider.getUriForFile(context, authority, newFile);
                    } catch (IOException ioe) {
                        throw new IllegalArgumentException(
                                "Huawei devices are unsupported for Android N", ioe
                        );
                    } finally {
                        // Each stream is closed in its own try, so a failure closing the input
                        // still lets the output close.
                        try {
                            if (from != null) {
                                from.close();
                            }
                        } catch (IOException ignored) {

                        }
                        try {
                            if (to != null) {
                                to.close();
                            }
                        } catch (IOException ignored) {

                        }
                    }
                }
            } else {
                fileUri = FileProvider.getUriForFile(context, authority, result);
            }
            return new PhotoFile(result, fileUri);
        } catch (Throwable throwable) {
            // Rethrows whatever was thrown unchanged, including checked IOException from
            // createNewFile, without declaring it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * future.get() blocks until the task finishes, so calls from the main looper's thread are
     * rejected; a task failure arrives as ExecutionException.
     */
    public Object awaitResult() throws InterruptedException, ExecutionException {
        Looper looper = Looper.myLooper();
        if (ObjectUtils.equal(looper, Looper.getMainLooper())) {
            throw new IllegalThreadStateException(
                    "Operation should not run from main thread."
            );
        }
        Future future = (Future) this.first;
        return future.get();
    }

    /**
     * Looks up the platform dimen by name; identifier 0 means it was not found, and 0 is returned
     * instead of throwing.
     */
    public int getStatusBarHeight() {
        final Resources rs = (Resources) this.second;
        int identifier = rs.getIdentifier("status_bar_height", "dimen", "android");
        return identifier > 0 ? rs.getDimensionPixelSize(identifier) : 0;
    }

    /**
     * Uses getDefaultDisplay().getSize, which fills the Point with the display size the app gets.
     */
    public Point getDisplaySize() {
        WindowManager windowManager =
                (WindowManager) ((Window) this.first).getContext().getSystemService(Context.WINDOW_SERVICE);
        Point displaySize = new Point();
        windowManager.getDefaultDisplay().getSize(displaySize);
        return displaySize;
    }

    /**
     * Caches the answer in the low two bits of score.cache: 0 means unknown, 2 present and 1
     * missing, while the bit with value 4 is kept. Only an unknown entry reaches Paint.hasGlyph.
     * Example: cache 4 and glyph present give 4 | 2 = 6, and (6 & 3) == 2 returns true.
     */
    public boolean hasGlyphForRange(
            CharSequence text, int start, int end, EmojiRasterizer score) {
        if ((score.cache & 3) == 0) {
            GlyphChecker checker = (GlyphChecker) this.third;
            MetadataItem item = score.metadataItem();
            int offset = item.offset(8);
            if (offset != 0) {
                ((ByteBuffer) item.buffer).getShort(offset + item.position);
            }
            checker.getClass();

            // Each thread reuses its own StringBuilder, reset to length 0 here, so concurrent
            // callers never share buffer contents.
            ThreadLocal<StringBuilder> threadLocalStr = GlyphChecker.BUILDER;
            if (threadLocalStr.get() == null) {
                threadLocalStr.set(new StringBuilder());
            }
            StringBuilder builder = threadLocalStr.get();
            builder.setLength(0);
            for (int index = start; index < end; index++) {
                builder.append(text.charAt(index));
            }

            Paint fill = checker.paint;

            final String templatefontName = builder.toString();
            int sdkLevel = PaintHelper.SDK_LEVEL;
            boolean hasGlyph = fill.hasGlyph(templatefontName);
            // bit 2: glyph exists, bit 1: glyph missing
            int scoreFlag = score.cache & 4;
            score.cache = hasGlyph ? scoreFlag | 2 : scoreFlag | 1;
        }
        return (score.cache & 3) == 2;
    }

    /**
     * The key is added to launchedKeys before onLaunch and removed again if onLaunch throws, so a
     * failed launch does not leave it marked as launched. A key with no registered request code
     * goes to Failures.illegalState.
     */
    public void launch(Object object) {
        ObjectUtils contract = (ObjectUtils) this.second;
        ResultRegistry registry = (ResultRegistry) this.third;

        HashMap<String, Integer> keyToRcMap = registry.keyToRc;
        String key = (String) this.first;
        Integer requestCode = keyToRcMap.get(key);
        if (requestCode != null) {
            registry.launchedKeys.add(key);
            try {
                registry.onLaunch(requestCode, contract, object);
                return;
            } catch (Exception e) {
                registry.launchedKeys.remove(key);
                throw e;
            }
        }
        Failures.illegalState(
                "Attempting to launch an unregistered ActivityResultLauncher with contract ",
                contract,
                " and input ",
                object,
                ". You must "
                        + "ensure the ActivityResultLauncher is registered before calling launch()."
        );
    }

    /**
     * Walks text from index fontSize to fontName through the emoji trie in second.primary,
     * reporting at most start clusters to predicate and stopping once handleEmoji returns false.
     * With lineHeight true every emoji is reported; with false, ones the font already draws are
     * skipped. Returns predicate.getResult().
     */
    public Object segmentText(
            CharSequence text, int fontSize, int fontName, int start, boolean lineHeight, EmojiProcessCallback predicate) {
        EmojiSequenceState sequence =
                new EmojiSequenceState((EmojiNode) ((ResourceHolder) this.second).primary);

        int codepoint = Character.codePointAt(text, fontSize);

        boolean isSuccess = true;
        int glyphCoverageScore = 0;

        segmentation:
        do {
            // index where the cluster being processed begins
            int clusterStart = fontSize;

            while (fontSize < fontName && glyphCoverageScore < start && isSuccess) {
                int clusterState;
                // node is the trie child for the current code point, or null when the current node
                // has no children or no matching child.
                final EmojiNode node = sequence.currentNode.children == null ? null : (EmojiNode) sequence.currentNode.children.get(codepoint);
                if (sequence.state != 2) {
                    if (node == null) {
                        // No match, starting new cluster
                        sequence.reset();
                        clusterState = 1;
                    } else {
                        // Start processing new emoji cluster
                        sequence.state = 2;
                        sequence.currentNode = node;
                        sequence.currentDepth = 1; /* there is one codepoint consumed so far */
                        clusterState = 2;
                    }
                } else {
                    if (node != null) {
                        // Still in the middle of the sequence
                        sequence.currentNode = node;
                        sequence.currentDepth++;
                        clusterState = 2;
                    } else {
                        // With no matching child in an open sequence: U+FE0E (text presentation
                        // selector) drops the sequence, U+FE0F (emoji presentation selector) is
                        // consumed as part of it, and otherwise a node with data ends the cluster.
                        if (codepoint == 0xFE0E) {
                            sequence.reset();
                            clusterState = 1;
                        } else if (codepoint == 0xFE0F) {
                            clusterState = 2;
                        } else if (sequence.currentNode.data != null) {
                            // A single code point counts as an emoji only when
                            // usesEmojiPresentation says so; longer matched sequences always
                            // count.
                            if (sequence.currentDepth == 1) {
                                if (sequence.usesEmojiPresentation()) {
                                    sequence.flushNode = sequence.currentNode;
                                    sequence.reset();
                                    clusterState = 3; // emit(flush) the cluster

                                } else {
                                    sequence.reset();
                                    clusterState = 1;
                                }
                            } else {
                                sequence.flushNode = sequence.currentNode;
                                sequence.reset();
                                clusterState = 3; // emit(flush) the cluster
                            }
                        } else {
                            sequence.reset();
                            clusterState = 1;
                        }
                    }

                }
                sequence.lastCodepoint = codepoint;
                switch (clusterState) {
                    case 1: // completed
                        // State 1 restarts one code point after clusterStart rather than at
                        // fontSize, so a failed multi-codepoint match rescans the following code
                        // points as possible starts. Example: a surrogate pair at clusterStart 0
                        // restarts at index 2.
                        fontSize = clusterStart + Character.charCount(Character.codePointAt(text, clusterStart));
                        if (fontSize < fontName) {
                            codepoint = Character.codePointAt(text, fontSize);
                        }

                        continue segmentation;
                    case 2: // continue
                        // Advances by one or two chars depending on whether the code point is
                        // supplementary.
                        fontSize += Character.charCount(codepoint);
                        if (fontSize < fontName) {
                            codepoint = Character.codePointAt(text, fontSize);
                        }
                        continue;
                    case 3: // found
                        // State 3: fontSize already points past the cluster and the code point
                        // that ended it is not consumed; it is read again as the first code point
                        // of the next cluster, and only reported clusters raise
                        // glyphCoverageScore.
                        if (!lineHeight && hasGlyphForRange(
                                text, clusterStart, fontSize, sequence.flushNode.data
                        )) {
                            continue segmentation;
                        }
                        isSuccess = predicate.handleEmoji(text, clusterStart, fontSize, sequence.flushNode.data);
                        ++glyphCoverageScore;
                        continue segmentation;
                }

            }
            // Check if we are still in the middle of segmentation
            if (sequence.state == 2 && sequence.currentNode.data != null &&
                    (sequence.currentDepth > 1 || sequence.usesEmojiPresentation()) &&
                    glyphCoverageScore < start && isSuccess &&
                    (lineHeight || !hasGlyphForRange(text, clusterStart, fontSize, sequence.currentNode.data))) {
                // Text that ends inside a matching sequence is reported under the same rules as
                // state 3; the return value of handleEmoji no longer matters here.
                predicate.handleEmoji(text, clusterStart, fontSize, sequence.currentNode.data);

            }

            // Every path leaves through this return; the do-while only gives the labelled continue
            // a place to start the next cluster.
            Object result = predicate.getResult();
            return result;
        } while (true);
    }

    /**
     * Unregisters this launcher's key: the request-code mappings go only while no launch is in
     * flight for it, the lifecycle entry always goes, and a parsed or still-bundled pending result
     * is logged through Sentry's logcat adapter and discarded. A callback still registered for the
     * key triggers ErrorLogger.report.
     */
    public void dropPendingResults() {
        Bundle pendingResults = ((ResultRegistry) this.third).pendingResults;
        HashMap pendingResultsMap = ((ResultRegistry) this.third).parsedPendingResults;
        ResultRegistry registry = (ResultRegistry) this.third;
        String key = (String) ((PlateStorageHolder) this).first;
        if (!registry.launchedKeys.contains(key)) {
            Integer requestCode = (Integer) registry.keyToRc.remove(key);
            if (requestCode != null) {
                registry.rcToKey.remove(requestCode);
            }
        }
        registry.keyToLifecycle.remove(key);
        if (pendingResultsMap.containsKey(key)) {
            String message = "Dropping pending result for request " + key + ": " +
                    pendingResultsMap.get(key);
            io.sentry.android.core.SentryLogcatAdapter.w("ActivityResultRegistry", message);
            pendingResultsMap.remove(key);
        }

        if (pendingResults.containsKey(key)) {
            String message = "Dropping pending result for request " + key + ": " +
                    pendingResults.getParcelable(key);
            io.sentry.android.core.SentryLogcatAdapter.w("ActivityResultRegistry", message);
            pendingResults.remove(key);
        }

        if (registry.keyToCallback.get(key) == null) return;

        ErrorLogger.report();
    }

    /**
     * Loads the stored plates for observed.id and merges them into observed.plates through
     * updatePlate. When cleanupPending is set, a statement with a cutoff of now minus 7 days (7 *
     * 24 * 60 * 60 * 1000 = 604,800,000 ms) runs first and the flag is cleared, so it runs once
     * until the flag is set again.
     */
    public void syncPlates(ObservedPlate observed) {
        Objects.requireNonNull(observed);

        DatabaseProvider provider = (DatabaseProvider) first;

        long id = observed.id;
        ArrayList<RussianLicencePlate> slots = observed.plates;
        Objects.requireNonNull(slots);

        PlateRepository repo = (PlateRepository) provider.dao;

        if (provider.cleanupPending) {
            DbUtils.execute(repo.database, false, true,
                    new PlateStatement(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L, 2));
            provider.cleanupPending = false;
        }
        List<PlateEntity> rTemplatePlates =
                (List<PlateEntity>) DbUtils.execute(repo.database, true, false, new PlateStatement(id, 1));
        ArrayList<PlateHistoryItem> loadPlates = new ArrayList();
        for (PlateEntity entity : rTemplatePlates) {
            PlateHistoryItem history = null;
            boolean duplicate = false;
            // Scans slots up to the first one with the entity's id; an earlier slot holding the
            // same plate text under another id marks the entity a duplicate, which is passed to a
            // PlateEntityStatement and left out of the merge.
            for (Object current : slots) {

                RussianLicencePlate item = (RussianLicencePlate) current;
                if (item.id() == entity.id) {
                    break;
                }
                if (ObjectUtils.equal(
                        entity.plateText, item.plateData().plateData()
                )) {
                    // the same plate is already stored under another id
                    DbUtils.execute(repo.database, false, true, new PlateEntityStatement(repo, entity, 0));
                    duplicate = true;
                    break;
                }
            }
            if (!duplicate) {
                history = PlateMapper.toHistoryItem(entity);
            }
            if (history != null) loadPlates.add(history);
        }
        Map map = new LinkedHashMap(loadPlates.size());
        for (PlateHistoryItem item : loadPlates) {
            map.put(item.id, item);
        }

        // With no stored plates the observed list is left untouched.
        if (loadPlates.isEmpty()) {
            return;
        }
        for (PlateHistoryItem phi : loadPlates) {
            updatePlate(
                    observed,
                    new RussianLicencePlate(
                            phi.id,
                            phi.plateData,
                            phi.photo,
                            phi.date,
                            phi.style
                    )
            );
        }
    }

    /**
     * ObservedPlate items are synced directly, PlateCard items through their entry's plate when
     * the entry is set, and anything else is skipped.
     */
    public void syncPlateList(List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof ObservedPlate) {
                syncPlates((ObservedPlate) next);
            } else if (next instanceof PlateCard) {
                PlateCard holder = (PlateCard) next;
                PlateCardEntry imageHash = holder.entry;
                if (imageHash != null) {
                    syncPlates(imageHash.plate);
                }
            }
        }
    }

    /**
     * Appends the boolean as text under name, for example true becomes "true".
     */
    public void addBooleanParam(String name, boolean z) {
        addNode(String.valueOf(z), name);
    }

    /**
     * Both arguments are null-checked, then a header built from name and value is appended to the
     * list in third.
     */
    public void addHeader(String name, String value) {
        name.getClass();
        value.getClass();

        int headerDefault = HeaderConstants.DEFAULT;
        HeaderEntry entry = HeaderFactory.header(name, null, InteractorFactory.create(value, null));

        ((ArrayList) this.third).add(entry);
    }

    @Override
    public ValueHolder getTarget() throws Exception {
        return ((CaptureStorage) this.first).getTarget();
    }

    @Override
    public ByteSource getSource() {
        return (SourceAdapter) this.second;
    }

    /**
     * MATCH_PARENT (-1) takes the width from first, 0 and WRAP_CONTENT (-2) fall back to the width
     * from second, and any other value is returned as the explicit width.
     */
    @Override
    public int getWidth() {
        int width = ((ExtendedFloatingActionButton) third).e0;
        if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
            return ((MatchParentSize) first).getWidth();
        }
        if (width != 0 && width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            return width;
        }
        return ((ValueHolder) second).getWidth();
    }

    /**
     * Same rule as getWidth, except the fallback is the measured height of the button held in
     * second.
     */
    @Override
    public int getHeight() {
        int height = ((ExtendedFloatingActionButton) third).f0;
        if (height == ViewGroup.LayoutParams.MATCH_PARENT) {
            return ((MatchParentSize) first).getHeight();
        }
        if (height != 0 && height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            return height;
        }
        return ((ExtendedFloatingActionButton) ((ValueHolder) second).value).getMeasuredHeight();
    }

    @Override
    public int getMinHeight() {
        return ((ExtendedFloatingActionButton) third).U;
    }

    @Override
    public ByteSink getBuilder() {
        return (SinkAdapter) this.third;
    }

    @Override
    public int getIconRes() {
        return ((ExtendedFloatingActionButton) third).V;
    }

    /**
     * Builds the view bundle on first use and caches it in third, so this layer and createDialog's
     * content come from the same bundle.
     */
    @Override
    public Observer createLayer(AppDialog dialog, LinkedValue signupListener) {
        SheetDialog listener1 = (SheetDialog) dialog;
        listener1.getClass();
        ViewBundle provider = (ViewBundle) this.third;
        if (provider == null) {
            provider = ((ViewBundleFactory) this.second).create((Context) this.first, null);
            this.third = provider;
        }
        return (SheetObserver) provider.layer;
    }

    /**
     * The cached root view is detached from a previous parent first because a view can have only
     * one parent, and setContentView would otherwise fail when the dialog is created a second
     * time.
     */
    @Override
    public AppDialog createDialog(LinkedValue request) {
        Context context;
        final int i = 1;
        context = (Context) this.first;
        ViewBundle pvc = (ViewBundle) this.third;
        if (pvc == null) {
            pvc = ((ViewBundleFactory) this.second).create(context, null);
            this.third = pvc;
        }
        View root = pvc.view;
        ViewParent rootParentNode = root.getParent();
        ViewGroup rootParent = rootParentNode instanceof ViewGroup ? (ViewGroup) rootParentNode : null;

        if (rootParent != null) {
            rootParent.removeView(root);
        }

        SheetDialog dialog = new SheetDialog(context);
        // Reads one theme boolean into edgeToEdge, false when absent, and recycles the TypedArray
        // as the platform requires.
        TypedArray array = dialog.getContext().getTheme().obtainStyledAttributes(new int[]{2130903567});
        dialog.edgeToEdge = array.getBoolean(0, false);
        array.recycle();

        dialog.getBehavior().setState(3);
        dialog.getBehavior().skipCollapsed = true;

        Window window = dialog.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();

            if (decorView != null) {
                WeakHashMap viewProperties = ViewCompatState.viewProperties;
                // Before the decor view is laid out the height comparison is left to a layout
                // listener; otherwise content at least as tall as the decor view turns
                // fitToContents off, and shorter content turns it on.
                if (!decorView.isLaidOut() || decorView.isLayoutRequested()) {
                    decorView.addOnLayoutChangeListener(new SheetLayoutListener(i, dialog));

                } else {

                    ViewGroup elevatedDialog = (ViewGroup) dialog.findViewById(2131296525);
                    if (elevatedDialog != null) {
                        final int height = elevatedDialog.getHeight();
                        final int height1 = decorView.getHeight();

                        if (height >= height1) {
                            dialog.getBehavior().setFitToContents(false);
                            dialog.getBehavior().setSaveFlags(1);

                        } else {
                            dialog.getBehavior().setFitToContents(true);
                        }
                    }
                }

            }
        }
        dialog.setContentView(root);
        // Both listeners hold this instance.
        dialog.setOnDismissListener(new DismissListener(this, request));
        dialog.setOnCancelListener(new CancelListener(0, this));

        return dialog;
    }

    @Override
    public String[] getPermissions() {
        return ((CaptureStorage) this.first).getPermissions();
    }

    /**
     * Links a new node after the current tail and makes it the tail; a null name prints without
     * the name= prefix in toString.
     */
    public void addNode(Object obj, String str) {
        LinkedValue next = new LinkedValue();
        ((LinkedValue) this.third).next = next;
        this.third = next;
        next.value = obj;
        next.name = str;
    }

    /**
     * Kind 9 shows the licence dialog when there is no current screen, creating it through the
     * component once and caching it on the presenter. Any other kind takes the one-time message
     * path below, which expects the kind 18 slots.
     */
    @Override
    public void performAction() {

        switch (this.kind) {
            case 9:
                if (((ScreenRef) this.first).current() == null) {
                    LicencePresenter presenter = ((ScreenRef) this.second).presenter;
                    LicenceDialog licences = (LicenceDialog) presenter.cachedLicences;
                    if (licences == null) {
                        AppComponent profile = (AppComponent) presenter.component();
                        licences = profile.licences();
                        licences.getClass();
                        presenter.cachedLicences = licences;
                    }
                    licences.show();
                    return;
                }
                ((ScreenRef) this.third).current();
                return;

        }

        PreferenceValue dataStore = (PreferenceValue) this.third;
        // Sends only while the flag is false and the session count is at most 1; the flag is
        // written before sending, so a later call never sends again.
        boolean sent = (Boolean) dataStore.read(dataStore.defaultValue);
        if (!sent && ((SessionCounter) this.first).sessionCount() <= 1) {
            dataStore.write(Boolean.TRUE);
            MessageSender messageSender = (MessageSender) this.second;

            messageSender.send(new DialogMessage(2131820652, 2131820653, null, new HashMap(), null, null, null, null, null, null, MessagePriority.NORMAL));
        }
    }

    @Override
    public String toString() {
        // Kind 28 prints name{a=1, b, c=[1, 2]}: nodes without a name print only the value, and an
        // array goes through deepToString of a one-element wrapper with the outer brackets cut.
        // Example: int[]{1, 2} gives [[1, 2]], trimmed to [1, 2]. Other kinds use Object.toString.
        switch (kind) {
            case 28:
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.first);
                sb.append('{');
                String separator = "";
                for (LinkedValue node = (LinkedValue) ((LinkedValue) this.second).next; node != null; node = (LinkedValue) node.next) {
                    Object value = node.value;
                    sb.append(separator);
                    String str = (String) node.name;
                    if (str != null) {
                        sb.append(str);
                        sb.append('=');
                    }
                    if (value != null && value.getClass().isArray()) {
                        String objectAsString = Arrays.deepToString(new Object[]{value});
                        sb.append(objectAsString, 1, objectAsString.length() - 1);
                    } else {
                        sb.append(value);
                    }
                    separator = ", ";
                }
                sb.append('}');
                return sb.toString();
        }

        return super.toString();
    }

    /**
     * Zero width or height means unset and becomes WRAP_CONTENT; MATCH_PARENT and explicit sizes
     * pass through.
     */
    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) third;
        int width = fab.e0;
        if (width == 0) {
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        int height = fab.f0;
        if (height == 0) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return new ViewGroup.LayoutParams(width, height);
    }

    /**
     * Replaces the selection with the single picked URI, submits it with its metadata to the
     * store, then sets flag 2 on third.
     */
    @Override
    public void onResult(PickedImage info) {
        SelectionState controller = ((PickerScreen) this.first).selection;
        controller.items().clear();
        controller.items().add(info.uri);

        SelectionStore store = (SelectionStore) this.second;
        store.submit(new SelectedImage(info.uri, info.metadata));

        ResourceHolder negatedNode = ((ResourceHolder) this.third);

        negatedNode.setFlag(2, true);
    }

    /**
     * Three known installer package names map to their store objects, and anything else, including
     * null as an empty name, maps to an OtherStore. A known store is returned only if its app is
     * still installed.
     */
    public InstallSource resolveInstallSource() {
        InstallSource playStoreSource;

        InstallerStorage storage = (InstallerStorage) this.first;
        String installerPackageName = (String) storage.installerDelegate.getValue(storage, InstallerStorage.PROPERTIES[0]);
        LicencesHelper temp = (LicencesHelper) this.second;

        playStoreSource = HuaweiStore.INSTANCE;
        InstallSource playmarketSource = GooglePlayStore.INSTANCE;
        InstallSource appGallerySource;

        if (installerPackageName == null) {
            appGallerySource = new OtherStore(3, "");

        } else if (installerPackageName.contentEquals("com.android.vending")) {
            appGallerySource = playmarketSource;
        } else if (installerPackageName.contentEquals("com.huawei.appmarket")) {
            appGallerySource = playStoreSource;
        } else if (installerPackageName.contentEquals("ru.vk.store")) {
            appGallerySource = RuStore.INSTANCE;
        } else {
            appGallerySource = new OtherStore(3, installerPackageName);
        }
        if (!(appGallerySource instanceof OtherStore) && ((ServicesHelper) third).isInstalled((String) appGallerySource.value)) {
            return appGallerySource;

        } else if (((ServiceChecker) temp.googleServices).available() || !((ServiceChecker) temp.huaweiServices).available()) {
            appGallerySource = playmarketSource;
        } else {
            appGallerySource = playStoreSource;
        }

        return appGallerySource;
    }

    /**
     * The cast to T is unchecked because of erasure, so any Throwable is thrown without a throws
     * clause; the RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
