package unnamed;

import kotlin.jvm.functions.Function0;
import android.os.Handler;

import java.util.ArrayList;

public final class ResultNotifier {
	public final ArrayList pendingCallbacks = new ArrayList<>();
	public final ArrayList mainThreadPosts = new ArrayList<>();
	public volatile zo2 result;

	public static void postToMainThread( Function0 runnable ) {
		( (Handler) y63.a.getValue() ).post( new jk0( 1, runnable ) );
	}

	/**
	 * Before a result exists, callbacks are queued. After that they are always posted to the main
	 * thread, never run inline. The lock keeps a result from landing between the null check and
	 * the queueing.
	 */
	public final void addCallbacks( SuccessCallback onSuccess, IdGenerator onError ) {
		synchronized ( this ) {
			zo2 result = this.result;

			if ( result == null ) {
				pendingCallbacks.add( new uj1( onSuccess, onError ) );
				return;
			}

			Object value = result.l;
			// A yo2 value is never passed to onSuccess, and a null success value is skipped as
			// well.
			Object value2 = value instanceof yo2 ? null : value;
			Throwable throwable = zo2.a( value );

			if ( value2 != null && onSuccess != null ) {
				postToMainThread( new m63( onSuccess, value2, 0 ) );
			}

			if ( throwable != null && onError != null ) {
				postToMainThread( new n63( onError, throwable, 0 ) );
			}
		}
	}
}
