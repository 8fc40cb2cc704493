package unnamed;

import android.content.Context;
import android.os.Handler;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.norlavia.android.pushclient.sync.interact.PushSyncWorker;

/**
 * Follows a new push token: it enqueues the push sync work (tagged with the worker's class name),
 * which registers the device with the new token. Runs on its own handler.
 */
public final class TokenChangeListener implements Runnable {
    public final Context context;
    public final Handler handler;

    public TokenChangeListener(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(PushSyncWorker.class));
    }
}
