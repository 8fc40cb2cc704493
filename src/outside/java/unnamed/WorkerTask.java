/*
 * Passes a Callable and a task to one of four static CrashlyticsWorker helpers, chosen by kind.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.util.concurrent.Callable;

public final class WorkerTask implements ThrowingFunction2 {
 public final int kind;
 public final Callable callable;

 public WorkerTask(Callable callable, int i) {
  this.kind = i;
  this.callable = callable;
 }

 @Override
 public final Object call(TaskHandle task) throws Exception {
  int kind = this.kind;
  Callable callable = this.callable;
  // Kinds 0, 1 and 2 select b, g and a. Any other value, including negative ones, falls through to
  // f.
  switch (kind) {
   case 0:
    return CrashlyticsWorker.b(callable, task);
   case 1:
    return CrashlyticsWorker.g(callable, task);
   case 2:
    return CrashlyticsWorker.a(callable, task);
   default:
    return CrashlyticsWorker.f(callable, task);
  }
 }
}
