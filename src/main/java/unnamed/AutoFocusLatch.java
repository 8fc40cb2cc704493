/*
 * Releases a thread waiting on the shared latch when autofocus ends; each callback counts down
 * once, whether focus succeeded or not.
 */
package unnamed;

import android.hardware.Camera;

import java.util.concurrent.CountDownLatch;

public final class AutoFocusLatch implements Camera.AutoFocusCallback {

    public final CountDownLatch latch;

    public AutoFocusLatch(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    @Override
    public final void onAutoFocus(boolean z, Camera camera) {
        this.latch.countDown();
    }
}
