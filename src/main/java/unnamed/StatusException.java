/*
 * A Throwable carrying an integer status code alongside its message, with fillInStackTrace
 * overridden to return the exception unchanged.
 */
package unnamed;

public final class StatusException extends Throwable {
	public final int code;

	public StatusException(String message, int code) {
		super(message);
		this.code = code;
	}

	// Never captures a stack trace.
	@Override
	public final Throwable fillInStackTrace() {
		// Both branches return this, so the code value never changes the result.
		int code = this.code;

		synchronized (this) {
			if (code != 0) {
				return this;
			}
		}

		return this;
	}
}
