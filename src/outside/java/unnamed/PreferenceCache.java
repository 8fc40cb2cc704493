/*
 * Each constructor fixes kind and fills the three slots for one role. Kind 3 (search repository,
 * plate repository, result view) serves loadPlates and deletePhotos, kind 5 serves createTask,
 * kind 8 serves saveImage and kind 10 serves userAgent, while get builds objects from providers.
 * Methods cast the slots without checking kind, so each must be called only on an instance built
 * for its role.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.norlavia.android.httpbox.exception.HttpCodeException;
import com.norlavia.android.metrics.analytics.dranics.data.model.DranicsEventEntity;
import com.norlavia.android.metrics.analytics.dranics.send.api.DranicsNetworkModel;
import com.norlavia.android.metrics.analytics.dranics.send.api.DranicsResponse;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import ru.mibevia.numbers.data.core.RussianLicencePlate;

/**
 * Shared holder for several small components; {@link #kind} selects which one this instance is
 * and how {@link #first}, {@link #second} and {@link #third} are used.
 */
public final class PreferenceCache implements PlateListSource, Provider {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    /**
     * Collects the plate data of each of the photo's plates, in order, and passes it with the
     * stored loader, progress holder and adapter to a new PlateTask; a photo with no plates still
     * gets a task.
     */
    @Override
    public PlateTask createTask(Photo2 photo) {
        PhotoLoader loader = (PhotoLoader) this.first;
        ProgressHolder progress = (ProgressHolder) this.second;
        HolderAdapter adapter = (HolderAdapter) this.third;
        ArrayList list = new ArrayList<>();
        ArrayList plates = photo.plates;
        int size = plates.size();
        int i = 0;
        while (i < size) {
            Object plate = plates.get(i);
            i++;
            list.add(((RussianLicencePlate) plate).plateData());
        }
        return new PlateTask(loader, progress, adapter, list, 1);
    }

