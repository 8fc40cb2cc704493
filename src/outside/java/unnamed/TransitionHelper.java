/*
 * Starts a scene transition on a view group. It marks the root as pending, pauses transitions
 * already running there, captures start values on a clone of the transition, and hands the rest to
 * a TransitionStarter registered for attach-state and pre-draw events. Running transitions per
 * root are looked up in a per-thread map held through a weak reference.
 */
package unnamed;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionHelper {

    public static final DefaultSceneTransition defaultTransition = new DefaultSceneTransition();

    public static final ThreadLocal<WeakReference<CompactMap>> transitionMapHolder = new ThreadLocal<>();

    public static final ArrayList<ViewGroup> pendingSceneRoots = new ArrayList<>();

    public static void beginTransition(ViewGroup viewGroup, SceneTransition transition) {
        ArrayList<ViewGroup> arrayList = pendingSceneRoots;

        // A root that is already pending or not yet laid out is ignored, so repeated calls while
        // it is pending start only one transition.
        if (arrayList.contains(viewGroup) || !viewGroup.isLaidOut()) {
            return;
        }

        arrayList.add(viewGroup);

        if (transition == null) {
            transition = defaultTransition;
        }

        // Values are captured on a clone, so the default or caller-supplied transition itself is
        // never modified.
        SceneTransition clonedTransition = transition.clone();
        // Transitions already running on this root are paused before the new start values are
        // captured.
        ArrayList<SceneTransition> list = (ArrayList<SceneTransition>) getRunningTransitions().get(viewGroup);
        if (list != null && list.size() > 0) {
            int size = list.size();
            for (int index = 0; index < size; index++) {
                list.get(index).pause(viewGroup);
            }
        }
        clonedTransition.captureValues(viewGroup, true);

        // A listener is registered only when the root has no current-scene tag; otherwise
        // ErrorLogger.report is called and nothing more happens.
        if (viewGroup.getTag(R.id.transition_current_scene) == null) {
            viewGroup.setTag(R.id.transition_current_scene, null);

            TransitionStarter listener = new TransitionStarter();
            listener.transition = clonedTransition;
            listener.sceneRoot = viewGroup;

            viewGroup.addOnAttachStateChangeListener(listener);
            viewGroup.getViewTreeObserver().addOnPreDrawListener(listener);
        } else {
            ErrorLogger.report();
        }
    }

    /**
     * Returns this thread's map, creating a new one when none exists yet or the old one has been
     * garbage-collected.
     */
    public static CompactMap getRunningTransitions() {
        ThreadLocal<WeakReference<CompactMap>> threadLocal = transitionMapHolder;
        WeakReference<CompactMap> weakReference = threadLocal.get();

        if (weakReference != null) {
            CompactMap existingMap = weakReference.get();
            if (existingMap != null) {
                return existingMap;
            }
        }

        CompactMap newMap = new CompactMap(0);
        threadLocal.set(new WeakReference<>(newMap));

        return newMap;
    }
}
