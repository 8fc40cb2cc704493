/*
 * Delivers a finished result to success and failure callbacks by posting them to the main thread
 * through a Handler that is created lazily. Callbacks added while result is still null are queued
 * in pendingCallbacks under the instance lock; once result is non-null, addCallbacks posts them
 * immediately instead.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.os.Handler;
import android.os.Looper;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;

public final class ResultNotifier {
	public final ArrayList pendingCallbacks = new ArrayList<>();
	public final ArrayList mainThreadPosts = new ArrayList<>();
	public volatile ResultUnwrapper result;
	/** The main-thread handler, made on first use. */
	public static final Lazy mainHandler = LazyKt.lazy( () -> new Handler( Looper.getMainLooper() ) );

	public static void postToMainThread( Function0 runnable ) {
		( (Handler) mainHandler.getValue() ).post( runnable::invoke );
	}

	public final void addCallbacks( SuccessCallback onSuccess, FailureListener onError ) {
		synchronized ( this ) {
			ResultUnwrapper result = this.result;

			// A null result means no outcome yet, so the callback pair is stored together and
			// nothing is posted.
			if ( result == null ) {
				pendingCallbacks.add( new PendingCallback( onSuccess, onError ) );
				return;
			}

			Object value = result.value;
			// A FailureResult value is never passed to onSuccess, and a null success value is skipped as
			// well.
			Object value2 = value instanceof FailureResult ? null : value;
			Throwable throwable = ResultUnwrapper.exceptionOrNull( value );

			// Each callback is posted only when both it and its value are non-null.
			if ( value2 != null && onSuccess != null ) {
				postToMainThread( new ResultRunnable( onSuccess, value2, 0 ) );
			}

			if ( throwable != null && onError != null ) {
				postToMainThread( new ErrorCallback( onError, throwable, 0 ) );
			}
		}
	}
}
