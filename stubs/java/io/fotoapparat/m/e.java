package io.fotoapparat.m;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.Unit;

/**
 * Stand-in for Fotoapparat's PhotoResult under its shrunk name: a taken picture (see
 * io.fotoapparat.Fotoapparat). Saving writes it as JPEG on a worker thread; the listener then runs
 * on the main thread with Unit, or with null when the picture could not be taken or written.
 */
public class e {

    /** Gets the result once it is there. */
    public interface Listener<T> {
        void whenDone(T result);
    }

    private final Bitmap frame;
    private final Throwable error;

    public e(Bitmap frame, Throwable error) {
        this.frame = frame;
        this.error = error;
    }

    /** Saves the picture to the file. */
    public Pending a(File file) {
        Pending pending = new Pending();
        if (frame == null) {
            pending.complete(null);
            return pending;
        }
        new Thread(() -> {
            try (OutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                pending.complete(Unit.INSTANCE);
            } catch (IOException ex) {
                pending.complete(null);
            }
        }, "fotoapparat-save").start();
        return pending;
    }

    /** A save that may still be running. */
    public static class Pending {
        private boolean done;
        private Unit result;
        private Listener<Unit> listener;

        synchronized void complete(Unit result) {
            this.done = true;
            this.result = result;
            deliver();
        }

        /** Runs the listener when the save is over. */
        public synchronized void a(Listener<Unit> listener) {
            this.listener = listener;
            deliver();
        }

        private void deliver() {
            if (done && listener != null) {
                Listener<Unit> target = listener;
                Unit value = result;
                listener = null;
                new Handler(Looper.getMainLooper()).post(() -> target.whenDone(value));
            }
        }
    }
}
