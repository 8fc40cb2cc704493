/*
 * Runs the EmojiRegistry load inside a platform trace section. The load is skipped when no
 * registry instance exists, and the finally block closes the section even if load throws.
 */
package unnamed;

import android.os.Trace;

import java.lang.reflect.Method;

public final class EmojiInitRunnable implements Runnable {

    @Override
    public final void run() {
        try {
            Method method = TraceHelper.traceMethod;
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if ((EmojiRegistry.instance != null)) {
                EmojiRegistry.getInstance().load();
            }
        } finally {
            Method method2 = TraceHelper.traceMethod;
            // Trace sections must be ended on the thread that began them, which holds here because
            // begin and end run in the same run call.
            Trace.endSection();
        }
    }
}
