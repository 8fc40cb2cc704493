/*
 * Completion handler for a worker's run. For a WorkerStoppedException, it records the stop reason
 * on the worker. When tracing is enabled and a name is set, it ends the async trace section keyed
 * by the hash of the work spec's id. On API 29 and above it uses the platform call; below that it
 * looks up Trace.asyncTraceEnd by reflection and caches the Method.
 */
package unnamed;

import kotlin.Unit;
import android.os.Build;
import android.os.Trace;

import androidx.work.Worker;
import androidx.work.impl.WorkerStoppedException;

public final class WorkerStopTraceHandler implements ThrowingFunction {
    public final Worker worker;

    public WorkerStopTraceHandler(Worker worker, boolean traceEnabled, String traceName, WorkSpecHolder workSpecHolder) {
        this.worker = worker;
        this.traceEnabled = traceEnabled;
        this.traceName = traceName;
        this.workSpecHolder = workSpecHolder;
    }

    public final boolean traceEnabled;
    public final String traceName;
    public final WorkSpecHolder workSpecHolder;

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        if (th instanceof WorkerStoppedException) {
            int i = ((WorkerStoppedException) th).l;
            // Stores the reason only while the field still holds -256, so a value recorded earlier
            // is kept.
            this.worker.c.compareAndSet(-256, i);
        }
        if (this.traceEnabled) {
            String str = this.traceName;
            if (str != null) {
                WorkSpecHolder holder = this.workSpecHolder;
                StatobookStorage statobookStorage = holder.configuration.tracer;
                int id = holder.id.hashCode();
                statobookStorage.getClass();
                if (Build.VERSION.SDK_INT >= 29) {
                    AsyncTraceApi29.endAsyncSection(id, IntegerUtils.truncatedName(str));
                } else {
                    String str2 = IntegerUtils.truncatedName(str);
                    try {
                        // The Method lookup happens once and is cached in a static field;
                        // reflection failures go to handleReflectionError instead of propagating.
                        if (IntegerUtils.asyncTraceEndMethod == null) {
                            Class[] clsArr = {Long.TYPE, String.class, Integer.TYPE};
                            IntegerUtils.asyncTraceEndMethod = Trace.class.getMethod("asyncTraceEnd", clsArr);
                        }
                        IntegerUtils.asyncTraceEndMethod.invoke(null, IntegerUtils.traceTag, str2, id);
                    } catch (Exception e) {
                        IntegerUtils.handleReflectionError("asyncTraceEnd", e);
                    }
                }
            }
        }
        // Returns Unit for every input.
        return Unit.INSTANCE;
    }
}
