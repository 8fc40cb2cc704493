/*
 * Decides whether an NPS survey is due and launches it. shouldShowSurvey needs three things: more
 * than 30 days since the stored timestamp, a stored open count at or above a threshold read from a
 * Function0, and a survey found for the key in host. openNpsSurvey resets the count and timestamp
 * before starting NpsActivity, so each showing opens a fresh window. incrementCounter adds one per
 * call. The five Object fields hold the key, preferences, threshold supplier, survey lookup and
 * Activity, and each method casts them back.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norlavia.android.survey.ui.nps.NpsActivity;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class PlateSearchPresenter {

    public Object host;

    public Object mainInfo;

    public Object dataStore;

    public Object dispatcher;

    public Object pendingState;

    public boolean shouldShowSurvey() {
        long nowTime = System.currentTimeMillis();
        SurveyPreferences preferences = (SurveyPreferences) this.mainInfo;
        StoredPreference firstShownDate = preferences.lastShownAt;
        StoredPreference appOpenCount = preferences.openCount;
        // With no stored time the default 0 makes firstDate 0, so the 30-day test passes at once
        // and only the count and survey checks decide.
        Object dateValue = firstShownDate.get(0L);
        dateValue.getClass();
        long firstDate = ((Number) dateValue).longValue();
        // 30 days in milliseconds
        boolean timePassed = firstDate + 2592000000L < nowTime;
        Object countValue = appOpenCount.get(0);
        countValue.getClass();
        Number openCount = (Number) countValue;
        Function0 openCountThreshold = (Function0) this.dataStore;
        // The threshold is fetched on every check, so the supplier can change it between calls;
        // with a threshold of 5, the fifth recorded open is the first that qualifies.
        long threshold = ((Number) openCountThreshold.invoke()).longValue();
        boolean countReached = openCount.intValue() >= threshold;
        NpsPreferences surveyParser = (NpsPreferences) this.dispatcher;
        String surveyId = (String) this.host;
        surveyParser.getClass();
        boolean packExists = surveyParser.findSurvey(surveyId) != null;

        // All three conditions must hold. The survey lookup runs even when an earlier one has
        // failed, because each result is computed before this line.
        return timePassed && countReached && packExists;
    }

    public void openNpsSurvey(String url) {
        SurveyPreferences preferences = (SurveyPreferences) this.mainInfo;
        // Resetting the count to 0 and the time to now restarts both gates, so the survey cannot
        // show again for at least 30 days.
        preferences.openCount.put(0);
        preferences.lastShownAt.put(System.currentTimeMillis());
        Activity pendingNps = (Activity) this.pendingState;
        String npsUrl = (String) this.host;
        Context context = pendingNps;
        context.getClass();
        // The key goes in as the slug extra and the url argument as extra_info. The layout extra
        // is explicitly null and send-on-close is off.
        Intent npsIntent = new Intent(context, NpsActivity.class)
                .putExtra("extra_slug_key", npsUrl)
                .putExtra("extra_nps_layout", (Serializable) null)
                .putExtra("extra_info", url)
                .putExtra("extra_is_on_close_send_enabled", false);
        npsIntent.getClass();
        pendingNps.startActivity(npsIntent);
    }

    public void incrementCounter() {
        StoredPreference counter = ((SurveyPreferences) mainInfo).openCount;
        Object value = counter.get(0);
        value.getClass();
        counter.put(((Number) value).intValue() + 1);
    }

    /**
     * The survey of a screen whose launcher container holds the screen's navigator (second).
     */
    public PlateSearchPresenter(String key, SurveyPreferences preferences, Function0 minOpenCount, NpsPreferences callbacks, Container launcher) {
        // Takes the Activity from the navigator held in the container's second slot and hands off
        // to the Activity constructor.
        this(key, preferences, minOpenCount, callbacks, ((ActivityNavigator) launcher.second).activity);
    }

    public PlateSearchPresenter(String key, SurveyPreferences preferences, Function0 minOpenCount, NpsPreferences callbacks, Activity pendingNps) {
        preferences.getClass();
        callbacks.getClass();
        host = key;
        mainInfo = preferences;
        dataStore = minOpenCount;
        dispatcher = callbacks;
        pendingState = pendingNps;
    }
}
