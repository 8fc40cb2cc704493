/*
 * Turns the events of a report-loading task into states on the ScreenStateObserver. A progress
 * change shows REFRESHING when success is set and LOADING when neither flag is set, and leaves the
 * state alone when only failed is set. A result becomes ERROR when null, with a logged exception,
 * EMPTY when empty, and otherwise content marked LAST or HAS_MORE by the page. A failure keeps the
 * current reports as FAILED when failed is set, shows a message and keeps them when success is
 * set, and otherwise shows ERROR.
 */
package unnamed;

import java.util.List;

public final class ReportPageCallback implements ValueListener, TaskListener, CompletionListener {
    public final ScreenStateObserver listener;

    public ReportPageCallback(ScreenStateObserver listener) {
        this.listener = listener;
    }

    @Override
    public void onValueChanged(Task data) {
        final ReportTask reportsLoader = (ReportTask) data;
        reportsLoader.getClass();
        final boolean success = reportsLoader.success;
        ScreenStateObserver listener = this.listener;
        if (success) {
            listener.setState(ReportState.REFRESHING);
        } else if (!reportsLoader.failed) {
            listener.setState(ReportState.LOADING);
        }
    }

    @Override
    public void onResult(Task data, Object result) {
        final ReportTask reportsLoader = (ReportTask) data;
        List<Report3> reports = (List<Report3>) result;
        reportsLoader.getClass();
        ScreenStateObserver listener = this.listener;
        if (reports == null) {
            listener.setState(ReportState.ERROR);
            listener.fragment.logError(new IllegalStateException("При получении отчётов пришёл пустой список"));
            return;
        }
        if (reports.isEmpty()) {
            listener.setState(ReportState.EMPTY);
        } else {
            listener.setState(new ContentState(reports,
                    listener.viewModel.getPage().isLast() ? LoadStatus.LAST : LoadStatus.HAS_MORE));
        }
    }

    @Override
    public void onFailure(Task data, BackgroundError error) {
        final ScreenStateObserver listener = this.listener;
        final EventSource observer = listener.viewModel;
        final ReportTask reportsLoader = (ReportTask) data;
        reportsLoader.getClass();
        error.getClass();
        // failed is checked before success, so with both set the reports are kept and marked
        // FAILED.
        if (reportsLoader.failed) {
            listener.setState(new ContentState(observer.getReports(), LoadStatus.FAILED));
        } else if (reportsLoader.success) {
            listener.analytics.showMessage(2131821159);
            listener.setState(new ContentState(observer.getReports(),
                    observer.getPage().isLast() ? LoadStatus.LAST : LoadStatus.HAS_MORE));
        } else {
            listener.setState(ReportState.ERROR);
        }
    }
}
