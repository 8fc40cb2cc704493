/*
 * One callback object that serves three interfaces, and target and index mean something different
 * for each. On a click, target is a side-sheet behavior that receives index. In call, index is
 * written through target's l field. In createJob, target is a presenter and index picks a plate
 * style for a drawer. Each method casts target to the type it needs, so only the method that
 * matches the constructed target can succeed.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.io.IOException;

public final class DelegatingCallback2 implements CacheReader, ViewCommand, io.sentry.instrumentation.file.a {
    public final Object target;
    public final int index;

    public DelegatingCallback2(int index, Object target) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final boolean onViewClicked(View view) {
        // The click is always reported as handled by returning true.
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
        int i = this.index;
        sideSheetBehavior.w(i);
        return true;
    }

    @Override
    public Object call() throws IOException {
        ((io.sentry.instrumentation.file.d) this.target).l.write(this.index);
        // Returns 1 after the write; an IOException from write reaches the caller.
        return 1;
    }

    @Override
    public final CanvasDrawer createJob() {
        Object obj = this.target;
        PlateSearchPresenter plateSearchPresenter = (PlateSearchPresenter) obj;
        NotificationContext notificationContext = (NotificationContext) plateSearchPresenter.dispatcher;
        ReportRepository viewModel = (ReportRepository) plateSearchPresenter.mainInfo;
        int i = this.index;
        // Out-of-range indexes fall back to the default style
        PlateStyle plate = i >= 0 && i < PlateStyle.values().length ? PlateStyle.values()[i] : PlateStyle.A;

        // The drawer comes from the presenter's dispatcher and the frame colors from its mainInfo;
        // for example, index -1 gives PlateStyle.A.
        return notificationContext.createDrawer(plate, viewModel.getStartFrameColor(), viewModel.getEndFrameColor());
    }
}
