package com.norlavia.android.bg;

import java.io.IOException;

import unnamed.BackgroundError;

/**
 * Using to mark exception from background execution.
 */
public class BgTaskException extends Exception {

	/**
	 * Set by every constructor, so callers can read the error directly instead of parsing the
	 * message.
	 */
	public final BackgroundError error;

	/**
	 * Constructs common exception.
	 *
	 * @param detailMessage message wrapped by this exception.
	 */
	public BgTaskException(String detailMessage) {
		// Every plain-message exception gets a BackgroundError with first argument 0.
		this(new BackgroundError(0, detailMessage));
	}

	/**
	 * Constructs IO exception.
	 *
	 * @param throwable source throwable.
	 */
	public BgTaskException(IOException throwable) {
		// IO failures all map to one fixed BackgroundError and keep the IOException as the cause.
		this(new BackgroundError(12345, 1), throwable);
	}

	/**
	 * Constructs exception using custom background error.
	 *
	 * @param error error, wrapped by this exception.
	 */
	public BgTaskException(BackgroundError error) {
		super(error.toString());
		this.error = error;
	}

	/**
	 * Wraps the error together with its IO cause.
	 */
	private BgTaskException(BackgroundError error, IOException cause) {
		super(error.toString(), cause);
		this.error = error;
	}
}
