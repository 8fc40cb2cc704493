/*
 * An HttpCodeException carrying only the given response code.
 */
package unnamed;

import com.norlavia.android.httpbox.exception.HttpCodeException;

public final class ResponseCodeException extends HttpCodeException {
	public ResponseCodeException(int code) {
		super(code);
	}
}
