package unnamed;

import java.util.ArrayList;

public final class LifecycleCallbackGroup implements HandlingCallback {
	public final Event lifecycle;
	public final ArrayList<HandlingCallback> callbacks;

	public LifecycleCallbackGroup(Event lifecycle) {
		this.callbacks = new ArrayList<>();
		this.lifecycle = lifecycle;
		lifecycle.addObserver(new LifecycleCleaner(this));
	}

	@Override
	public final boolean handle() {
		// Callbacks run only while the lifecycle is at least STARTED; below that, the event counts
		// as unhandled.
		return lifecycle.getCurrentState().compareTo(LifecycleState.STARTED) >= 0 && any();
	}

	private boolean any() {
		// Iterates a copy, so callbacks may add others while the loop runs.
		HandlingCallback[] arr = callbacks.toArray(new HandlingCallback[0]);
		for (int i = arr.length - 1, j = 0; j <= i; ++j) {
			HandlingCallback next = arr[j];
			if (next.handle()) {
				return true;
			}
		}
		return false;
	}

	public final void addCallback(HandlingCallback callback) {
		// The newest callback goes first and gets the first chance to handle.
		callbacks.add(0, callback);
	}
}
