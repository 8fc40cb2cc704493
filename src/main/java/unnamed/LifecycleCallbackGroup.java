/*
 * Groups callbacks under one Lifecycle and offers them as a single HandlingCallback. handle
 * returns true only when the lifecycle is at least STARTED and some callback in the group handles.
 * The list is cleared when the lifecycle is destroyed.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

public final class LifecycleCallbackGroup implements HandlingCallback {
	public final Lifecycle lifecycle;
	public final ArrayList<HandlingCallback> callbacks;

	public LifecycleCallbackGroup(Lifecycle lifecycle) {
		this.callbacks = new ArrayList<>();
		this.lifecycle = lifecycle;
		// The callbacks are dropped when the lifecycle is destroyed.
		lifecycle.addObserver(new DefaultLifecycleObserver() {
			@Override
			public void onDestroy(LifecycleOwner owner) {
				callbacks.clear();
			}
		});
	}

	@Override
	public final boolean handle() {
		return lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED) && any();
	}

	private boolean any() {
		// Iterates a snapshot array, so a callback may add to the list during handle without
		// disturbing this loop. The loop stops at the first callback that returns true.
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
		// Inserted at the front, so the latest added is tried first: adding A then B gives [B, A].
		callbacks.add(0, callback);
	}
}
