package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import app.numbers.core.viewer.PhotoViewerRouter;

/**
 * Kind 10: a tap on a plate of the detail screen's plate stack (target the
 * NumberPlateScreenController) opens the plate search for it, as a plate tap in the viewer does.
 */
public final class ViewActionDispatcher implements PlateClickListener {
    public final int kind;
    public final Object target;

    public ViewActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPlateClick(PlateKey plate) {
        NumberPlateScreenController controller = (NumberPlateScreenController) target;
        Context context = ((FrameLayout) controller.container).getContext();
        new PhotoViewerRouter(context).openPlate(PlateConverter.fromRecord(plate));
    }
}
