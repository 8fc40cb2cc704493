package unnamed;

import com.google.gson.Gson;
import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ru.mibevia.numbers.vin.nativescreen.storage.model.Page;

/**
 * One class serving several roles (the others are still outside the build). Here: the reports
 * store, the reports list and its last page kept as JSON in the preferences.
 */
public final class LoadingHolder {
    public final int kind;
    public Object jsonConverter;
    public Object preferences;
    public Object type;
    public Object defaultPage;

    public LoadingHolder(Gson box, SharedPreferences prefs, Type reportsType, Page pageId) {
        this.kind = 11;
        box.getClass();
        this.jsonConverter = box;
        this.preferences = prefs;
        this.type = reportsType;
        this.defaultPage = pageId;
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
