/*
 * Requests in-app review info from the Play review service and reports the outcome to listeners.
 * The constructor builds a runner that pairs a main-thread Handler with a ReviewHelper for the
 * chosen context. requestReview does nothing once reviewInfo is held. Otherwise it yields a task
 * that fails at once when the helper has no service, or one completed by the service after a
 * connect step posted to its handler. In both cases the same success and completion listeners are
 * attached on the primary executor.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.play.core.review.ReviewException;

import java.util.HashMap;
import java.util.Locale;

public final class InAppReviewManager implements ReviewManagerApi {

    public final PlayCoreManager playCoreManager;

    public ReviewInfo reviewInfo;
    public final FeedbackState2 taskRunner;

    public InAppReviewManager(Context context, PlayCoreManager playCoreManager) {
        this.playCoreManager = playCoreManager;

        Context applicationContext = context.getApplicationContext();
        // getApplicationContext can return null, in which case the passed context is used as is.
        context = applicationContext == null ? context : applicationContext;
        ReviewHelper reviewManager = new ReviewHelper(context);

        FeedbackState2 tmpRunner = new FeedbackState2();
        final Looper mainLooper = Looper.getMainLooper();
        // Binding the handler to the main looper makes anything posted through it run on the main
        // thread.
        tmpRunner.handler = new Handler(mainLooper);
        tmpRunner.helper = reviewManager;

        taskRunner = tmpRunner;
    }

    @Override
    public final boolean isAvailable() {
        return this.playCoreManager.available();
    }

    @Override
    public final boolean isReviewFlowReady() {
        // Ready means only that reviewInfo is non-null; this class never clears it.
        return reviewInfo != null;
    }

    @Override
    public final void requestReview() {
        // Prevents a second request once info is stored, which also keeps the listeners from being
        // attached again.
        if (isReviewFlowReady()) {
            return;
        }
        ReviewHelper helper = (ReviewHelper) this.taskRunner.helper;
        Logger2 logger = ReviewHelper.logger;
        logger.log("requestInAppReview (%s)", new Object[]{helper.packageName});

        ReviewTask reviewTask;
        // No service means the task is created already failed, so the listeners below still run,
        // just without any service call.
        if (helper.service == null) {
            // Priority 6 is Log.ERROR, so the message is sent only when PlayCore error logging is
            // enabled.
            if (Log.isLoggable("PlayCore", 6)) {
                io.sentry.android.core.SentryLogcatAdapter.e("PlayCore", Logger2.format((String) logger.tag,
                        "Play Store app is either not installed or not the official version", new Object[0]));
            }
            Locale defaultLocale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap<Integer, String> hashMap = ReviewErrorCodes.messages;
            String errorMessage = "";
            // When code -1 has no entry the message stays empty, giving "Review Error(-1): " with
            // nothing after the colon.
            if (hashMap.containsKey(errorCode)) {
                errorMessage = hashMap.get(errorCode) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ReviewErrorCodes.names.get(errorCode) + ")";
            }
            Status status = new Status(-1, String.format(defaultLocale,
                    "Review Error(%d): %s", errorCode, errorMessage), null, null);
            reviewTask = DimensionUtils.forException(new ReviewException(status));
        } else {
            CompletionSource completionSource = new CompletionSource();
            ReviewService service = helper.service;
            ReviewRunnable runnable = new ReviewRunnable(helper, completionSource, completionSource, 0);
            // Registration and queuing happen under the service lock, so the completion source
            // joins the listener list and the dispatcher is queued on its task as one step.
            synchronized (service.lock) {
                service.listeners.add(completionSource);
                ReviewTask task = completionSource.task;
                Dispatcher dispatcher = new Dispatcher(service, 17, completionSource);
                Executor executor = ExecutorHolder.primaryExecutor;
                ExecuteTask executeTask = new ExecuteTask(executor, dispatcher);
                task.callbacks.enqueue(executeTask);
                task.drain();
            }
            synchronized (service.lock) {
                // The count goes up on every request; only when it was already above zero is the
                // "Already connected" line logged, at Log.DEBUG priority 3.
                if (service.connectedCount.getAndIncrement() > 0) {
                    Logger2 serviceLogger = service.logger;
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", Logger2.format((String) serviceLogger.tag,
                                "Already connected to the service.", new Object[0]));
                    }
                }
            }
            // The connect runnable wraps the request runnable and is posted to the service's
            // handler, so both run on that handler's thread rather than the caller's.
            ReviewRunnable connectRunnable = new ReviewRunnable(service, completionSource, runnable, 1);
            Handler handler = service.getHandler();
            handler.post(connectRunnable);
            reviewTask = completionSource.task;
        }

        // Attached after either branch, so a failed task reaches the completion listener just as a
        // successful one does.
        ClickListener successListener = new ClickListener(29, new LambdaDispatcher(16, this));
        Executor executor = ExecutorHolder.primaryExecutor;
        reviewTask.addOnSuccessListener(executor, successListener);
        reviewTask.addOnCompleteListener(executor, new CompletionListener(29, this));
    }
}
