package unnamed;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norlavia.android.survey.data.nps.NpsModel;

/**
 * The fetched NPS surveys, each kept as JSON under its slug, and the time of the last fetch
 * (last_fetch_nps_date).
 */
public final class NpsPreferences {
    public final SharedPreferences sharedPreferences;
    public final Gson converter;

    public NpsPreferences(SharedPreferences sharedPreferences, Gson converter) {
        this.sharedPreferences = sharedPreferences;
        this.converter = converter;
    }

    /**
     * Null when no survey was fetched under this slug.
     */
    public NpsModel findSurvey(String slug) {
        String json = this.sharedPreferences.getString(slug, null);
        if (json == null) {
            return null;
        }
        return this.converter.fromJson(json, NpsModel.class);
    }
}
