/*
 * One class serving several roles, chosen by the kind each constructor fixes. Context, name and
 * state mean different things per kind, and each method casts them for one role, so a method fits
 * only its own kind. Kind 3 builds a photo list once, which get and hasItems read; kind 8 creates
 * and caches a temporary photo directory on first use; kind 7 runs foreground updates on the main
 * looper. Kind 6 keeps a paste menu item in step with the clipboard, kind 2 picks a banner by
 * bucket and stores counts and times, and kind 11 copies its records in clone.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.work.impl.foreground.SystemForegroundService;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;

public final class ProviderHolder implements ResponseProvider, ValueProvider {

    public static ProviderHolder instance;

    int kind;
    Object context;
    Object name;
    Object state;

    /**
     * Kind 0: the plate cache goes in context, the result listener in name, and a new request from
     * the resource holder in state.
     */
    public ProviderHolder(PlateCacheHolder plateCacheHolder, ResourceHolder resourceHolder, RemoteConfigValue remoteConfigValue, ResultListener resultListener) {
        this.kind = 0;
        plateCacheHolder.getClass();
        resourceHolder.getClass();
        this.context = plateCacheHolder;
        this.name = resultListener;
        this.state = resourceHolder.newRequest();
    }

    public ProviderHolder(PollBannerView pollBannerView, LazyProvider2 mainBannerProvider, LazyProvider2 secondBannerProvider) {
        this.kind = 2;
        pollBannerView.getClass();
        mainBannerProvider.getClass();
        secondBannerProvider.getClass();
        this.context = mainBannerProvider;
        // name holds a lazily built value whose factory is a kind-15 callback bound to this
        // holder.
        KindCallback callback = new KindCallback(15, this);
        this.name = new SynchronizedLazy(callback);
        AbstractPreference enumPreference = (EnumPreference) pollBannerView.bucketPreference;
        Bucket bucket = (Bucket) enumPreference.read(enumPreference.defaultValue);
        // A null bucket gives -1. A switch-map value of 1 keeps the main provider's entry and 2
        // the second provider's; anything else leaves state null, which makes savePhotosCount do
        // nothing.
        int ordinal = bucket == null ? -1 : EnumSwitchMap.$SwitchMap$unnamed$Bucket[bucket.ordinal()];
        this.state = ordinal != 1 ? ordinal != 2 ? null : (BannerEntry) secondBannerProvider.provide() : (BannerEntry) mainBannerProvider.provide();
    }

    public ProviderHolder(ItemSource0 itemSource0, PlateResultView plateResultView) {
        this.kind = 3;
        itemSource0.getClass();
        plateResultView.getClass();
        this.context = itemSource0;
        this.name = plateResultView;
        // context and name must be set before this call, since collectItems reads both. The list
        // is built only once, so later changes to the results are not reflected.
        this.state = collectItems();
    }

    public ProviderHolder(IntentLauncher2 intentLauncher2, Destination destination, CacheHolder cacheHolder) {
        this.kind = 4;
        intentLauncher2.getClass();
        this.context = intentLauncher2;
        this.name = destination;
        this.state = cacheHolder;
    }

    public ProviderHolder(PasteMenuState pasteMenuState, ClipboardManager clipboardManager) {
        this.kind = 6;
        this.context = pasteMenuState;
        this.name = clipboardManager;
        // Sets the menu item's enabled state before the kind-28 callback is installed as the clip
        // listener, so the item starts out matching the clipboard.
        updatePasteState();
        pasteMenuState.clipListener = new KindCallback(28, this);
    }

    public ProviderHolder(ImageDecoder imageDecoder, AnalyticsDispatcher analyticsDispatcher, View view) {
        this.kind = 5;
        view.getClass();
        this.context = imageDecoder;
        this.name = analyticsDispatcher;
        this.state = view;
        // Kind 5 registers a kind-4 global layout callback on the view.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(4, this));
    }

    public ProviderHolder(SystemForegroundService systemForegroundService) {
        this.kind = 7;
        this.context = new DialogState(systemForegroundService);
        // state starts null; run keeps the most recently posted update task there.
        this.name = new Handler(Looper.getMainLooper());
    }

    public ProviderHolder(Context context, String str) {
        this.kind = 8;
        this.context = context;
        // A null name falls back to "PhotoStore", the subdirectory name getTempPhotoDirectory uses
        // under the chosen cache.
        this.name = str == null ? "PhotoStore" : str;
    }

    public ProviderHolder(RecordState recordState) {
        this.kind = 11;
        this.context = recordState;
        // name holds a separate copy of the record, and state an empty list of further records
        // that clone copies one by one.
        this.name = recordState.clone();
        this.state = new ArrayList();
    }

    public ProviderHolder() {
        this.kind = 11;
        this.context = new RecordState("", 0L, null);
        this.name = new RecordState("", 0L, null);
        this.state = new ArrayList<>();
    }

    /**
     * Goes through the results in order and takes the photo from each result's photo block,
     * skipping results with no block or no photo, then appends every photo from the item source.
     * For example, results [with p1, without block] and source photos [p2, p3] give [p1, p2, p3].
     */
    public ArrayList collectItems() {
        ArrayList list = new ArrayList<>();
        ArrayList results = ((PlateResultView) this.name).getResults();
        int size = results.size();
        int i = 0;
        while (i < size) {
            Object item = results.get(i);
            i++;
            PhotoBlock photoBlock = ((PlateResult) item).photoBlock;
            Photo2 photo = null;
            Photo2 candidate;
            if (photoBlock != null) {
                candidate = photoBlock.photo;
            } else {
                candidate = null;
            }
            if (candidate != null) {
                photo = candidate;
            }
            if (photo == null) {
                continue;
            }
            list.add(photo);
        }
        list.addAll(((ItemSource0) this.context).getPhotos());
        return list;
    }

    /**
     * After the first success the cached FileCache2 is returned as is. A failure throws before
     * state is set, so the next call tries again.
     */
    @Override
    public final FileCache2 getTempPhotoDirectory() throws FileNotFoundException {
        FileCache2 cdCache = (FileCache2) this.state;
        if (cdCache != null) {
            return cdCache;
        }
        Context context = (Context) this.context;
        String externalStorageState = Environment.getExternalStorageState();
        File tempDir;
        // A null state or a writable "mounted" state uses the external cache. Otherwise, read-only
        // included, the internal cache is used. Each has its own null check.
        if (externalStorageState == null || externalStorageState.equals(Environment.MEDIA_MOUNTED)) {
            tempDir = context.getExternalCacheDir();
            if (tempDir == null) {
                throw new FileNotFoundException("TempPhotoDirectoryProvider. context.getExternalCacheDir() returns null");
            }
        } else {
            tempDir = context.getCacheDir();
            if (tempDir == null) {
                throw new FileNotFoundException("TempPhotoDirectoryProvider. context.getCacheDir() returns null");
            }
        }
        // The directory is name under the chosen cache, wrapped in a kind-17 FileCache2.
        File file = new File(tempDir, (String) this.name);
        cdCache = new FileCache2(17, file);
        this.state = cdCache;
        return cdCache;
    }

    @Override
    public final Photo2 get(int i) {
        // Reads the list built at construction; an index outside it throws
        // IndexOutOfBoundsException.
        return (Photo2) ((ArrayList) this.state).get(i);
    }

    @Override
    public final String[] getPermissions() {
        return new String[0];
    }

    @Override
    public final boolean hasItems() {
        // Negates isEmpty with an XOR, so the result is true for one photo or more.
        return ((ArrayList) this.state).isEmpty() ^ true;
    }

    /**
     * A previous task still held in state is run directly on the calling thread before it is
     * replaced. The new task goes to the front of the main looper's queue, ahead of messages
     * already waiting.
     */
    public final void run(ForegroundUpdate update) {
        ForegroundUpdateTask task = (ForegroundUpdateTask) this.state;
        if (task != null) {
            task.run();
        }
        ForegroundUpdateTask task2 = new ForegroundUpdateTask((DialogState) this.context, update);
        this.state = task2;
        ((Handler) this.name).postAtFrontOfQueue(task2);
    }

    /**
     * The first menu item is enabled only when the clipboard has a primary clip whose description
     * lists text/plain or text/html. No clip, a null description or any other type disables it.
     */
    public final void updatePasteState() {
        Container container = ((PasteMenuState) this.context).menu;
        ClipboardManager clipboardManager = (ClipboardManager) this.name;
        if (!clipboardManager.hasPrimaryClip()) {
            ((MenuItem) container.first).setEnabled(false);
            return;
        }
        ClipDescription primaryClipDescription = clipboardManager.getPrimaryClipDescription();
        boolean hasText = false;
        if (primaryClipDescription != null && (primaryClipDescription.hasMimeType("text/plain") || primaryClipDescription.hasMimeType("text/html"))) {
            hasText = true;
        }
        if (hasText) {
            ((MenuItem) container.first).setEnabled(true);
        } else {
            ((MenuItem) container.first).setEnabled(false);
        }
    }

    /**
     * Does nothing without a chosen banner entry. Otherwise it stores the entry's current count in
     * secondStar, then stamps the current time into fourthStar if that holds nothing yet, or into
     * fifthStar on every later call.
     */
    public final void savePhotosCount() {
        BannerEntry entry = (BannerEntry) this.state;
        if (entry != null) {
            PollBannerView banner = (PollBannerView) entry.banner;
            AbstractPreference preference = (ValuePreference) banner.fourthStar;
            int count = ((Number) ((Producer) entry.countSource).invoke()).intValue();
            ((ValuePreference) banner.secondStar).write(count);
            if (((Long) preference.read(preference.defaultValue)) == null) {
                preference.write(System.currentTimeMillis());
                return;
            }
            Long now = System.currentTimeMillis();
            ((ValuePreference) banner.fifthStar).write(now);
        }
    }

    /**
     * Kind 11 copies deeply: the copy gets a clone of the context record and a clone of each
     * listed record, in order. The copy's name is a clone of the new context rather than of this
     * name. Other kinds fall back to Object.clone.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        switch (this.kind) {
            case 11:
                ProviderHolder copy = new ProviderHolder(((RecordState) this.context).clone());
                ArrayList arrayList = (ArrayList) this.state;
                int size = arrayList.size();
                int i = 0;
                while (i < size) {
                    Object obj = arrayList.get(i);
                    i++;
                    RecordState recordState = (RecordState) obj;
                    ((ArrayList) copy.state).add(recordState.clone());
                }
                return copy;
            default:
                return super.clone();
        }
    }
}
