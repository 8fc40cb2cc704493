/*
 * Passes a captured picture to a waiting thread. The callback wraps the bytes and the fixed
 * orientation in a CapturedPicture, stores it in the shared reference, then releases the latch.
 */
package unnamed;

import android.hardware.Camera;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class PictureResultCallback implements Camera.PictureCallback {
    public final CountDownLatch latch;
    public final int orientation;
    public final AtomicReference result;

    public PictureResultCallback(AtomicReference atomicReference, int orientation, CountDownLatch countDownLatch) {
        this.result = atomicReference;
        this.orientation = orientation;
        this.latch = countDownLatch;
    }

    @Override // android.hardware.Camera.PictureCallback
    public final void onPictureTaken(byte[] bArr, Camera camera) {
        this.result.set(new CapturedPicture(Objects.requireNonNull(bArr), this.orientation));
        // The countdown follows set, so a thread woken by the latch sees the stored picture. Null
        // bytes throw first and leave waiters blocked.
        this.latch.countDown();
    }
}
