package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ru.mibevia.number.profile.fragment.ui.ProfileFragment;
import ru.mibevia.numbers.search.SearchFragment;
import ru.mibevia.numbers.vin.nativescreen.pager.ReportPagerFragment;

/**
 * Kind 28: makes the main screen's section fragments. The reports section gets the launching
 * intent's "report_url" as its argument while state is not saved.
 */
public final class ActivityAction {
    public final int kind;
    public final Activity activity;

    public ActivityAction(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public Fragment create(Section section) {
        switch (section) {
            case PROFILE:
                return new ProfileFragment();
            case VIN_REPORT: {
                Fragment fragment;
                String reportUrl = activity.getIntent().getStringExtra("report_url");
                if (reportUrl != null && !((FragmentActivity) activity).getSupportFragmentManager().isStateSaved()) {
                    Bundle args = new Bundle();
                    args.putString("report_url", reportUrl);
                    fragment = new ReportPagerFragment();
                    fragment.setArguments(args);
                } else {
                    fragment = new ReportPagerFragment();
                }
                return fragment;
            }
            default:
                return new SearchFragment();
        }
    }
}
