/*
 * Sets up a survey screen and sends its answer. The constructor creates three BundleProperty
 * values through LoadingHolder with the given dispatcher: the screen state and two flags. It then
 * fills the view holder's texts from the state's model and wires the holder's listeners back to
 * this observer. It also hooks the back press and adds itself to the lifecycle. Later reads and
 * writes of the state go through getState and setState, and sendResponse builds its SurveyResponse
 * from that state.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;

import com.norlavia.android.survey.data.SurveyResponse;
import com.norlavia.android.survey.data.nps.NpsModel;
import com.norlavia.android.survey.ui.nps.NpsState;

public final class NpsSurveyObserver implements DefaultLifecycleObserver, AppStartup {
    public final String userId;
    public final boolean isOnCloseSendEnabled;
    public final BundleProperty stateDelegate;
    public final ResponseRepository responseRepository;
    public final Activity host;
    public final BundleProperty wasFirstVoteChangeDelegate;
    public final BundleProperty wasFirstMessageClickDelegate;

    public NpsSurveyObserver(Activity host,
                             ResponseRepository responseRepository,
                             NpsViewHolder npsViewHolder,
                             NpsModel npsModel,
                             PropertyListener dispatcher,
                             LifecycleCallbackGroup lifeCycleRegistryListener,
                             String userId,
                             Lifecycle retainedState,
                             boolean isOnCloseSendEnabled) {
        // getClass on a null repository throws NullPointerException, so a missing repository fails
        // here rather than at the first send.
        responseRepository.getClass();
        this.host = host;
        this.responseRepository = responseRepository;
        this.userId = userId;
        this.isOnCloseSendEnabled = isOnCloseSendEnabled;
        // Each flag is keyed by its string, starts at false and shares the dispatcher with the
        // state property.
        this.wasFirstVoteChangeDelegate = new LoadingHolder(TypeTokens.of(Boolean.class), "was_first_vote_change", dispatcher, Boolean.FALSE).build();
        this.wasFirstMessageClickDelegate = new LoadingHolder(TypeTokens.of(Boolean.class), "was_first_message_click", dispatcher, Boolean.FALSE).build();
        // A score of -1 marks "no vote yet"; sendOnClose sends only when the score is 0 or more.
        NpsState initialState = new NpsState(npsModel, false, null, -1);
        this.stateDelegate = new LoadingHolder(TypeTokens.of(NpsState.class), "go_go_power_rangers", dispatcher, initialState).build();
        // Texts come from the state's model, not from npsModel directly, so they follow whatever
        // stateDelegate returns.
        final NpsState state = this.getState();
        host.setTitle(2131821301);
        final TextView titleText = npsViewHolder.titleText;
        final NpsModel model = state.model;
        titleText.setText(model.getTitle());
        npsViewHolder.negativeText.setText(model.getNegativeVoteText());
        npsViewHolder.positiveText.setText(model.getPositiveVoteText());
        // The int picks the action inside NpsVoteListener: 0 negative, 1 positive, 3 close and 2
        // send.
        npsViewHolder.negativeClickListener = new NpsVoteListener(this, 0, npsViewHolder);
        npsViewHolder.positiveClickListener = new NpsVoteListener(this, 1, npsViewHolder);
        npsViewHolder.closeClickListener = new NpsVoteListener(this, 3, npsViewHolder);
        npsViewHolder.reviewChangeListener = new NpsMessageListener(this);
        npsViewHolder.sendClickListener = new NpsVoteListener(this, 2, npsViewHolder);
        npsViewHolder.bind(this.getState());
        // The hint depends on the current score, and the getClass call throws if getReviewHint
        // returns null.
        String reviewHint = this.getState().model.getReviewHint(this.getState().score);
        reviewHint.getClass();
        npsViewHolder.reviewInput.setHint(reviewHint);
        // A back press closes the screen as the close button does, without consuming the press.
        lifeCycleRegistryListener.addCallback(() -> {
            sendOnClose();
            return false;
        });
        // Registered last, after the views, listeners and back callback are set up.
        retainedState.addObserver(this);
    }

    public final NpsState getState() {
        return (NpsState) this.stateDelegate.getValue();
    }

    public final void setState(NpsState state) {
        this.stateDelegate.setValue(state);
    }

    public final void sendResponse() {
        // The score is sent as text, so a vote of 9 goes out as "9" next to the slug, the message,
        // the fixed "q" and the user id.
        this.responseRepository.submit(new SurveyResponse(this.getState().model.getSlug(), String.valueOf(this.getState().score), this.getState().message, "q", this.userId));
    }

    /**
     * With extra_is_on_close_send_enabled, closing the screen after a vote still sends it.
     */
    public final void sendOnClose() {
        // With the initial score of -1, closing sends nothing even when sending on close is
        // enabled.
        if (this.isOnCloseSendEnabled && this.getState().score >= 0) {
            sendResponse();
        }
    }
}
