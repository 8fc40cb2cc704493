package unnamed;

import ru.mibevia.numbers.R;

import androidx.work.ListenableWorker;

import drom.inject.workmanager.ArchyInjectWorker;

import kotlin.NoWhenBranchMatchedException;

/**
 * Holds four untyped slots; each method casts them to its own types, so an instance only works
 * with the method matching what it was built with. Here: the push sync worker's job; and kind 3,
 * the detail screen's plate action (config the photo binder's observer, handler the photo actions,
 * input where the screen was opened from, callback the analytics); and initialize's default kind, four
 * providers got in turn. (The other roles of this class
 * are still outside the build.)
 */
public final class ProcessingTask implements Delegate, Cache2 {
    public final int kind;
    public final Object config;
    public final Object handler;
    public final Object input;
    public final Object callback;

    public ProcessingTask(Object config, Object handler, Object input, Object callback, int i) {
        this.kind = i;
        this.config = config;
        this.handler = handler;
        this.input = input;
        this.callback = callback;
    }

    @Override
    public ListenableWorker.Result doWork() {
        TaskWrapper taskWrapper = (TaskWrapper) this.config;
        PushRegistrar handler = (PushRegistrar) this.handler;
        ArchyInjectWorker worker = (ArchyInjectWorker) this.input;
        ErrorHandler errorListener = (ErrorHandler) this.callback;
        // These throw NullPointerException outside the try, so a missing wrapper or registrar
        // escapes doWork instead of becoming a failure.
        taskWrapper.getClass();
        handler.getClass();
        try {
            SyncResult it = handler.register();
            if (ObjectUtils.areEqual(it, SyncSuccess.INSTANCE)) {
                return ListenableWorker.Result.success();
            }
            // Any other result type throws here, and the catch below turns it into a failure.
            if (!(it instanceof SyncFailure)) {
                throw new NoWhenBranchMatchedException();
            }
            int runAttemptCount = worker.getRunAttemptCount();
            it.toString();
            // Retryable failures are retried during the first attempts only.
            if (((SyncFailure) it).retryable && runAttemptCount <= 2) {
                return ListenableWorker.Result.retry();
            }
            // errorListener is optional; without it, failures end silently.
            if (errorListener != null) {
                errorListener.onError(((SyncFailure) it).error);
            }
            return ListenableWorker.Result.failure();
        } catch (Throwable e) {
            if (errorListener != null) {
                errorListener.onError(e);
            }
            return ListenableWorker.Result.failure();
        }
    }

    /**
     * Kind 3: the plate edit screen always opens; the click is counted only for a photo with plates.
     */
    public void editPhoto(Photo2 photo) {
        ((ProviderHolder) this.handler).openEdit(photo);
        if (photo.carplates.size() != 0) {
            ((Analytics) this.callback).trackEvent(R.string.ga_edit, R.string.ga_edit_control_clicked, R.string.ga_edit_from_photo_detail);
        }
    }

    @Override
    public void initialize() {
        switch (this.kind) {
            // Kind 0 is still outside the build.
            default:
                Provider2 provider2 = (Provider2) this.config;
                Provider2 provider22 = (Provider2) this.handler;
                Provider2 provider23 = (Provider2) this.input;
                Provider2 provider24 = (Provider2) this.callback;
                // Each get is called only for its side effects, in slot order; the results are
                // dropped.
                provider2.getValue();
                provider22.getValue();
                provider23.getValue();
                provider24.getValue();
                break;
        }
    }
}
