package unnamed;

import java.io.Serializable;

/**
 * A reason to report a photo, shown by its title (a string resource); it travels to the feedback
 * screen as the report_cause extra.
 */
public final class ReportCause implements Serializable {
    public final int titleRes;

    public ReportCause(int titleRes) {
        this.titleRes = titleRes;
    }
}
