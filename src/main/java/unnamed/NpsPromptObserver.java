/*
 * Manages a star prompt shown in a PollBannerView. It keeps the chosen star and the time the
 * prompt first appeared in two dispatcher-backed properties, and points the banner's callbacks
 * back at itself. The constructor restores that state before registering as a lifecycle observer,
 * so onResume always finds a recorded show time. onResume posts a runnable tied to the dialog
 * fragment for five minutes after that first appearance, and onPause removes it, so it only fires
 * while resumed.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import drom.inject.android.ArchyInjectDialogFragment;

import java.util.ArrayList;

public final class NpsPromptObserver implements DefaultLifecycleObserver {
    /**
     * Descriptors handed to the property getters and setters. Index 0 is the chosen star and index
     * 1 the show time, and every lookup relies on that order.
     */
    public static final PropertyReference[] PROPERTIES = {new PropertyReference(0, 0, NpsPromptObserver.class, null, "chosenStarPosition", "getChosenStarPosition()I"), new PropertyReference(0, 0, NpsPromptObserver.class, null, "timeShown", "getTimeShown()J")};
    public LambdaDispatcher2 dialog;
    public final String sourceName;
    public final ResponseRepository callbacks;
    public final Handler handler;
    public final GalleryBridge fragment;
    public final MessageSender chosenStarProperty;
    public final MessageSender timeShownProperty;
    public final PollBannerView host;
    public final DispatchRunnable2 hideRunnable;
    public final LocationProvider settings;
    public final String name;

    public NpsPromptObserver(PollBannerView host, String sourceName, ResponseRepository callbacks, GalleryBridge fragment, LocationProvider settings, String npsTitleScore, String chosenMessage, Dispatcher dispatcher, Lifecycle event, LifecycleDialog promptDialog) {
        // Rejects a null title or chosen-message string up front with a NullPointerException.
        npsTitleScore.getClass();
        chosenMessage.getClass();
        this.host = host;
        this.sourceName = sourceName;
        this.callbacks = callbacks;
        this.fragment = fragment;
        this.settings = settings;
        this.name = chosenMessage;
        this.handler = new Handler(Looper.getMainLooper());
        this.hideRunnable = new DispatchRunnable2(28, fragment);
        // Guard that throws for list-typed properties; an Integer property passes it.
        if (TypeReflector.kotlinClass(Integer.class).equals(TypeReflector.kotlinClass(ArrayList.class))) {
            ExceptionThrower.throwIllegalState(Strings.concat3("Property(", "chosen_star_property",
                    ") Error: for ArrayList delegates use listStateProperty instead."));
            throw null;
        }
        // Stored under the key chosen_star_property, where 0 means no star has been chosen yet.
        BundleProperty chosenStarStore = new LoadingHolder(TypeReflector.kotlinClass(Integer.class), "chosen_star_property", dispatcher, Integer.valueOf(0)).build();
        this.chosenStarProperty = new MessageSender(28, chosenStarStore);
        if (TypeReflector.kotlinClass(Long.class).equals(TypeReflector.kotlinClass(ArrayList.class))) {
            ExceptionThrower.throwIllegalState(Strings.concat3("Property(", "nps_time_shown",
                    ") Error: for ArrayList delegates use listStateProperty instead."));
            throw null;
        }
        BundleProperty timeShownStore = new LoadingHolder(TypeReflector.kotlinClass(Long.class), "nps_time_shown", dispatcher, Long.valueOf(0L)).build();
        this.timeShownProperty = new MessageSender(28, timeShownStore);
        // A stored star means the prompt was already answered, so the hosting dialog fragment is
        // dismissed at once.
        if (((Number) this.chosenStarProperty.getValue(this, PROPERTIES[0])).intValue() != 0) {
            ((ArchyInjectDialogFragment) this.fragment.target).dismissAllowingStateLoss();
        }
        // Only the first display records the time. A later construction over the same stored state
        // keeps the old value, so the five-minute window does not restart.
        if (((Number) this.timeShownProperty.getValue(this, PROPERTIES[1])).longValue() == 0) {
            long currentTimeMillis = System.currentTimeMillis();
            MessageSender timeShown = this.timeShownProperty;
            PropertyReference timeShownRef = PROPERTIES[1];
            timeShown.setValue(this, timeShownRef, currentTimeMillis);
        }
        this.host.onStarChosen = new NpsLambda(this, 0);
        this.host.onNpsAction = new LambdaDispatcher2(16, this);
        promptDialog.setOnCancelListener(new CancelLambda(4, this));
        int intValue = ((Number) this.chosenStarProperty.getValue(this, PROPERTIES[0])).intValue();
        // With a stored answer, the stars are redrawn at that position and the chosen message is
        // shown; otherwise the title prompt is shown.
        if (intValue != 0) {
            AnimationLambda animation = new AnimationLambda(12);
            PollBannerView pollBannerView = this.host;
            pollBannerView.animateStars(false, intValue, pollBannerView.createStarList(), new AnimationEndLambda(2, animation));
            this.host.setMessageText(chosenMessage);
            this.host.setMessageText(chosenMessage);
        } else {
            this.host.setMessageText(npsTitleScore);
        }
        event.addObserver(this);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        owner.getClass();
        this.handler.removeCallbacks(this.hideRunnable);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        owner.getClass();
        PropertyReference propertyReference = PROPERTIES[1];
        // Time left in the 300000 ms window. For example, shown at T and resumed at T+120000 gives
        // 180000; resumed after the window has passed gives a negative value.
        long delay = (300000 + ((Number) this.timeShownProperty.getValue(this, propertyReference)).longValue()) - System.currentTimeMillis();
        // Negative delays are clamped to 0, so an overdue runnable is posted at once.
        if (delay < 0) {
            delay = 0;
        }
        this.handler.postDelayed(this.hideRunnable, delay);
    }
}
