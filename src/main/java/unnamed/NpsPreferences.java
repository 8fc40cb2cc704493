/*
 * Fetches the app's two NPS surveys through the controller, turns each API model into an NpsModel
 * with its review hints filled in, and stores each as JSON under its slug. findSurvey later reads
 * one back by slug, so a survey can be found only after a fetch has stored it. Both paths share
 * only the preferences and the Gson converter.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norlavia.android.survey.api.SurveyFetchMethod;
import com.norlavia.android.survey.api.model.ApiNpsModel;
import com.norlavia.android.survey.data.nps.NpsModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        // Parsed with the same converter that wrote it in fetch.
        return this.converter.fromJson(json, NpsModel.class);
    }

    /**
     * Fetches the NPS surveys (api/widget) and stores each one under its slug. A missing review
     * hint falls back to the neutral one, and that to "".
     */
    public void fetch(AppController controller) {
        // Only these two slugs are requested; the keys stored below come from the slugs in the
        // response, not from this list.
        List<String> list = Arrays.asList("drom_nomerogram_add_photos", "drom_nomerogram_search");
        SurveyFetchMethod method = new SurveyFetchMethod(list);
        String body = AppController.executeRequest(controller, method).body;
        // The anonymous TypeToken keeps the generic list type available to Gson at runtime.
        List<ApiNpsModel> apiModels = this.converter.fromJson(body, new TypeToken<List<ApiNpsModel>>() {}.getType());
        ArrayList<NpsModel> npsModels = new ArrayList<>(apiModels.size());
        for (ApiNpsModel model : apiModels) {
            String slug = model.getSlug();
            String title = model.getTitle();
            String negativeVoteText = model.getNegativeVoteText();
            String positiveVoteText = model.getPositiveVoteText();
            String neutralText = model.getReviewNeutralText();
            // The neutral hint becomes "" when absent. For the other two, the getter is called
            // again instead of reusing neutralText: an absent negative hint with a neutral "ok"
            // gives "ok", and with both absent it gives "".
            if (neutralText == null) {
                neutralText = "";
            }
            String negativeText = model.getReviewNegativeText();
            if (negativeText == null) {
                negativeText = model.getReviewNeutralText();
                if (negativeText == null) {
                    negativeText = "";
                }
            }
            String positiveText = model.getReviewPositiveText();
            if (positiveText == null) {
                positiveText = model.getReviewNeutralText();
                if (positiveText == null) {
                    positiveText = "";
                }
            }
            npsModels.add(new NpsModel(slug, title, negativeVoteText, positiveVoteText, negativeText, neutralText, positiveText));
        }
        // One editor writes all surveys and the fetch time together. A repeated slug overwrites
        // the earlier survey, and slugs stored by older fetches that are no longer returned are
        // kept.
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        for (NpsModel model : npsModels) {
            editor.putString(model.getSlug(), this.converter.toJson(model));
        }
        // Wall-clock milliseconds at the end of a successful fetch and parse.
        editor.putLong("last_fetch_nps_date", System.currentTimeMillis());
        // apply updates the in-memory values at once and writes to disk in the background, so
        // findSurvey right after sees the new surveys.
        editor.apply();
    }
}
