/*
 * On each text change, replaces the observer's NPS state with a copy that keeps model, expanded
 * flag and score but takes the new text, then marks the first message click as done.
 */
package unnamed;

import com.norlavia.android.survey.ui.nps.NpsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the typed review in the NPS state.
 */
public final class NpsMessageListener implements Function1<Object, Unit> {
    public final NpsSurveyObserver observer;

    public NpsMessageListener(NpsSurveyObserver observer) {
        this.observer = observer;
    }

    @Override
    public Unit invoke(Object text) {
        NpsState state = this.observer.getState();
        // The state is rebuilt rather than changed, so the setter always receives a new object.
        this.observer.setState(new NpsState(state.model, state.reviewExpanded, text.toString(), state.score));
        // Set on every change, not only the first, so the flag stays true.
        this.observer.wasFirstMessageClickDelegate.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
