package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ru.mibevia.number.profile.fragment.ui.ProfileFragment;
import ru.mibevia.numbers.search.SearchFragment;

/**
 * Kind 28: makes the main screen's section fragments. The reports section gets the launching
 * intent's "report_url" as its argument while state is not saved. The reports fragment is made by
 * its class name through the activity's FragmentFactory (another part builds it); while its class
 * is not in the build the section gets an empty fragment.
 */
public final class ActivityAction {
    public static final String REPORT_PAGER_FRAGMENT = "ru.mibevia.numbers.vin.nativescreen.pager.ReportPagerFragment";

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
                Fragment fragment = instantiate(REPORT_PAGER_FRAGMENT);
                String reportUrl = activity.getIntent().getStringExtra("report_url");
                if (reportUrl != null && !((FragmentActivity) activity).getSupportFragmentManager().isStateSaved()) {
                    Bundle args = new Bundle();
                    args.putString("report_url", reportUrl);
                    fragment.setArguments(args);
                }
                return fragment;
            }
            default:
                return new SearchFragment();
        }
    }

    private Fragment instantiate(String className) {
        try {
            return ((FragmentActivity) activity).getSupportFragmentManager().getFragmentFactory()
                    .instantiate(activity.getClassLoader(), className);
        } catch (Fragment.InstantiationException notBuilt) {
            return new Fragment();
        }
    }
}
