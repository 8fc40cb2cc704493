/*
 * Drives a PlateSearchPresenter over one SharedPreferences file, which holds the opening count,
 * the last-shown time and the fetched surveys. The presenter also gets a Function0 returning 2.
 * The test counts two openings and stores an NpsModel under the slug. It then opens the survey and
 * reads the started Intent from Robolectric's shadow of the activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norlavia.android.survey.data.nps.NpsModel;
import com.norlavia.android.survey.ui.nps.NpsActivity;

import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** When the search screen offers the NPS survey: enough openings, 30 days since the last one, a fetched survey. */
@RunWith(RobolectricTestRunner.class)
public class PlateSearchPresenterTest {

    @Test
    public void surveyIsOfferedAfterEnoughOpeningsAndNotAgainRightAfterIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("nps", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        NpsPreferences surveys = new NpsPreferences(prefs, gson);
        // Both counters live in the same nps file as the stored surveys, under the keys open_count
        // and npsLastShownPreference.
        SurveyPreferences preferences = new SurveyPreferences(new StoredPreference(prefs, "open_count"),
                new StoredPreference(prefs, "npsLastShownPreference"));
        PlateSearchPresenter presenter = new PlateSearchPresenter("drom_nomerogram_search", preferences,
                (Function0<Object>) () -> 2, surveys, activity);
        presenter.incrementCounter();
        presenter.incrementCounter();
        // Without a fetched survey under the slug nothing is offered.
        assertFalse(presenter.shouldShowSurvey());

        // commit() writes synchronously, so the next shouldShowSurvey() already sees the survey
        // stored under the slug key.
        prefs.edit().putString("drom_nomerogram_search", gson.toJson(new NpsModel("drom_nomerogram_search",
                "t", "n", "p", "rn", "ru", "rp"))).commit();
        assertTrue(presenter.shouldShowSurvey());

        // The JSON string passed in must arrive unchanged as the extra_info extra, beside the slug
        // under extra_slug_key.
        presenter.openNpsSurvey("{\"HiddenBulletinUserGroupId\":3}");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NpsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("drom_nomerogram_search", started.getStringExtra("extra_slug_key"));
        assertEquals("{\"HiddenBulletinUserGroupId\":3}", started.getStringExtra("extra_info"));
        // Shown now: the count starts again and the 30 days run from now.
        presenter.incrementCounter();
        presenter.incrementCounter();
        // Two more openings, as many as the first offer needed, are not enough now, because the
        // last-shown time was just set.
        assertFalse(presenter.shouldShowSurvey());
    }
}
