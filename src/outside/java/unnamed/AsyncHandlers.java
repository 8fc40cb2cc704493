/*
 * Builds an executor once, at class load, on an asynchronous main-looper Handler obtained
 * reflectively through Handler.createAsync.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

public abstract class AsyncHandlers {
	private static volatile Choreographer choreographer;

	public static final AsyncExecutor executor;

	/**
	 * Any reflection failure is rethrown unchanged, so a missing method surfaces as
	 * NoSuchMethodException.
	 */
	public static final Handler createAsyncHandler(Looper looper) {
		try {
			Class[] parameterTypes = {Looper.class};
			Object o = Handler.class.getDeclaredMethod("createAsync", parameterTypes).invoke(null, looper);
			o.getClass();
			return (Handler) o;
		} catch (Throwable exception) {
			throw rethrow(exception);
		}
	}

	// Rethrows the throwable unchanged without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	static {
		Object created;
		try {
			created = new AsyncExecutor(createAsyncHandler(Looper.getMainLooper()), false);
		} catch (Throwable e) {
			created = new ExecutorFailure(e);
		}
		// If creation throws, executor stays null instead of class initialization failing.
		executor = (AsyncExecutor) (created instanceof ExecutorFailure ? null : created);
	}
}
