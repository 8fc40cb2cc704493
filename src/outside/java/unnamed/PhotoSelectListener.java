/*
 * Reacts to a photo being picked in the viewer. It logs a screen event, records the photo as the
 * controller's selected photo, tells the selector the state changed, and then binds the photo into
 * both action observers in that order. Kind 0 and every other kind run the same steps; they differ
 * only in the first number passed to ScreenEvent.
 */
package unnamed;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;

public final class PhotoSelectListener implements OnPhotoClickListener {
    public final int kind;


    public final PhotoViewerController controller;
    public final AnalyticsDispatcher eventLogger;
    public final LifecycleResumeObserver selector;
    public final ViewObserver firstAction;
    public final ViewObserver secondAction;

    public PhotoSelectListener(final PhotoViewerController controller, final AnalyticsDispatcher eventLogger, final LifecycleResumeObserver selector, final ViewObserver firstAction, final ViewObserver secondAction, final int kind) {
        this.kind = kind;
        this.controller = controller;
        this.eventLogger = eventLogger;
        this.selector = selector;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final void onPhotoSelected(final int position, final Photo2 photo, final SimpleDraweeView view) {
        switch (this.kind) {
            case 0: {
                // The event carries three fixed numbers, an empty map, null for every optional
                // field and normal animation speed.
                this.eventLogger.dispatch(new ScreenEvent(2131820840, Integer.valueOf(2131820770), Integer.valueOf(2131820791), new HashMap<>(), null, null, null, null, null, null, AnimationSpeed.NORMAL));
                // State is written before the selector and the actions run, so any of them that
                // read controller state already find the new photo.
                this.controller.state.selectedPhoto = photo;
                this.selector.onStateChanged(photo, true);
                this.firstAction.bindItem(photo);
                this.secondAction.bindItem(photo);
                break;
            }
            default: {
                this.eventLogger.dispatch(new ScreenEvent(2131820846, Integer.valueOf(2131820770), Integer.valueOf(2131820791), new HashMap<>(), null, null, null, null, null, null, AnimationSpeed.NORMAL));
                this.controller.state.selectedPhoto = photo;
                this.selector.onStateChanged(photo, true);
                this.firstAction.bindItem(photo);
                this.secondAction.bindItem(photo);
            }
        }
    }
}
