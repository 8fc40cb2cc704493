package unnamed;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import androidx.viewpager2.widget.ViewPager2;

import com.norlavia.android.httpbox.exception.HttpException;
import com.norlavia.android.pushclient.sync.api.norlavia.RegisterMethod;
import com.norlavia.android.pushclient.sync.api.norlavia.SubscribeMethod;
import com.norlavia.android.pushclient.sync.api.norlavia.UnregisterMethod;
import com.norlavia.android.pushclient.sync.api.norlavia.UpdateTokenMethod;

import drom.licenseplate.editable.view.EditableRegistrationNumberView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

import ru.mibevia.numbers.App;

public class CacheHolder implements Observer, ItemStore, ItemSource, ConfigSource, SourceProvider, PlateListProvider, SinkProvider, StateChecker {
    public static final Object lock = new Object();

    public Object primary;
    public Object secondary;

    public CacheHolder(int creatorIndex) {
        switch (creatorIndex) {
            case 21:
                primary = new LruCache<>(10);
                secondary = new HashSet<>();
                break;
            case 22:
                primary = new LinkedHashSet<>();
                secondary = new LinkedHashSet<>();
                break;
            default:
                secondary = new LinkedList<>();
                break;
        }
    }

    public CacheHolder(
        CallbackRegistry sessionProvider,
        VinStorage vinStorage,
        RateHolder rateHolder,
        TaskScope dispatchers,
        MultiModeDelegate repository
    ) {
        this.primary = repository;
        this.secondary = new EventQueueImpl(2, vinStorage);
        CallbackTask onEvent = new CallbackTask(1, this);
        sessionProvider.listeners.add(onEvent);
        FunctionRef rateNotifier = new FunctionRef(2, this, CacheHolder.class, "triggerConditionally", "triggerConditionally-S6TLjvA(I)V", 4, 7);
        RateFlow rateFlow = new RateFlow(rateHolder, rateNotifier, 5);

        PlateMapper.launch(
            dispatchers,
            null,
            null,
            new LaunchTask(rateFlow, null, 1),
            3
        );
    }

    public CacheHolder(Context context) {
        this.primary = context;
    }

    public CacheHolder(SharedPreferences preferences) {
        this.primary = new Preference2(preferences, "counter_key", 0, 2);
        this.secondary = new Preference2(preferences, "reset_key", 0L, 3);
        if (!preferences.contains("counter_key")) {
            ((SettingsValue2)this.primary).set(0);
        }

        if (!preferences.contains("reset_key")) {
            ((SettingsValue2)this.secondary).set(0L);
        }
    }

    public CacheHolder(Context context, EditorConfig config) {
        this.primary = context;
        this.secondary = config;
    }

    public CacheHolder(ActivityContext activityContext) {
        this.primary = activityContext;
        this.secondary = (InputMethodManager)activityContext.getSystemService("input_method");
    }

    public CacheHolder(Animation inAnimation) {
        this.primary = inAnimation;
        this.secondary = null;
    }

    public CacheHolder(DatabaseOpenHelper openHelper, ItemSource poolDelegate) {
        this.secondary = openHelper;
        this.primary = poolDelegate;
    }

    public CacheHolder(Object secondary, Object primary, boolean swapped) {
        this.secondary = secondary;
        this.primary = primary;
    }

    public CacheHolder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public CacheHolder(ViewPager2 pager, ViewGroup container, View anchorView) {
        this.primary = container;
        this.secondary = anchorView;
        List pages = Lists.listOf(new PageText[] {
            new PageText(2131821111, 2131821110),
            new PageText(2131821113, 2131821112),
            new PageText(2131821115, 2131821114)
        });
        PageChangeListener pageChangeListener = new PageChangeListener(this);
        ((ArrayList) pager.n.b).add(pageChangeListener);
        pager.setAdapter(new PagesAdapter(pages));
    }

    public CacheHolder() {}

    public static void launchShareIntent(CacheHolder holder, ShareRecord record, int shareImportance) {
        String utmSource = (shareImportance & 2) != 0 ? null : "utm_source%3Dnomerogram_android_app";

        LinkBuilder shortener = (LinkBuilder)holder.primary;
        ScreenHost context = (ShareScreen)holder.secondary;
        Intent intent = shortener.buildIntent(context.requireHostContext(), record, utmSource);

        try {
            context.launch(intent);
        } catch (ActivityNotFoundException ignored) {
        }

    }

