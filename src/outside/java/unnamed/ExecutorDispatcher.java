/*
 * Adapts a plain Executor into a coroutine dispatcher with delay support. Work runs on the
 * executor. Timeouts and delayed resumes use it only when it is a ScheduledExecutorService, and
 * otherwise go to FallbackExecutor. In every path, a RejectedExecutionException cancels the Job
 * found in the context with a CancellationException that carries the rejection, then the work
 * moves to a fallback so it still runs. close shuts down the executor only when it is an
 * ExecutorService.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends CoroutineDispatcherBase implements DelaySupport {
   public final Executor executor;

   public ExecutorDispatcher(Executor executor) {
      this.executor = executor;
      Method removeOnCancel = RemoveOnCancelMethod.removeOnCancelMethod;

      // Lets a scheduled pool drop cancelled tasks from its queue where the platform supports it
      try {
         ScheduledThreadPoolExecutor scheduledExecutor;
         if (executor instanceof ScheduledThreadPoolExecutor) {
            scheduledExecutor = (ScheduledThreadPoolExecutor)executor;
         } else {
            scheduledExecutor = null;
         }

         if (scheduledExecutor != null) {
            removeOnCancel = RemoveOnCancelMethod.removeOnCancelMethod;
            if (removeOnCancel != null) {
               // Invoked reflectively with true, only on a ScheduledThreadPoolExecutor and only
               // when the method was found.
               removeOnCancel.invoke(scheduledExecutor, true);
            }
         }
      } catch (Throwable ignored) {
      }

   }

   @Override
   public final Disposable invokeOnTimeout(long timeMillis, TimeoutTask task, ExecutionContext context) {
      Executor executor = this.executor;
      ScheduledFuture future = null;
      ScheduledExecutorService scheduler;
      if (executor instanceof ScheduledExecutorService) {
         scheduler = (ScheduledExecutorService)executor;
      } else {
         scheduler = null;
      }

      if (scheduler != null) {
         try {
            // For a timeMillis of 500, the task runs about 500 ms later on the scheduler.
            future = scheduler.schedule(task, timeMillis, TimeUnit.MILLISECONDS);
         } catch (RejectedExecutionException rejected) {
            CancellationException cancellation = new CancellationException("The task was rejected");
            cancellation.initCause(rejected);
            CancellableJob job = (CancellableJob)context.get(JobKey.INSTANCE);
            if (job != null) {
               job.cancel(cancellation);
            }
         }
      }

      Disposable handle;
      // A null future means either the executor cannot schedule or it rejected the task. In both
      // cases the timeout goes to FallbackExecutor, even after the job has been cancelled.
      if (future != null) {
         handle = new FutureDisposable(future);
      } else {
         handle = FallbackExecutor.INSTANCE.invokeOnTimeout(timeMillis, task, context);
      }

      return handle;
   }

   @Override
   public final void scheduleResumeAfterDelay(long timeMillis, ResumableContinuation continuation) {
      Executor executor = this.executor;
      ScheduledFuture future = null;
      ScheduledExecutorService scheduler;
      if (executor instanceof ScheduledExecutorService) {
         scheduler = (ScheduledExecutorService)executor;
      } else {
         scheduler = null;
      }

      if (scheduler != null) {
         // The resume runs as a ScheduledAction bound to this dispatcher and the continuation.
         ScheduledAction resumeAction = new ScheduledAction(this, continuation, 12, false);
         ExecutionContext context = continuation.context;

         try {
            future = scheduler.schedule(resumeAction, timeMillis, TimeUnit.MILLISECONDS);
         } catch (RejectedExecutionException rejected) {
            CancellationException cancellation = new CancellationException("The task was rejected");
            cancellation.initCause(rejected);
            CancellableJob job = (CancellableJob)context.get(JobKey.INSTANCE);
            if (job != null) {
               job.cancel(cancellation);
            }
         }
      }

      if (future != null) {
         // The future is handed to the continuation's cancellation hook, so cancelling the
         // continuation can reach the scheduled resume.
         continuation.invokeOnCancellation(new FutureCancelHandler(0, future));
      } else {
         FallbackExecutor.INSTANCE.scheduleResumeAfterDelay(timeMillis, continuation);
      }

   }

   @Override
   public final void close() {
      Executor executor = this.executor;
      ExecutorService service;
      if (executor instanceof ExecutorService) {
         service = (ExecutorService)executor;
      } else {
         service = null;
      }

      if (service != null) {
         // shutdown lets already submitted tasks finish. An executor that is not an
         // ExecutorService is left as it is.
         service.shutdown();
      }

   }

   @Override
   public final void dispatch(ExecutionContext context, Runnable block) {
      try {
         this.executor.execute(block);
      } catch (RejectedExecutionException rejected) {
         CancellationException cancellation = new CancellationException("The task was rejected");
         cancellation.initCause(rejected);
         CancellableJob job = (CancellableJob)context.get(JobKey.INSTANCE);
         if (job != null) {
            job.cancel(cancellation);
         }

         BackgroundScheduler defaultScheduler = DispatcherHolder.defaultScheduler;
         // A rejected block is cancelled in its job and then still dispatched on
         // IoScheduler.INSTANCE.
         IoScheduler.INSTANCE.dispatch(context, block);
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      // Two dispatchers are equal only when they wrap the identical executor instance, which
      // matches the identity hash below.
      if (other instanceof ExecutorDispatcher && ((ExecutorDispatcher)other).executor == this.executor) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      return System.identityHashCode(this.executor);
   }

   @Override
   public final String toString() {
      return this.executor.toString();
   }
}
