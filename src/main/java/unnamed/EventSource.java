package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.transition.ChangeBounds;
import androidx.transition.TransitionSet;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.concurrent.Executor;

import ru.mibevia.numbers.feedback.ui.FeedbackActivity;
import ru.mibevia.numbers.vin.nativescreen.report.ReportScreenFragment;
import ru.mibevia.numbers.vin.nativescreen.search.SearchReportFragment;

/**
 * One class plays many unrelated roles, and the final kind field records which one. Each
 * constructor fixes kind and gives the four untyped slots their meaning for that role. Kind 0 keeps
 * the search screen's photo count fresh from its onStart. Kind 17 is
 * the sharebus provider's scope: ring supplier, device id store, debug flag and shared-data storage.
 * For openFeedback third is the activity that opens the feedback form. Kind 9 is the VIN section's
 * router: context, section router, the search field and the sample report's url. (The other roles are
 * still outside the build.)
 */
public final class EventSource {
    public Object first, second, third, fourth;
    public final int kind;

    public EventSource(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 0, the search screen's photo count: first runs the refresh in the background, second is
     * the API client, third the stored count text (photoCountText) and fourth the error reporter.
     */
    public EventSource(Executor scheduledTasks, AppController inputQueue, PreferenceCache outputQueue, ErrorReporter newsLetterParams) {
        this.kind = 0;
        scheduledTasks.getClass();
        outputQueue.getClass();
        newsLetterParams.getClass();
        this.first = scheduledTasks;
        this.second = inputQueue;
        this.third = outputQueue;
        this.fourth = newsLetterParams;
    }

    /** The screen's onStart. Kind 0's branch; the other kinds' branches are still outside the build. */
    public final void onStart() {
        switch (kind) {
            case 0: {
                // The count text is dropped after a week, the count is asked at most hourly
                long currentTimeMillis = System.currentTimeMillis();
                PreferenceCache stats = (PreferenceCache) third;
                BooleanPref resetTime = (BooleanPref) stats.second;
                Object resetAt = resetTime.get(resetTime.defaultValue);
                // The comparison is strictly greater than 7 days (604800000 ms = 7 × 24 × 3600 ×
                // 1000). A reset stamped exactly 7 days ago is therefore kept. Sync uses at least
                // one hour (3600000 ms), so the boundary behaves differently in the two checks.
                if (currentTimeMillis - ((Number) resetAt).longValue() > 604800000L) {
                    ((BooleanPref) stats.first).set(null);
                    ((BooleanPref) stats.second).set(System.currentTimeMillis());
                }
                // The clock is read again, so the hourly check does not reuse the timestamp taken
                // before a possible reset.
                long now = System.currentTimeMillis();
                BooleanPref syncTime = (BooleanPref) stats.third;
                Object syncedAt = syncTime.get(syncTime.defaultValue);
                if (now - ((Number) syncedAt).longValue() >= 3600000L) {
                    // The refresh (BackgroundSyncCoroutine kind 3) runs on first, the background.
                    Gson gson = AppComponentHolder.get().getGson();
                    ((Executor) first).execute(() -> stats.refreshPhotoCount((AppController) second, gson, (ErrorReporter) fourth));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Opens the feedback form about the photo, with the cause it is reported for.
     */
    public void openFeedback(FeedbackRequest photo, ReportCause reportCause) {
        photo.getClass();
        Activity view = (Activity) third;
        Context context = view;
        context.getClass();
        Intent intent = new Intent(context, FeedbackActivity.class);

        intent.putExtra("report_cause", reportCause);
        intent.putExtra("photo_model_tag", photo);
        view.startActivity(intent);
    }

    public EventSource(Context context, FragmentRouter router, View root) {
        this.kind = 9;
        this.first = context;
        this.second = router;
        this.third = root;
        String sample = new Uri.Builder().scheme("https").authority("vin.service.example").appendPath("example").appendPath("3")
                .appendQueryParameter("mobileVersionNumber", "101").build().toString();
        this.fourth = sample;
    }

    public void openSearch() {
        View searchField = (View) third;
        // The transition name must be set before the view is used as the shared-element key below.
        searchField.setTransitionName("searchField");
        SearchReportFragment fragment = new SearchReportFragment();
        TransitionSet transition = new TransitionSet();
        transition.setOrdering(0);
        transition.addTransition(new ChangeBounds());
        fragment.setSharedElementEnterTransition(transition);
        fragment.setSharedElementReturnTransition(transition);
        ((FragmentRouter) second).open(fragment, Collections.singletonMap(searchField, searchField.getTransitionName()));
    }

    public void openReportScreen() {
        FragmentRouter router = (FragmentRouter) second;
        String reportUrl = (String) fourth;
        // fourth must hold a non-null URL string, which the constructor of kind 9 always sets.
        reportUrl.getClass();
        Bundle arguments = new Bundle();
        arguments.putString("report_url", reportUrl);
        arguments.putBoolean("sample_report", true);
        ReportScreenFragment reportFragment = new ReportScreenFragment();
        reportFragment.setArguments(arguments);
        router.open(reportFragment, null);
    }

    /**
     * Opens the report at the url on its own screen.
     */
    public void openReport(String reportUrl) {
        reportUrl.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("report_url", reportUrl);
        ReportScreenFragment reportScreenFragment = new ReportScreenFragment();
        // The URL reaches the fragment as its "report_url" argument.
        reportScreenFragment.setArguments(bundle);
        ((FragmentRouter) second).open(reportScreenFragment, null);
    }
}
