/*
 * On every scroll change, shows each of two one-time hints whose shown flag is still unset and
 * whose availability check passes for the target. A hint is shown by dispatching a ScreenEvent
 * with shared title and action resources and its own message resource, and its flag is set right
 * after. A hint is therefore not dispatched again while its BundleProperty keeps the value. The
 * first hint is handled before the second, so both can fire in one callback.
 */
package unnamed;

import android.view.ViewTreeObserver;

import java.util.HashMap;

public final class ScrollHintListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ScrollStateHolder state;
    public final ComponentHolder3 firstCheck;
    public final LoadingHolder target;
    public final AnalyticsDispatcher dispatcher;
    public final ComponentHolder3 secondCheck;

    public ScrollHintListener(
        final ScrollStateHolder first,
        final ComponentHolder3 second,
        final LoadingHolder third,
        final AnalyticsDispatcher fourth,
        final ComponentHolder3 fifth
    ) {
        this.state = first;
        this.firstCheck = second;
        this.target = third;
        this.dispatcher = fourth;
        this.secondCheck = fifth;
    }

    @Override
    public final void onScrollChanged() {
        // Both hints share these title and action resources; only the message resource differs.
        Integer actionRes = 2131820791;
        Integer titleRes = 2131820804;
        ScrollStateHolder firstState = this.state;
        BundleProperty secondState = firstState.secondHintShown;
        BundleProperty thirdState = firstState.firstHintShown;
        // A flag with no stored value counts as its default.
        boolean firstShown = (Boolean) thirdState.valueOrDefault(thirdState.defaultValue);
        AnimationSpeed speed = AnimationSpeed.NORMAL;
        if (!firstShown && this.firstCheck.isAvailable(this.target)) {
            HashMap params = new HashMap<>();
            Integer firstMessageRes = 2131820840;
            this.dispatcher.dispatch(new ScreenEvent(firstMessageRes, titleRes, actionRes, params, null, null, null, null, null, null, speed));
            // Writing the value directly lets the combined check below see it within this same
            // callback.
            thirdState.value = Boolean.TRUE;
        }
        if (!(Boolean) secondState.valueOrDefault(secondState.defaultValue) && this.secondCheck.isAvailable(this.target)) {
            HashMap params = new HashMap<>();
            Integer secondMessageRes = 2131820846;
            this.dispatcher.dispatch(new ScreenEvent(secondMessageRes, titleRes, actionRes, params, null, null, null, null, null, null, speed));
            secondState.value = Boolean.TRUE;
        }
        // Both flags are read again after the updates above. As a result, the target's handler is cleared in the same
        // callback that sets the last flag, and again on every later scroll.
        if (
            ((Boolean) thirdState.valueOrDefault(thirdState.defaultValue)) &&
            ((Boolean) secondState.valueOrDefault(secondState.defaultValue))
        ) {
            this.target.setOnResume(null);
        }
    }
}
