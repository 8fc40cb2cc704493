package unnamed;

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

    public LoadingHolder(JsonConverterFactory box, SharedPreferences prefs, Type reportsType, Page pageId) {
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
        ((SharedPreferences) preferences).edit().putString("page_prefs_key", ((JsonConverterFactory) jsonConverter).toJson(page)).apply();
    }

    public Page loadPage() {
        Object param = ((JsonConverterFactory) jsonConverter).fromJsonByType(((SharedPreferences) preferences).getString("page_prefs_key", null), Page.class);
        // A missing key or a null parse result yields the default page.
        return param == null ? (Page) defaultPage : (Page) param;
    }

    public List getCachedReports() {
        JsonConverterFactory converter = (JsonConverterFactory) jsonConverter;
        String json = ((SharedPreferences) preferences).getString("report_prefs_key", null);
        List list = (List) converter.fromJsonByType(json, (Type) type);
        // A null result becomes a new empty list, so callers never receive null.
        return list == null ? new ArrayList<>() : list;
    }
}
