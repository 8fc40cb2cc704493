/*
 * Routes task lifecycle events to one of two owners, chosen by type. Type 0 drives a plate-upload
 * queue: it marks a request in progress when its task opens, records success or failure when the
 * task ends, updates counters and progress, and starts the next request. Any other type handles
 * sync tasks for a retry scheduler, posting a delayed retry when a result asks for one. The target
 * object must match the type, since each branch casts it.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import ru.mibevia.numbers.data.core.PlateData;

public final class ActionAdapter implements TaskListener {
   public final int type;
   public final Object target;

   public ActionAdapter(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onOpen(Task task) {
      switch(this.type) {
      case 0:
         PlateUploadPollTask pollTask = (PlateUploadPollTask)task;
         pollTask.getClass();
         // Type 0 only: the queue shows the request as in progress as soon as its poll task opens.
         PlateUploadQueue.setState((PlateUploadQueue)this.target, pollTask.request, UploadInProgress.INSTANCE);
         break;
      default:
         ((SyncTask)task).getClass();
      }

   }

   @Override
   public final void onError(Task task, BackgroundError error) {
      switch(this.type) {
      case 0:
         PlateUploadPollTask pollTask = (PlateUploadPollTask)task;
         PlateUploadQueue queue = (PlateUploadQueue)this.target;
         pollTask.getClass();
         PlateUploadRequest request = pollTask.request;
         error.getClass();
         // Error code 1 is reported as a missing file, code 2 as running out of memory, and every
         // other code as a failure with no reason.
         int code = error.code;
         if (code != 1) {
            if (code != 2) {
               PlateUploadQueue.setState(queue, request, new UploadFailure());
            } else {
               PlateUploadQueue.setState(queue, request, new UploadFailure(UploadErrorReason.OUT_OF_MEMORY));
            }
         } else {
            PlateUploadQueue.setState(queue, request, new UploadFailure(UploadErrorReason.FILE_NOT_FOUND));
         }

         // The failure counts toward both failedCount and processedCount, and the progress
         // listener gets the new processed total.
         ++queue.failedCount;
         queue.currentTask = null;
         int processed = ++queue.processedCount;
         ProgressListener listener = queue.progressListener;
         if (listener != null) {
            listener.onProgress(queue.totalCount, processed);
         }

         // processNext runs last, after state and counters are updated and currentTask is cleared,
         // so the next request starts only once this one is fully recorded.
         queue.processNext();
         break;
      default:
         ((SyncTask)task).getClass();
         error.getClass();
      }

   }

   @Override
   public final void onNext(Task task, Object value) {
      int reset = 0;
      switch(this.type) {
      case 0:
         PlateUploadPollTask pollTask = (PlateUploadPollTask)task;
         RecognitionResponse response = (RecognitionResponse)value;
         PlateUploadQueue queue = (PlateUploadQueue)this.target;
         pollTask.getClass();
         PlateUploadRequest request = pollTask.request;
         // The request keeps the recognition result, or null when the response or its result is
         // missing.
         request.result = response != null ? response.result : null;
         UploadState state;
         // A missing result counts as a failed upload. Any result counts as a success, even one
         // that was not recognized.
         if ((response != null ? response.result : null) == null) {
            state = new UploadFailure();
            ++queue.failedCount;
         } else {
            UploadSuccess success = UploadSuccess.INSTANCE;
            boolean recognized = response.result.recognized;
            RateAppSettings settings = queue.rateAppSettings;
            Object source = settings.source;
            SharedPreferences preferences = (SharedPreferences)((BackgroundError)settings.preferences).value;
            int appVersion = settings.appVersion;
            SessionCounter sessionCounter = (SessionCounter)settings.sessionCounter;
            new PreferenceEntry(4, "last_search_full_plate", PlateData.empty());
            // Recognised uploads count toward the rate-app prompt; an unrecognised one resets the count
            if (sessionCounter.currentSessionId() - preferences.getInt("cancel_session_id", -5) < 5) {
               long lastPromptTime = preferences.getLong("rate_app_or_feedback_timestamp", 0L);
               int lastPromptVersion = preferences.getInt("rate_app_or_feedback_version", 0);
               // 7776000000 ms is 90 days. A recent cancel therefore blocks the update unless 90
               // days have passed since the last prompt and the app version has changed since
               // then.
               if (System.currentTimeMillis() - lastPromptTime >= 7776000000L && lastPromptVersion != appVersion) {
                  int count = preferences.getInt("recognized_uploaded_photo_count", 0);
                  PreferenceUtils.putInt(preferences, "recognized_uploaded_photo_count", recognized ? count + 1 : reset);
               }
            } else {
               int count = preferences.getInt("recognized_uploaded_photo_count", 0);
               PreferenceUtils.putInt(preferences, "recognized_uploaded_photo_count", recognized ? count + 1 : reset);
            }

            state = success;
         }

         queue.currentTask = null;
         PlateUploadQueue.setState(queue, request, state);
         int processed = ++queue.processedCount;
         ProgressListener listener = queue.progressListener;
         if (listener != null) {
            listener.onProgress(queue.totalCount, processed);
         }

         queue.processNext();
         break;
      default:
         SyncTask syncTask = (SyncTask)task;
         SyncResult result = (SyncResult)value;
         syncTask.getClass();
         RetryScheduler scheduler = (RetryScheduler)this.target;
         TaskWrapper wrapper = scheduler.wrapper;
         Objects.toString(result);
         Object delegate = wrapper.delegate;
         // Only a RetryableResult with shouldRetry set schedules anything. Other results,
         // including null, leave the scheduler alone.
         if (result != null && result instanceof RetryableResult && ((RetryableResult)result).shouldRetry) {
            Handler handler = scheduler.handler;
            WorkRunnable pending = scheduler.pendingRetry;
            // Any retry already queued is removed first, so at most one retry runnable is pending
            // at a time.
            if (pending != null) {
               handler.removeCallbacks(pending);
               scheduler.pendingRetry = null;
            }

            // Once attemptCount is above 2 the count is reset to 0 and no retry is posted.
            // Otherwise a new runnable is posted after delayMinutes, for example 5 minutes gives
            // 300000 ms.
            if (scheduler.attemptCount > 2) {
               Object current = wrapper.delegate;
               scheduler.attemptCount = 0;
            } else {
               Object current = wrapper.delegate;
               handler.postDelayed(scheduler.pendingRetry = new WorkRunnable(scheduler, 1), TimeUnit.MINUTES.toMillis(scheduler.delayMinutes));
            }
         }
      }

   }
}
