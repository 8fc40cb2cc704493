package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutionException;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's internal result delivery under the name the camera controller uses
 * (kind 20): waits for the pending result and hands it to the callback on the main thread; a
 * failed or cancelled result is not delivered.
 */
public final class DeliveryTask implements Runnable {
    public final PendingResult pending;
    public final int kind;
    public final Function1 callback;

    public DeliveryTask(PendingResult pending, int kind, Function1 callback) {
        this.pending = pending;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object result;
        try {
            result = pending.future.get();
        } catch (InterruptedException | ExecutionException | java.util.concurrent.CancellationException e) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.invoke(result));
    }
}