    public void onDestroyActionMode(SupportMode mode) {
        ModeCallbackWrapper wrapper = (ModeCallbackWrapper) this.primary;
        ((ActionMode.Callback) wrapper.callback).onDestroyActionMode(wrapper.wrap(mode));
        DelegateImpl delegate = (DelegateImpl) this.secondary;
        if (delegate.modePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showModePopup);
        }
        if (delegate.modeView != null) {
            ViewAnimator previous = delegate.fadeAnimation;
            if (previous != null) {
                previous.cancel();
            }
            ViewAnimator fadeOut = ViewHelper.animate(delegate.modeView);
            fadeOut.alpha(0.0F);
            delegate.fadeAnimation = fadeOut;
            fadeOut.setListener(new FadeListener(2, this));
        }
        delegate.actionMode = null;
        ViewGroup subDecor = delegate.subDecor;
        WeakHashMap viewMap = ViewHelper.viewMap;
        InsetsHelper.requestApplyInsets(subDecor);
        delegate.updateBackCallback();
    }

    public boolean onPrepareActionMode(SupportMode mode, Menu menu) {
        ViewGroup subDecor = ((DelegateImpl) this.secondary).subDecor;
        WeakHashMap viewMap = ViewHelper.viewMap;
        InsetsHelper.requestApplyInsets(subDecor);
        ModeCallbackWrapper wrapper = (ModeCallbackWrapper) this.primary;
        ActionMode.Callback callback = (ActionMode.Callback) wrapper.callback;
        FrameworkModeWrapper wrappedMode = wrapper.wrap(mode);
        SimpleMap menus = (SimpleMap) wrapper.menus;
        Menu wrappedMenu = (Menu) menus.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapper((Context) wrapper.context, (MenuModel) menu);
            menus.put(menu, wrappedMenu);
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu);
    }

    public void processPendingEvents() {
        synchronized (lock) {
            while(true) {
                Commands event = ((EventQueue)this.secondary).poll();
                if (event.equals(QueueEnd.INSTANCE)) {
                    return;
                }

                if (event instanceof SentValues) {
                    MultiModeDelegate repository = (MultiModeDelegate)this.primary;
                    ArrayList keys = ((SentValues)event).items;
                    PlateDao dao = (PlateDao)repository.dao;
                    ArrayList dtos = new ArrayList(ListUtils.sizeOrDefault(keys, 10));
                    int index = 0;

                    for(int lastIndex = keys.size(); index < lastIndex; ++index) {
                        CacheKey plate = (CacheKey)keys.get(index);
                        dtos.add(new StoredPlate(plate.id, Encoding.encode(plate.value).getBytes(TextCharsets.DEFAULT)));
                    }

                    dao.insertAll(dtos);
                }
            }
        }
    }

    @Override
    public void save(Task task, List cookies) {
        Iterator iterator = ((LinkedList)this.secondary).iterator();
        while (iterator.hasNext()) {
            StringSetCallback callback = (StringSetCallback) iterator.next();
            callback.accept(task.host, ListHelpers.toList(cookies));
        }
    }

    @Override
    public void updateLicensePlateInputState() {
        StateHolder keyboard = (PlateKeyboard)primary;
        EditableRegistrationNumberView plateView = ((PlateInputBinding) secondary).plateView;
        RegistrationNumberMask registrationNumberMask = plateView.getRegistrationNumberMask();
        int cursorPosition = plateView.getSymbolAtCursorPosition() == '\u0000'
            ? plateView.getCursorPosition() : plateView.getCursorPosition() + 1;
        ((StandardPlateMask) registrationNumberMask).getClass();
        keyboard.setNumbersEnabled(cursorPosition >= 0 && cursorPosition <= 8
            && (PlateMaskSlots.digitSlots.contains(cursorPosition) || PlateMaskSlots.extraDigitSlots.contains(cursorPosition)));
        RegistrationNumberMask registrationNumberMask1 = plateView.getRegistrationNumberMask();
        if (plateView.getSymbolAtCursorPosition() == '\u0000') {
            cursorPosition = plateView.getCursorPosition();
        } else {
            cursorPosition = plateView.getCursorPosition() + 1;
        }
        ((StandardPlateMask) registrationNumberMask1).getClass();
        keyboard.setLettersEnabled(cursorPosition >= 0 && cursorPosition <= 8
            && (PlateMaskSlots.letterSlots.contains(cursorPosition) || PlateMaskSlots.extraLetterSlots.contains(cursorPosition)));
    }

    public void showSoftKeyboard() {
        View view = ((ActivityContext)this.primary).getCurrentFocus();
        if (view != null) {
            ((InputMethodManager)this.secondary).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager)secondary;
        ActivityContext activity = (ActivityContext) primary;
        for (ScreenPart part : (List<ScreenPart>) activity.fragmentHost().store.activeFragments()) {
            if (part != null && part.isAdded() && !part.isHidden()) {
                View view = part.rootView;
                if (view != null && view.getWindowToken() != null && part.rootView.getVisibility() == View.VISIBLE) {
                    View partView = part.rootView;
                    if (partView != null) {
                        inputMethodManager.hideSoftInputFromWindow(partView.getWindowToken(), 0);
                        return;
                    }
                }
            }
        }
        View currentFocus = activity.getCurrentFocus();
        inputMethodManager.hideSoftInputFromWindow((currentFocus == null ? new View(activity) : currentFocus).getWindowToken(), 0);
    }

    @Override
    public Collection collectSnapshotEntries() {
        ArrayList decodedImages = new ArrayList();
        Iterator<CacheEntry> it = ((LruCache) primary).snapshot().values().iterator();
        while (it.hasNext()) {
            Iterator<PlateRecord2> it2 = ((PlateView) it.next().value).records.iterator();
            while (it2.hasNext()) {
                decodedImages.addAll(it2.next().entries);
            }
        }
        return decodedImages;
    }

    @Override
    public ResultChannel getCacheDirectory() {
        ResultChannel cacheDirectory = (ResultChannel)this.secondary;
        if (cacheDirectory != null) {
            return cacheDirectory;
        } else {
            File cacheDir = ((Context)this.primary).getCacheDir();
            cacheDir = new File(cacheDir, "tmp");
            cacheDirectory = new ResultChannel(17, cacheDir);
            this.secondary = cacheDirectory;
            return cacheDirectory;
        }
    }

    @Override
    public Source getSource() {
        return (EventSourceHolder) secondary;
    }

    @Override
    public Observer createConfirmationDialog(Dialog2 dialogObject, ImageDecoder options) {
        Bitmap3 dialog = (Bitmap3) dialogObject;
        CallbackPair callbackPair = new CallbackPair();
        View okButton = dialog.getButton(-1);
        okButton.setOnClickListener(new Callback4(callbackPair, 0));
        View cancelButton = dialog.getButton(-2);
        cancelButton.setOnClickListener(new Callback4(callbackPair, 1));
        dialog.setOnCancelListener(new CancelListener(3, callbackPair));
        return callbackPair;
    }

    @Override
    public void addListener(CacheListener listener) {
        ((HashSet)this.secondary).add(listener);
    }

    @Override
    public DatabaseConnection getItem(String str) {
        try {
            DatabaseOpenHelper openHelper = (DatabaseOpenHelper) this.secondary;
            if (!str.equals(":memory:")) {
                str = ((OpenConfig) openHelper.config).context.getDatabasePath(str).getAbsolutePath();
            }
            NamedLock namedLock = new NamedLock(str, !openHelper.configured && !openHelper.initializing && !str.equals(":memory:"));
            ReentrantLock threadLock = namedLock.threadLock;
            threadLock.lock();
            try {
                ProcessFileLock processLock = namedLock.processLock;
                if (processLock != null) {
                    try {
                        processLock.lock();
                    } catch (Throwable e) {
                        throw new IllegalStateException("Unable to open database '" + str
                                + "'. Was a proper path / name used in Room's database builder?", e);
                    }
                }
                DatabaseConnection supportSQLiteDatabase;
                try {
                    if (openHelper.initializing) {
                        throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                    }
                    supportSQLiteDatabase = ((ItemSource) this.primary).getItem(str);
                    if (!openHelper.configured) {
                        try {
                            openHelper.initializing = true;
                            DatabaseOpenHelper.configure(openHelper, supportSQLiteDatabase);
                        } finally {
                            openHelper.initializing = false;
                        }
                    } else {
                        DatabaseOpenHelper.prepare(supportSQLiteDatabase);
                        if (((OpenConfig) openHelper.config).journalMode == JournalMode.WRITE_AHEAD_LOGGING) {
                            Commands.execute(supportSQLiteDatabase, "PRAGMA synchronous = NORMAL");
                        } else {
                            Commands.execute(supportSQLiteDatabase, "PRAGMA synchronous = FULL");
                        }
                        ((OpenCallback) openHelper.callback).onOpen(supportSQLiteDatabase);
                    }
                } finally {
                    // release the cross-process file lock
                    if (processLock != null) {
                        FileChannel channel = (FileChannel) processLock.channel;
                        if (channel != null) {
                            try {
                                channel.close();
                            } finally {
                                processLock.channel = null;
                            }
                        }
                    }
                }
                return supportSQLiteDatabase;
            } finally {
                threadLock.unlock();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String[] getEmptyNames() {
        return new String[0];
    }

    @Override
    public List load(Task task) {
        Iterable cursor;
        StorageActivity storage = (StorageActivity)this.primary;
        if (storage != null) {
            cursor = ((CookieStorage)storage.cookieStore).find(task.host);
        } else {
            cursor = EmptyItems.INSTANCE;
        }
        ArrayList result = new ArrayList(ListUtils.sizeOrDefault(cursor, 10));
        Iterator iterator = cursor.iterator();
        while (iterator.hasNext()) {
            StoredCookie cookie = (StoredCookie) iterator.next();
            NumberPlateScreenController builder = new NumberPlateScreenController();
            builder.setName(StringUtils.trim(cookie.name).toString());
            builder.setValue(StringUtils.trim(cookie.value).toString());
            builder.setDomain(task.domain);
            result.add(builder.buildCookie());
        }
        return ListHelpers.toReadOnlyList(result);
    }

    @Override
    public Sink getLogger() {
        return (EventSinkHolder) this.primary;
    }

    public LinkedHashMap collectDeviceInfo() {
        Context context = (App)this.primary;
        LinkedHashMap deviceInfo = new LinkedHashMap();

        try {
            deviceInfo.put("app.is-debug", false);
            deviceInfo.put("app.installer", context.getPackageManager().getInstallerPackageName("ru.mibevia.numbers"));
            deviceInfo.put("app.installer.saved", ((SavedInstallerSource)this.secondary).invoke());
            deviceInfo.put("device.model", LocaleStorage.deviceModel());
            deviceInfo.put("device.product", Build.PRODUCT);
            deviceInfo.put("device.brand", Build.BRAND);
            deviceInfo.put("device.sdk", Build.VERSION.SDK_INT);
            deviceInfo.put("device.locale", context.getResources().getConfiguration().locale.getLanguage());
            deviceInfo.put("device.is-tablet", context.getResources().getBoolean(2130968578));
            boolean isMarketInstalled = true;
            boolean hasVending = false;
            try {
                context.getPackageManager().getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES);
                hasVending = true;
            } catch (PackageManager.NameNotFoundException unused) {
            } catch (Exception e) {
                io.sentry.android.core.SentryLogcatAdapter.e("Commons", e.toString(), e);
            }
            if (!hasVending) {
                try {
                    context.getPackageManager().getPackageInfo("com.google.market", PackageManager.GET_ACTIVITIES);
                } catch (PackageManager.NameNotFoundException unused2) {
                    isMarketInstalled = false;
                } catch (Exception e2) {
                    io.sentry.android.core.SentryLogcatAdapter.e("Commons", e2.toString(), e2);
                    isMarketInstalled = false;
                }
            }
            deviceInfo.put("device.is-market-installed", isMarketInstalled);
            Object arch = System.getProperty("os.arch");
            if (arch == null) {
                arch = "null";
            }
            deviceInfo.put("os.arch", arch);
            deviceInfo.put("os.abis", Arrays.toString(Build.SUPPORTED_ABIS));
            ActivityManager activityManager = (ActivityManager)context.getSystemService(ActivityManager.class);
            if (activityManager != null) {
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                deviceInfo.put("os.memory.class", activityManager.getMemoryClass());
                deviceInfo.put("os.memory.class-large", activityManager.getLargeMemoryClass());
                deviceInfo.put("os.memory.is-low", memoryInfo.lowMemory);
                deviceInfo.put("os.memory.is-low-ram-device", activityManager.isLowRamDevice());
            }
        } catch (Exception e3) {
            deviceInfo.put("constant-stat-exception", e3);
            io.sentry.android.core.SentryLogcatAdapter.e("Error", e3.toString());
        }
        return deviceInfo;
    }

    public void logConsumeTime(String deliveryResult, String type, long startTime) {
        long timeElapsed = System.currentTimeMillis() - startTime;
        String processTimeLabel = "consume#".concat(type);
        EventLogger logger = (EventLogger) this.secondary;

        if (TextUtils.isEmpty(deliveryResult)) {
            logger.log(processTimeLabel + " -> " + timeElapsed + " ms");
        } else {
            logger.log(processTimeLabel + " -> " + timeElapsed + " ms -> " + deliveryResult);
        }
    }

    public FileCache2 decodeScaledBitmap(StreamSource streamSource, float targetWidth, float targetHeight, boolean keepAspectRatio, int rotation, boolean unusedFlag) {
        Callback2 logger = (Callback2)this.secondary;
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        try (InputStream inputStream = streamSource.open()){
            BitmapFactory.decodeStream(inputStream, null, bitmapOptions);
        } catch (IOException e) {
            logger.onError(e);
            return null;
        }
        try (InputStream inputStream = streamSource.open()) {
            float scaleFactor;
            if (keepAspectRatio) {
                scaleFactor = Math.max(bitmapOptions.outWidth / targetWidth, bitmapOptions.outHeight / targetHeight);
            } else {
                scaleFactor = Math.min(bitmapOptions.outWidth / targetWidth, bitmapOptions.outHeight / targetHeight);
            }
            if (scaleFactor < 1) {
                scaleFactor = 1;
            }
            bitmapOptions.inJustDecodeBounds = false;
            bitmapOptions.inSampleSize = Integer.highestOneBit((int) scaleFactor);
            bitmapOptions.inPurgeable = false;

            ExifData exifInfo = new ExifData(streamSource);
            if (!exifInfo.parsed || exifInfo.imageType != 4) {
                exifInfo = null;
            }
            Matrix matrix = new Matrix();
            if (exifInfo != null) {
                int exif = 1;
                ExifAttribute exifOrientation = exifInfo.getAttribute("Orientation");
                if (exifOrientation != null) {
                    try {
                        exif = exifOrientation.getIntValue(exifInfo.byteOrder);
                    } catch (NumberFormatException ignored) {
                    }
                }
                exifInfo.release();
                switch (exif) {
                    default:
                        break;
                    case 3:
                        matrix.postRotate(rotation + 180);
                        break;
                    case 6:
                        matrix.postRotate(rotation + 90);
                        break;
                    case 8:
                        matrix.postRotate(rotation + 270);
                        break;
                }
            }
            Bitmap decodedBitmap = BitmapFactory.decodeStream(inputStream, null, bitmapOptions);
            if (decodedBitmap != null) {
                Bitmap correctedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true);
                if (correctedBitmap != decodedBitmap) {
                    decodedBitmap.recycle();
                    decodedBitmap = correctedBitmap;
                }
            }
            return new FileCache2(decodedBitmap, exifInfo);
        } catch (IOException e) {
            logger.onError(e);
            return null;
        }
    }

    @Override
    public Dialog2 createErrorDialog(ImageDecoder decoder) {
        DialogBuilder builder = new DialogBuilder((Context)this.primary, 0);
        EditorConfig options = (EditorConfig)this.secondary;

        DialogParams params = (DialogParams) builder.params;
        params.title = params.context.getText(2131821083);
        int messageRes = options.messageRes;
        params.message = params.context.getText(messageRes);
        builder.setPositiveButton(2131821082, null);
        params.negativeText = params.context.getText(2131821081);
        params.negativeListener = null;
        return builder.create();
    }

    @Override
    public boolean isEmpty() {
        return ((ItemSource)this.primary).isEmpty();
    }

    // rethrows any throwable unchanged, checked ones included
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
