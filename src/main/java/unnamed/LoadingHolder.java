package unnamed;

import com.google.gson.Gson;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norlavia.android.archy.widget.loading.LoadingView;

import com.norlavia.android.archy.widget.container.RootVerticalScrollView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function0;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.vin.nativescreen.storage.model.Page;

/**
 * One class serving several roles (the others are still outside the build). Kind 11: the reports
 * store, the reports list and its last page kept as JSON in the preferences. Kind 20: the plate
 * edit screen's "removing" progress dialog. Kind 21: the plate edit screen's photo removal, run in
 * the background behind that dialog; onLoad hears its start, onRemoved its success. Kind 29: the web
 * screen's WebView, loading view and pull to refresh control. Kind 1: the
 * detail screen's scrolled area, which runs its handler each time the visible part may have
 * changed. Kind -1: the saved-state property builder (build, create); kind -2: the preference
 * builder (get).
 */
public final class LoadingHolder {
    public final int kind;
    public Object jsonConverter;
    public Object preferences;
    public Object type;
    public Object defaultPage;
    public Object container;
    public Object visibleRect;
    public Runnable onResume;

    public LoadingHolder(RootVerticalScrollView container) {
        this.kind = 1;
        this.container = container;
        this.visibleRect = new Rect();
        container.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> runOnResume());
        container.getViewTreeObserver().addOnGlobalLayoutListener(this::runOnResume);
    }

    /** Kind 1: the handler runs on every scroll and layout until it is set to null. */
    public void setOnResume(Runnable onResume) {
        this.onResume = onResume;
    }

    public void runOnResume() {
        Runnable onResume = this.onResume;
        if (onResume != null) {
            onResume.run();
        }
    }
    public Object onLoad;
    public Object onRemoved;
    public Object first;
    public Object second;
    public Object loadingView;
    public Object refreshControl;
    public Object settings;

    /**
     * Kind 29: the web screen's views. first (root) holds second (the WebView) and the loading
     * view over it. refreshControl stays null until a screen pulls to refresh.
     */
    public LoadingHolder(ViewGroup root, WebView webView, LoadingView loadingView, Settings2 settings, int kind) {
        this.kind = kind;
        this.first = root;
        this.second = webView;
        this.loadingView = loadingView;
        this.settings = settings;
    }

    /**
     * Kind 29: puts the WebView inside a pull to refresh control in its place, so the control asks
     * the page itself whether it can still scroll up.
     */
    public SwipeRefreshLayout addRefreshControl() {
        ViewGroup root = (ViewGroup) this.first;
        WebView webView = (WebView) this.second;
        SwipeRefreshLayout refreshControl = new SwipeRefreshLayout(root.getContext());
        int index = root.indexOfChild(webView);
        root.removeView(webView);
        refreshControl.addView(webView);
        root.addView(refreshControl, index);
        this.refreshControl = refreshControl;
        return refreshControl;
    }

    public LoadingHolder(Gson box, SharedPreferences prefs, Type reportsType, Page pageId) {
        this.kind = 11;
        box.getClass();
        this.jsonConverter = box;
        this.preferences = prefs;
        this.type = reportsType;
        this.defaultPage = pageId;
    }

    public LoadingHolder(AppContext registry, LifecycleCleaner cleaner, RuStoreReviewHelper spec) {
        this.kind = 20;
        ImageDecoder presenter = new ImageDecoder(cleaner, spec);
        presenter.shown = new BundleProperty("progress_shown", Boolean.FALSE, registry, 0);
        this.jsonConverter = presenter;
    }

    public LoadingHolder(Toaster toaster, PlateRepository runner, LoadingHolder progress, ReportRepository remover) {
        this.kind = 21;
        this.jsonConverter = toaster;
        this.preferences = runner;
        this.type = progress;
        this.defaultPage = remover;
    }

    /**
     * The saved-state property builder (no kind of its own; kind -1): build/create make the
     * BundleProperty of key, registered with the screen's property registry and starting from
     * initial, whose Bundle accessor the value's class picks.
     */
    public LoadingHolder(KClass valueClass, String key, PropertyListener registry, Object initial) {
        this.kind = -1;
        this.type = valueClass;
        this.first = key;
        this.container = registry;
        this.defaultPage = initial;
    }

    public BundleProperty build() {
        Class valueClass = JvmClassMappingKt.getJavaClass((KClass) this.type);
        int code;
        if (valueClass == Boolean.class) {
            code = 0;
        } else if (valueClass == String.class) {
            code = 10;
        } else if (CharSequence.class.isAssignableFrom(valueClass)) {
            code = 1;
        } else if (valueClass == Float.class) {
            code = 2;
        } else if (valueClass == int[].class) {
            code = 3;
        } else if (valueClass == Integer.class) {
            code = 5;
        } else if (valueClass == Long.class) {
            code = 6;
        } else if (Parcelable.class.isAssignableFrom(valueClass)) {
            code = 8;
        } else {
            code = 9;
        }
        return new BundleProperty((String) this.first, this.defaultPage, (PropertyListener) this.container, code);
    }

    public BundleProperty create() {
        return build();
    }

    /**
     * The preference builder (kind -2): get makes the preference of key in prefs, read and written
     * as the value's class says and reading initial while unset.
     */
    public LoadingHolder(KClass valueClass, String key, Integer initial, SharedPreferences prefs) {
        this.kind = -2;
        this.type = valueClass;
        this.first = key;
        this.defaultPage = initial;
        this.preferences = prefs;
    }

    public AbstractPreference get() {
        return new TypedPreference((SharedPreferences) this.preferences, (String) this.first, JvmClassMappingKt.getJavaClass((KClass) this.type), this.defaultPage);
    }

    public void show() {
        ((ImageDecoder) this.jsonConverter).show();
    }

    public void hide() {
        ((ImageDecoder) this.jsonConverter).hide();
    }

    /**
     * Kind 21: removes the photo at the server while the progress dialog shows; a failure is told
     * in a toast and leaves the screen as it was.
     */
    public void remove(long photoId) {
        Toaster toaster = (Toaster) this.jsonConverter;
        LoadingHolder progress = (LoadingHolder) this.type;
        ReportRepository remover = (ReportRepository) this.defaultPage;
        if (this.onLoad != null) {
            ((Function0) this.onLoad).invoke();
        }
        progress.show();
        ((PlateRepository) this.preferences).run(() -> {
            remover.removePhoto(photoId);
            return null;
        }, result -> {
            progress.hide();
            ((Function0) this.onRemoved).invoke();
            return Unit.INSTANCE;
        }, error -> {
            progress.hide();
            toaster.show(1, toaster.context.getString(R.string.plate_edit_remove_error));
            return Unit.INSTANCE;
        });
    }

    /**
     * apply writes asynchronously, and loadPage reads the same key.
     */
    public void savePage(Page page) {
        ((SharedPreferences) preferences).edit().putString("page_prefs_key", ((Gson) jsonConverter).toJson(page)).apply();
    }

    /**
     * Replaces the stored reports list, under the key ReportRepository writes page 1 to.
     */
    public void saveReports(List reports) {
        ((SharedPreferences) preferences).edit().putString("report_prefs_key", ((Gson) jsonConverter).toJson(reports)).apply();
    }

    public Page loadPage() {
        Object param = ((Gson) jsonConverter).fromJson(((SharedPreferences) preferences).getString("page_prefs_key", null), Page.class);
        // A missing key or a null parse result yields the default page.
        return param == null ? (Page) defaultPage : (Page) param;
    }

    public List getCachedReports() {
        Gson converter = (Gson) jsonConverter;
        String json = ((SharedPreferences) preferences).getString("report_prefs_key", null);
        List list = (List) converter.fromJson(json, (Type) type);
        // A null result becomes a new empty list, so callers never receive null.
        return list == null ? new ArrayList<>() : list;
    }
}
