/*
 * Forwards each background state change to the host's handler as message 1 carrying the boolean,
 * so it is handled on that handler's thread.
 */
package unnamed;

import android.os.Message;

public final class BackgroundStateForwarder implements BackgroundStateListener {

    public final BackgroundStateHost activity;

    public BackgroundStateForwarder(BackgroundStateHost activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        Message message = this.activity.handler.obtainMessage(1, background);
        this.activity.handler.sendMessage(message);
    }

}