    /**
     * For each given photo, finds the first pending upload whose photo item's source photo has the
     * same id. If one is found, its uri is removed from the gallery bridge and the change callback
     * is fired when one is set. Photos without a match are skipped, and n photos against m pending
     * items take up to n times m checks.
     */
    public void deletePhotos(ArrayList list) {
        PlateResultView view = (PlateResultView) this.third;
        ArrayList items = view.collectItems();
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object next = list.get(i);
            i++;
            Photo2 photo = (Photo2) next;
            int itemCount = items.size();
            int j = 0;
            Object match;
            PhotoItem2 photoItem;
            // Find the pending upload whose source photo has the same id
            do {
                // Running off the end leaves match null, which the null check below treats as no
                // pending upload for this photo.
                if (j >= itemCount) {
                    match = null;
                    break;
                }
                match = items.get(j);
                j++;
                photoItem = ((PlateUploadRequest) match).photoItem;
            } while (photoItem == null || photoItem.sourcePhoto.id != photo.id);
            PlateUploadRequest request = (PlateUploadRequest) match;
            if (request != null) {
                Uri uri = request.uri;
                ((GalleryBridge) view.rootView).removeByUri(uri);
                ChangeCallback callback = (ChangeCallback) view.subtitleView;
                if (callback != null) {
                    callback.invoke();
                }
            }
        }
    }

    /**
     * Returns the pending uploads plus the valid stored plates, with a false end flag. Only when
     * both are empty does it fetch page 0, replace the cached plates with it, and return the
     * reread repository list with the new end flag. Repository reads and writes happen inside
     * synchronized(this), but the fetch itself does not.
     */
    public PlateListResult loadPlates(Object key, boolean refresh) {
        ArrayList pending = ((PlateResultView) this.third).collectItems();
        List stored;
        synchronized (this) {
            if (refresh) {
                ((PlateRepository) this.second).lastLoadTime = Long.MIN_VALUE;
            }
            if (((PlateRepository) this.second).isValid()) {
                stored = ((PlateRepository) this.second).loadAll();
            } else {
                stored = EmptyItemList.INSTANCE;
            }
        }
        boolean empty = pending.isEmpty();
        if (empty && stored.isEmpty()) {
            ArrayList loaded = ((PhotoSearchRepository) first).fetchPage(0);
            synchronized (this) {
                PlateRepository repository = (PlateRepository) this.second;
                // Cached items matched by PlatePredicate(0) are removed before the new page is
                // added.
                MutableLists.removeMatching(((PlateCache) repository.store.cache).items, false, true, new PlatePredicate(0));
                repository.addAll(loaded);
                // A page shorter than 50 items means there is nothing more to load
                ((PlateRepository) this.second).endReached = loaded.size() < 50;
                ((PlateRepository) this.second).lastLoadTime = System.currentTimeMillis();
                // Loaded photos that still have a matching pending upload get that upload's uri
                // removed, as in deletePhotos.
                deletePhotos(loaded);
            }
            return new PlateListResult(new PlateLists(EmptyItemList.INSTANCE, ((PlateRepository) this.second).loadAll()), ((PlateRepository) this.second).endReached);
        }
        return new PlateListResult(new PlateLists(pending, stored), false);
    }

    /**
     * Inserts a JPEG entry into the external images collection and writes the bitmap into it at
     * quality 85. From API 29 the photo directory's path is given as the relative path. Below 29,
     * the cache directory is created, an empty file is made in it, and its absolute path is given
     * as the data column. A null uri or stream becomes an Exception, and the stream is closed even
     * if compress throws.
     */
    public void saveImage(Bitmap bitmap) throws Exception {
        ContentValues values = new ContentValues();
        values.put("_display_name", "image_" + System.currentTimeMillis() + ".jpg");
        values.put("mime_type", "image/jpeg");
        if (Build.VERSION.SDK_INT >= 29) {
            values.put("relative_path", ((File) ((ViewStateHolder2) third).getPhotoDirectory().directory).getPath());
        } else {
            NumberPlateScreenController controller = (NumberPlateScreenController) this.second;
            File file = new File((File) controller.getCacheDirectory().directory, "image_" + System.currentTimeMillis() + ".jpg");
            ((File) controller.getCacheDirectory().directory).mkdirs();
            file.createNewFile();
            values.put("_data", file.getAbsolutePath());
        }
        ContentResolver contentResolver = ((Context) first).getContentResolver();
        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new Exception("Saving image: imageUri is null!");
        }
        OutputStream stream = contentResolver.openOutputStream(uri);
        if (stream == null) {
            throw new Exception("Saving image: stream is null!");
        }
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            stream.flush();
        } finally {
            stream.close();
        }
    }

    /**
     * Builds the string on the first call and returns the copy cached in the third slot
     * afterwards, so later changes in the probes' answers are not seen. Locale.US keeps
     * String.format from localising the output. The bracketed part joins gms and/or hms, as the
     * first and second probes report true.
     */
    public String userAgent() {
        String cached = (String) this.third;
        if (cached != null) {
            return cached;
        }
        Locale locale = Locale.US;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String sdk = Texts.withPrefix(Build.VERSION.SDK_INT, "SDK ");
        StringSetBuilder services = SetBuilders.create();
        if ((Boolean) ((Probe) first).invoke()) {
            services.add("gms");
        }
        if ((Boolean) ((Probe) second).invoke()) {
            services.add("hms");
        }
        String agent = String.format(locale, "Nomerogram/%s (Android; %s; %s; %s; [%s])",
                Arrays.copyOf(new Object[]{"2.55.0", manufacturer, model, sdk, CollectionJoins.joinToString(SetBuilders.build(services), null, null, null, null, 63)}, 5));
        // Replace every character outside printable ASCII with '?'
        int length = agent.length();
        int i = 0;
        // Printable code points advance i by their char count, so a surrogate pair is stepped over
        // as one. From the first other code point on, the rest is rewritten through a TextBuffer;
        // for example, a tab (9) or 'é' (233) becomes 63.
        while (i < length) {
            int codePoint = agent.codePointAt(i);
            if (codePoint > 31 && codePoint < 127) {
                i += Character.charCount(codePoint);
                continue;
            }
            TextBuffer buffer = new TextBuffer();
            buffer.writeUtf8(0, agent, i);
            int next;
            for (; i < length; i += Character.charCount(next)) {
                next = agent.codePointAt(i);
                buffer.writeCodePoint(next > 31 && next < 127 ? next : 63);
            }
            agent = buffer.readUtf8();
            break;
        }
        // This cache relies on the kind 10 constructor leaving the third slot null.
        this.third = agent;
        return agent;
    }

    /**
     * Kind 6 resolves its three providers into a NumberPlateScreenController. Any other kind
     * builds a SurveyConfigurator from CellAttributes 15 and 14 and three survey providers, so get
     * suits only instances built with those part types.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 6:
                {
                    Context context = (Context) ((InstanceProvider) first).get();
                    ConfigResolver resolver = (ConfigResolver) ((InstanceProvider) second).get();
                    Handle handle = (Handle) ((ScopedProvider) third).get();
                    return new NumberPlateScreenController(context, resolver, handle);
                }
            default:
                {
                    CellAttributes attributes = new CellAttributes(15);
                    CellAttributes attributes2 = new CellAttributes(14);
                    SurveyViews views = (SurveyViews) ((SurveyViewsProvider) first).get();
                    SurveyDialog dialog = (SurveyDialog) ((NpsSurveyManager) second).get();
                    SurveyTracker tracker = (SurveyTracker) ((SurveyTracker) third).get();
                    return new SurveyConfigurator(attributes, attributes2, views, dialog, tracker);
                }
        }
    }

    /**
     * The only constructor that takes kind from the caller, and so the only way to build kind 6 or
     * another kind whose parts suit get.
     */
    public PreferenceCache(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Leaves third null so that userAgent computes and caches the string on its first call.
     */
    public PreferenceCache(Probe first, Probe second) {
        kind = 10;
        this.first = first;
        this.second = second;
    }

    public PreferenceCache() {
        kind = 1;
    }

    public PreferenceCache(Context first, NpsSurveyManager second, TaskWrapper third) {
        kind = 4;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 11 keeps the dialogs and the logger and fills the third slot with nine '\0' chars. It
     * then registers a PreceedingEventStream over this instance on the view's root, and every
     * field is set before this instance reaches the listener list.
     */
    public PreferenceCache(Dialogs first, PlateResultView view, Logger2 second) {
        kind = 11;
        this.first = first;
        this.second = second;
        // Nine character slots, initially empty
        char[] chars = new char[9];
        for (int i = 0; i < 9; i++) {
            chars[i] = '\0';
        }
        third = chars;
        PreceedingEventStream listener = new PreceedingEventStream(4, this);
        ((RegistrationNumberView) view.rootView).listeners.add(listener);
    }

    public PreferenceCache(Context first, NumberPlateScreenController second, ViewStateHolder2 third) {
        kind = 8;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public PreferenceCache(PhotoSearchRepository first, PlateRepository second, PlateResultView third) {
        kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 5 builds its own PhotoLoader, which createTask passes to every PlateTask it makes.
     */
    public PreferenceCache(ProgressHolder second, HolderAdapter third, PlateStorageHolder storage, Event event) {
        kind = 5;
        first = new PhotoLoader(storage, event);
        this.second = second;
        this.third = third;
    }
}
