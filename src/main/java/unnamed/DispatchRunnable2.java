package unnamed;

/**
 * Runs the task its id picks on the given payload. Task 26: the Dranics scheduler starts observing
 * its work (posted to the main thread). (The other tasks are still outside the build.)
 */
public final class DispatchRunnable2 implements Runnable {
	public final int taskId;
	public final Object payload;

	public DispatchRunnable2( int taskId, Object payload ) {
		this.taskId = taskId;
		this.payload = payload;
	}

	@Override
	public void run() {
		switch ( taskId ) {
			case 26:
				( (DranicsEventsScheduler) payload ).observeScheduledWork();

				return;
		}
	}
}
