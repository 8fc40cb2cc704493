package unnamed;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;

/**
 * Stand-in for Fotoapparat's internal save-to-file transformer under the name the camera code uses:
 * saves a taken picture (the Fotoapparat stand-in's io.fotoapparat.m.e) to the file and waits for
 * the save. It answers Unit, or null when the picture could not be taken or written. The stand-in
 * reports the save on the main thread, so it must not run there.
 */
public final class FileSaver implements ThrowingFunction {
    public final File file;

    public FileSaver(File file) {
        this.file = file;
    }

    @Override
    public Object invoke(Object photo) {
        CountDownLatch done = new CountDownLatch(1);
        Object[] result = new Object[1];
        ((io.fotoapparat.m.e) photo).a(file).a(saved -> {
            result[0] = saved;
            done.countDown();
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        return result[0] == Unit.INSTANCE ? Unit.INSTANCE : null;
    }
}
