/*
 * Shows a level's progress in three text fields: the current level's name, the tracker's photo
 * count, and that count against the next level's threshold, which is hidden once reached. The
 * progress listener is added to the tracker's listener set on resume and removed on pause. The
 * constructor also installs a callback on the controller. Depending on two stored int preferences,
 * it either passes the stored count to that callback or subscribes to and sends an AdapterEvent.
 * It then fills the views, registers with event via addObserver and starts a collector bound to
 * handleEvent.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class GamificationInfoObserver implements DefaultLifecycleObserver {
    public final ComponentHolder3 coordinator;
    public final PollBannerView viewHolder;
    public final ComponentHolder4 gamificationState;
    public final ProviderHolder progressTracker;
    public final LambdaDispatcher progressListener;

    public GamificationInfoObserver(
            CoroutineScopeHolder coroutineScope,
            TokenProvider authStateProvider,
            Event event,
            ComponentHolder3 coordinator,
            PollBannerView starsView,
            ComponentHolder4 gamificationState,
            ProviderHolder progressTracker,
            AppController controller) {
        // These getClass calls act as null checks, so a null argument throws NullPointerException
        // before any field is assigned.
        authStateProvider.getClass();
        event.getClass();
        coordinator.getClass();
        gamificationState.getClass();
        progressTracker.getClass();

        this.coordinator = coordinator;
        this.viewHolder = starsView;
        this.gamificationState = gamificationState;
        this.progressTracker = progressTracker;
        // Created once and kept, so onPause removes the same instance that onResume added.
        this.progressListener = new LambdaDispatcher(15, this);

        // Stored before the preference check below, because both branches read controller.cache
        // back and invoke it.
        controller.cache = new FunctionAdapter(3, this);

        PhotoStatsStore controller2 = (PhotoStatsStore) controller.items;
        AbstractPreference requestCount = (IntPreference) controller2.second;
        AbstractPreference notificationDelay = (IntPreference) controller2.first;

        Object swapHashCode = notificationDelay.getValue(notificationDelay.key);
        swapHashCode.getClass();

        int totalSteps = ((Number) swapHashCode).intValue();
        // The branch is chosen by comparing the int from the first preference with the license
        // manager's current value.
        if (totalSteps < ((LicenseManager) controller.callbacks).getCurrentValue()) {
            Object invalidations = requestCount.getValue(requestCount.key);
            invalidations.getClass();

            Integer intVal = ((Number) invalidations).intValue();
            // A stored zero becomes null, so the callback is skipped here, while the else branch
            // passes zero on.
            if (intVal == 0) {
                intVal = null;
            }

            if (intVal != null) {
                int toInt = intVal.intValue();
                FunctionAdapter onSnapshotChanged = (FunctionAdapter) controller.cache;

                if (onSnapshotChanged != null) {
                    onSnapshotChanged.invoke(toInt, 0);
                }
            }

            FileCache fileLoader = ImageCache2.subscribe((ComponentHolder3) controller.context,
                    TypeTokens.of(AdapterEvent.class));

            fileLoader.handler = new ControllerHandler(1, controller);
            fileLoader.fallback = new CoroutineMarker(26);

            int sinceMillis = fileLoader.minState;
            Subscription t = new Subscription((EventType) fileLoader.eventType, sinceMillis, null, (EventHandler) fileLoader.handler,
                    (FallbackHandler) fileLoader.fallback);
            ComponentHolder3 observer = (ComponentHolder3) fileLoader.registry;

            observer.getClass();
            ((ArrayList) observer.second).add(t);

            Event componentHolder = (Event) observer.first;
            // The new subscription gets matching snapshot items at once only if the registry's
            // current state is at or past the state derived from minState.
            if (componentHolder.getCurrentState().compareTo(HashUtils.stateOf(sinceMillis)) >= 0) {
                ComponentHolder3.dispatchMatching(t, ((PlateSearchPresenter) observer.fifth).snapshotItems());
            }

            // Sent after the subscription has been added to the registry's list.
            ImageCache2.send((ComponentHolder3) controller.context, new AdapterEvent((HolderAdapter) controller.adapter));
        } else {
            FunctionAdapter onSnapshotChanged2 = (FunctionAdapter) controller.cache;
            if (onSnapshotChanged2 != null) {
                Object value2 = (requestCount).getValue(requestCount.key);
                value2.getClass();
                onSnapshotChanged2.invoke((((Number) value2).intValue()), 0);
            }
        }

        starsView.listener = new SwitchCallable(25, this);

        // Fills the views once, before registering as an observer and starting the collector.
        updateViews();
        event.addObserver(this);

        DimensionUtils.launchCollector(
                coroutineScope, authStateProvider, new ViewStateHandler(
                        2,
                        this,
                        GamificationInfoObserver.class,
                        "handleEvent",
                        "handleEvent(Lru/mibevia/number/profile/fragment/ui/gamification/GamificationInfoController$InEvent;)V",
                        4,
                        4
                ));
    }

    /**
     * Shows the container, then writes the current level name, the photo count, and either count /
     * threshold for the next level or nothing.
     */
    public final void updateViews() {
        PollBannerView view = this.viewHolder;
        ((View) view.container).setVisibility(View.VISIBLE);

        ComponentHolder4 state = this.gamificationState;

        Level itemBySearchTerm = state.findFirstMatching();

        List<Level> history = (List<Level>) state.third;
        // If the current level is not in the list, indexOf gives -1 and nextIndex 0, so the first
        // level is used as next.
        int currentIndex = history.indexOf(state.findFirstMatching());
        int nextIndex = currentIndex + 1;

        Level nextItem = null;
        if (nextIndex >= 0 && nextIndex < history.size()) {
            nextItem = history.get(nextIndex);
        }

        // On the last level, for example index 2 of 3, nextIndex is 3, so the current level stands
        // in as next.
        if (nextItem == null) nextItem = state.findFirstMatching();

        String requireText = itemBySearchTerm.name;
        ((TextView) view.firstStar).setText(requireText);

        ProviderHolder getAdFormat = this.progressTracker;
        int itemsCount = getAdFormat.getPhotosCount();
        String newItemCount = String.valueOf(itemsCount);
        ((TextView) view.secondStar).setText(newItemCount);

        int repoCount = getAdFormat.getPhotosCount();
        int limit = nextItem.threshold;
        TextView getRepoCount = (TextView) view.thirdStar;
        // With 7 photos and a threshold of 10 the field shows 7 / 10; at 10 or more it is hidden.
        if (repoCount >= limit) {
            getRepoCount.setVisibility(View.GONE);
        } else {
            getRepoCount.setVisibility(View.VISIBLE);
            getRepoCount.setText(repoCount + " / " + limit);
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        owner.getClass();
        ProviderHolder tracker = this.progressTracker;
        tracker.getClass();
        Set listeners = (LinkedHashSet) tracker.name;
        LambdaDispatcher listener = this.progressListener;
        // Removing an absent listener leaves the set as it was, so a pause without a matching
        // resume changes nothing.
        listeners.remove(listener);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        owner.getClass();
        ProviderHolder tracker = this.progressTracker;
        tracker.getClass();
        Set listeners = (LinkedHashSet) tracker.name;
        LambdaDispatcher listener = this.progressListener;
        // A duplicate add leaves a single entry, and the listener is then called directly with the
        // current photo count.
        listeners.add(listener);
        listener.invoke((tracker.getPhotosCount()));
    }
}
