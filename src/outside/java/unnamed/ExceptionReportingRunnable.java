/*
 * Runs the subclass's execute and passes any Exception it throws to the optional error callback.
 * With no callback the exception is dropped, and Errors still propagate.
 */
package unnamed;

public abstract class ExceptionReportingRunnable implements Runnable {

	public final ErrorCallback errorCallback;

	public ExceptionReportingRunnable(ErrorCallback errorCallback) {
		this.errorCallback = errorCallback;
	}

	public ExceptionReportingRunnable() {
		this.errorCallback = null;
	}

	public abstract void execute();

	@Override
	public final void run() {
		try {
			execute();
		} catch (Exception e) {
			if (errorCallback != null) {
				errorCallback.onError(e);
			}
		}
	}
}
