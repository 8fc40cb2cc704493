/*
 * Touch handler that makes its target the controller's single active registration view when a
 * finger lifts. It unpresses the previously active view and cancels that view's pending callback,
 * presses the target, and forwards the touch x to the editable view. Every event, whatever its
 * action, then notifies the controller's state listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import drom.licenseplate.editable.view.EditableRegistrationNumberView;

public final class RegistrationTouchListener implements View.OnTouchListener {
    public final PlateInputController controller;
    public final RegistrationNumberView target;
    public final EditableRegistrationNumberView registrationView;

    public RegistrationTouchListener(PlateInputController plateInputController, RegistrationNumberView registrationNumberView, EditableRegistrationNumberView editableRegistrationNumberView) {
        this.controller = plateInputController;
        this.target = registrationNumberView;
        this.registrationView = editableRegistrationNumberView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        PlateInputController plateInputController = this.controller;
        // Action 1 is MotionEvent.ACTION_UP, so selection changes only on release; down and move
        // events skip straight to the notification below.
        if (action == 1) {
            RegistrationNumberView registrationNumberView = (RegistrationNumberView) plateInputController.activeView;
            // Null before any view was chosen; otherwise the old view is cleared, its queued
            // dispatcher removed and redrawn, so only one view stays pressed.
            if (registrationNumberView != null) {
                EditableRegistrationNumberView editableRegistrationNumberView = registrationNumberView.view;
                editableRegistrationNumberView.pressed = false;
                ThrottledHandler throttledHandler = editableRegistrationNumberView.throttled;
                throttledHandler.posted = false;
                throttledHandler.removeCallbacks(throttledHandler.dispatcher);
                ((EditableRegistrationNumberView) throttledHandler.listener.target).invalidate();
            }
            RegistrationNumberView registrationNumberView2 = this.target;
            plateInputController.activeView = registrationNumberView2;
            EditableRegistrationNumberView editableRegistrationNumberView2 = registrationNumberView2.view;
            editableRegistrationNumberView2.pressed = true;
            // Runs the dispatcher directly rather than posting it, so its effect happens within
            // this event.
            editableRegistrationNumberView2.throttled.dispatcher.run();
            float x = motionEvent.getX();
            motionEvent.getY();
            this.registrationView.handleTouchAt(x);
            plateInputController.onActiveViewChanged();
        }
        ((StateListener) plateInputController.stateListener).notifyChanged();
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
