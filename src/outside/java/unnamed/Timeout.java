package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * Tracks an optional deadline and a timeout, both in nanoseconds.
 */
public class Timeout {
	public static final NoOpTimeout NONE = new NoOpTimeout();

	public boolean hasDeadline;
	public long deadlineNanoTime;
	public long timeoutNanos;

	/**
	 * Returns the nanosecond time at which the operation will time out; reports an error when no
	 * deadline is set.
	 */
	public long getDeadlineNanoTime() {
		if (!hasDeadline) {
			IdGenerator.illegalState("No deadline");
			return 0;
		}
		return deadlineNanoTime;
	}

	public boolean hasDeadline() {
		return hasDeadline;
	}

	public Timeout deadline(long deadlineNanoTime) {
		this.hasDeadline = true;
		this.deadlineNanoTime = deadlineNanoTime;
		return this;
	}

	/**
	 * The old deadline value stays, but it is ignored while hasDeadline is false.
	 */
	public Timeout clearDeadline() {
		this.hasDeadline = false;
		return this;
	}

	/**
	 * Throws an {@link InterruptedIOException} if the current thread is interrupted or the deadline
	 * has been reached.
	 */
	public void throwIfReached() throws InterruptedIOException {
		if (Thread.currentThread().isInterrupted()) {
			throw new InterruptedIOException("interrupted");
		}
		// Comparing by subtraction keeps the check correct when nanoTime wraps.
		if (hasDeadline && deadlineNanoTime - System.nanoTime() <= 0) {
			throw new InterruptedIOException("deadline reached");
		}
	}

	/**
	 * Sets the timeout from a value in milliseconds.
	 */
	public Timeout timeout(long timeout) {
		TimeUnit timeUnit = TimeUnit.MILLISECONDS;
		if (timeout < 0) {
			Connectivity.rejectValue(timeout, "timeout < 0: ");
			return null;
		} else {
			timeoutNanos = timeUnit.toNanos(timeout);
		}
		return this;
	}

	/**
	 * Resets only the timeout. Any deadline is left as it is.
	 */
	public Timeout clearTimeout() {
		timeoutNanos = 0L;
		return this;
	}
}
