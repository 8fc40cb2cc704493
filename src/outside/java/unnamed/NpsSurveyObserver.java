package unnamed;

import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.norlavia.android.survey.data.SurveyResponse;
import com.norlavia.android.survey.data.nps.NpsModel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Binds the NPS view holder to three stored properties: two "first" flags and the survey state. It
 * is registered as a lifecycle observer once everything is wired.
 */
public final class NpsSurveyObserver implements DefaultLifecycleObserver {
    public final String userId;
    public final boolean isAnonymous;
    public final MessageSender stateDelegate;
    public final ResponseRepository responseRepository;
    public final PendingResponses pendingResponses;
    public static final PropertyReference[] delegatedProperties;
    public final IntentLauncher2 host;
    public final MessageSender wasFirstVoteChangeDelegate;
    public final MessageSender wasFirstMessageClickDelegate;

    static {
        // Order matters. Index 0 is vote change, 1 is message click and 2 is state, and getState
        // reads index 2.
        final PropertyRef voteChangeRef = new PropertyRef(
                NpsSurveyObserver.class,
                "wasFirstVoteChange",
                "getWasFirstVoteChange()Z"
        );
        TypeTokens.INSTANCE.getClass();
        final PropertyRef messageClickRef = new PropertyRef(
                NpsSurveyObserver.class,
                "wasFirstMessageClick",
                "getWasFirstMessageClick()Z"
        );
        final PropertyRef stateRef = new PropertyRef(
                NpsSurveyObserver.class,
                "state",
                "getState()Lcom/norlavia/android/survey/ui/nps/NpsState;"
        );
        delegatedProperties = new PropertyReference[]{voteChangeRef, messageClickRef, stateRef};
    }

    public NpsSurveyObserver(IntentLauncher2 host,
                             ResponseRepository responseRepository,
                             NpsViewHolder npsViewHolder,
                             NpsModel npsModel,
                             Dispatcher dispatcher,
                             LifecycleCallbackGroup lifeCycleRegistryListener,
                             PendingResponses pendingResponses,
                             String userId,
                             DialogState retainedState,
                             boolean isAnonymous) {
        responseRepository.getClass();
        pendingResponses.getClass();
        this.host = host;
        this.responseRepository = responseRepository;
        this.pendingResponses = pendingResponses;
        this.userId = userId;
        this.isAnonymous = isAnonymous;
        PropertyReference[] properties = delegatedProperties;
        properties[0].getClass();
        // List-typed properties must use a different builder, and this guard stops them before a
        // stored property is built.
        if (TypeTokens.of(Boolean.class).equals(TypeTokens.of(ArrayList.class))) {
            CoroutineMarker.failWithMessage(HashUtils.concatenate("Property(", "was_first_vote_change",
                    ") Error: for ArrayList delegates use listStateProperty instead."));
            throw null;
        }
        // Stored under the key was_first_vote_change with Boolean.FALSE as the starting value.
        StoredProperty voteChangeProperty = new LoadingHolder(TypeTokens.of(Boolean.class), "was_first_vote_change", dispatcher, Boolean.FALSE).build();
        this.wasFirstVoteChangeDelegate = new MessageSender(28, voteChangeProperty);
        properties[1].getClass();
        if (TypeTokens.of(Boolean.class).equals(TypeTokens.of(ArrayList.class))) {
            CoroutineMarker.failWithMessage(HashUtils.concatenate("Property(", "was_first_message_click",
                    ") Error: for ArrayList delegates use listStateProperty instead."));
            throw null;
        }
        StoredProperty messageClickProperty = new LoadingHolder(TypeTokens.of(Boolean.class), "was_first_message_click", dispatcher, Boolean.FALSE).build();
        this.wasFirstMessageClickDelegate = new MessageSender(28, messageClickProperty);
        NpsState initialState = new NpsState(npsModel, false, null, -1);
        properties[2].getClass();
        if (TypeTokens.of(NpsState.class).equals(TypeTokens.of(ArrayList.class))) {
            CoroutineMarker.failWithMessage(HashUtils.concatenate("Property(", "go_go_power_rangers",
                    ") Error: for ArrayList delegates use listStateProperty instead."));
            throw null;
        }
        // The key string is used exactly as written, and initialState is the starting value passed
        // in.
        StoredProperty stateProperty = new LoadingHolder(TypeTokens.of(NpsState.class), "go_go_power_rangers", dispatcher, initialState).build();
        this.stateDelegate = new MessageSender(28, stateProperty);
        // This must come after stateDelegate is assigned, because getState reads through it.
        final NpsState state = this.getState();
        ((MiscUtils) npsViewHolder.host.titleBar).setTitleRes(2131821301);
        final TextView titleText = npsViewHolder.titleText;
        final NpsModel model = state.model;
        titleText.setText(model.getTitle());
        npsViewHolder.negativeText.setText(model.getNegativeVoteText());
        npsViewHolder.positiveText.setText(model.getPositiveVoteText());
        // Argument 0 is the negative vote and 1 the positive vote; 2 below is send.
        npsViewHolder.negativeClickListener = new NpsVoteListener(this, 0);
        npsViewHolder.positiveClickListener = new NpsVoteListener(this, 1);
        npsViewHolder.closeClickListener = new DispatchLambda(this, 10, npsViewHolder);
        npsViewHolder.reviewChangeListener = new NpsMessageListener(this);
        npsViewHolder.sendClickListener = new NpsVoteListener(this, 2);
        npsViewHolder.bind(this.getState());
        String reviewHint = this.getState().model.getReviewHint(this.getState().score);
        // The hint depends on the current score and must not be null.
        reviewHint.getClass();
        npsViewHolder.reviewInput.setHint(reviewHint);
        lifeCycleRegistryListener.addCallback(new LifecycleCallback(3, this));
        // Registration comes last so that callbacks see fully set fields.
        retainedState.addObserver(this);
    }

    public final NpsState getState() {
        final PropertyReference property = delegatedProperties[2];
        return (NpsState) this.stateDelegate.getValue(this, property);
    }

    public final void sendResponse() {
        // The score is sent as its decimal string, together with the survey slug.
        this.responseRepository.submit(new SurveyResponse(this.getState().model.getSlug(), String.valueOf(this.getState().score), this.getState().message, "q", this.userId));
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        owner.getClass();
        // A null or empty pending list passes. Any pending element for this slug ends in the
        // exception from HashUtils.unexpectedElement.
        Iterable pending = this.pendingResponses.pendingFor(this.getState().model.getSlug());
        if (pending != null) {
            Iterator iterator = pending.iterator();
            if (iterator.hasNext()) {
                throw HashUtils.unexpectedElement(iterator);
            }
        }
    }
}
