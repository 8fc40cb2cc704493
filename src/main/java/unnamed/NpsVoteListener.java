package unnamed;

import com.norlavia.android.survey.ui.nps.NpsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The NPS screen's actions. kind 0 and 1 take a score from the negative and positive end of the
 * scale, 2 sends the answer and closes the screen, 3 closes it (sending only when the screen was
 * opened with send-on-close).
 */
public final class NpsVoteListener implements Function1<Object, Unit> {
    public final NpsSurveyObserver observer;
    public final int kind;
    public final NpsViewHolder viewHolder;

    public NpsVoteListener(NpsSurveyObserver observer, int kind, NpsViewHolder viewHolder) {
        this.observer = observer;
        this.kind = kind;
        this.viewHolder = viewHolder;
    }

    @Override
    public Unit invoke(Object argument) {
        NpsSurveyObserver observer = this.observer;
        switch (this.kind) {
            case 0:
            case 1:
                int score = (Integer) argument;
                NpsState state = observer.getState();
                // The first vote opens the review field; later votes only move the score.
                observer.setState(new NpsState(state.model, true, state.message, score));
                observer.wasFirstVoteChangeDelegate.setValue(Boolean.TRUE);
                this.viewHolder.bind(observer.getState());
                this.viewHolder.reviewInput.setHint(state.model.getReviewHint(score));
                break;
            case 2:
                observer.sendResponse();
                observer.host.finish();
                break;
            default:
                observer.sendOnClose();
                observer.host.finish();
                break;
        }
        return Unit.INSTANCE;
    }
}
