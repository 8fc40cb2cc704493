/*
 * Describes the VIN section's tabs as Page entries, each with a title resource and a position.
 * Each tab's fragment is built from that position.
 */
package reportpages;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.vin.nativescreen.list.ReportsListFragment;
import ru.mibevia.numbers.vin.nativescreen.sample.SampleReportFragment;

/**
 * The VIN section's tabs in their order: the sample report (tab 0) and the user's reports (tab 1).
 */
public final class ReportPages {

    public static final class Page {
        public final int titleRes;
        public final int position;

        Page(int titleRes, int position) {
            this.titleRes = titleRes;
            this.position = position;
        }

        public Fragment createFragment() {
            // Position 0 gives the sample report; any other position, not just 1, gives the
            // reports list.
            return position == 0 ? new SampleReportFragment() : new ReportsListFragment();
        }
    }

    public static List<Page> create() {
        return Arrays.asList(new Page(R.string.ga_sample_report_tab, 0), new Page(R.string.ga_reports_list_tab, 1));
    }
}
