/*
 * Adapts a Scheduler to both the retry and the pull-to-refresh callback, so either event ends in a
 * call to execute on the target.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class DelegatingCallback implements RetryListener, SwipeRefreshLayout.OnRefreshListener{
	public final int kind;
	public final Scheduler target;

	public DelegatingCallback(Scheduler target, int kind) {
		super();
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onRetry() {
		target.execute();
	}

	@Override
	public void onRefresh() {
		
		// Both branches call execute, so whatever the kind value, a refresh does the same as a
		// retry.
		switch (kind) {
		case 0:
			target.execute();
			break;
		default:
			target.execute();
			break;

		}
	}

}
