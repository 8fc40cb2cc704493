/*
 * Watches the shared external images collection and passes screenshot events to a listener through
 * ScreenshotObserver, whose callbacks run on a dedicated HandlerThread. The constructor subscribes
 * to the given Lifecycle. startDetecting and stopDetecting register and unregister the observer
 * with the ContentResolver, and onDestroy unregisters it and stops the thread.
 */
package ru.mibevia.numbers.screenshot;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;

import app.shared.core.screenshot.ScreenshotObserver;

public class ScreenshotDetector implements DefaultLifecycleObserver {
    public final ScreenshotListener listener;

    public ContentObserver observer;

    public final ContentResolver contentResolver;

    public HandlerThread handlerThread;

    public ScreenshotDetector(ContentResolver contentResolver, Lifecycle lifecycle, ScreenshotListener listener) {
        this.contentResolver = contentResolver;
        this.listener = listener;
        lifecycle.addObserver(this);
    }

    public void startDetecting() {
        // The thread, handler and observer are built on the first start only; later starts reuse
        // them.
        if (observer == null) {
            handlerThread = new HandlerThread("ScreenshotDetector");
            handlerThread.start();
            Handler handler = new Handler(handlerThread.getLooper());
            observer = new ScreenshotObserver(handler, contentResolver, listener);
        }

        // Passing true also reports changes to child URIs under the collection, such as a single
        // new image.
        contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopDetecting() {
        if (observer != null) {
            contentResolver.unregisterContentObserver(observer);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        stopDetecting();
        if (handlerThread != null) {
            handlerThread.quit();
        }
    }

    public interface ScreenshotListener {
        void onScreenshot(String screenshotUri);
    }
}
