package unnamed;

import android.view.View;
import android.widget.TextView;

import carwidget.CarWidget;
import kotlin.jvm.functions.Function0;

/**
 * One row of the level dialog (item_level): its title, photo count and description, its action
 * (which runs clickAction, the reward's picker), its lock mark, its preview and the car drawing in
 * the preview.
 */
public final class LevelItemViews {
    public final View view;
    public final TextView titleView;
    public final TextView countView;
    public final TextView descriptionView;
    public final View actionView;
    public final View lockView;
    public final View previewView;
    public final CarWidget previewBinding;
    public Function0 clickAction;

    public LevelItemViews(View view, TextView titleView, TextView countView, TextView descriptionView, View actionView,
                          View lockView, View previewView, CarWidget previewBinding) {
        this.view = view;
        this.titleView = titleView;
        this.countView = countView;
        this.descriptionView = descriptionView;
        this.actionView = actionView;
        this.lockView = lockView;
        this.previewView = previewView;
        this.previewBinding = previewBinding;
        actionView.setOnClickListener(v -> {
            if (clickAction != null) {
                clickAction.invoke();
            }
        });
    }

    /** Where the row ends in its container: the level progress bar's mark for this level. */
    public int getBottomPosition() {
        return view.getBottom();
    }
}
