package unnamed;

import android.app.ProgressDialog;

import androidx.lifecycle.Lifecycle;

import java.util.concurrent.Callable;

/**
 * The photo removal of the upload screen. The dialog role owns the progress dialog (its tag, the
 * screen's dialog manager and the factory); the removal role wraps it with the message sender, the
 * runner and the error messages: the removal runs off the main thread under the progress dialog,
 * and its answer comes back on the runner's dispatcher while the screen lives.
 */
public final class RemovalComponent {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public ProgressDialog progress;

    public RemovalComponent(DialogHost dialog, DialogManager manager, ProgressDialogFactory factory) {
        this.first = dialog;
        this.second = manager;
        this.third = factory;
        this.fourth = null;
    }

    public RemovalComponent(Toaster toaster, ShareHolder runner, RemovalComponent dialog, ErrorMessages errorMessages) {
        this.first = toaster;
        this.second = runner;
        this.third = dialog;
        this.fourth = errorMessages;
    }

    /** Dialog role: shows the progress dialog. */
    public void showProgress() {
        if (progress == null) {
            progress = ((ProgressDialogFactory) third).create();
        }
        progress.show();
    }

    /** Dialog role: hides the progress dialog. */
    public void hideProgress() {
        if (progress != null) {
            progress.dismiss();
        }
    }

    /**
     * Removal role: runs the removal under the progress dialog; a removal the server took (true)
     * runs onRemoved, a failed one shows its error message.
     */
    public void remove(Callable<Boolean> removal, Runnable onRemoved) {
        RemovalComponent dialog = (RemovalComponent) third;
        ShareHolder runner = (ShareHolder) second;
        dialog.showProgress();
        Dispatcher.background().execute(() -> {
            boolean removed;
            Exception failure = null;
            try {
                removed = removal.call();
            } catch (Exception e) {
                removed = false;
                failure = e;
            }
            boolean done = removed;
            Exception error = failure;
            runner.dispatcher.execute(() -> {
                if (!runner.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    return;
                }
                dialog.hideProgress();
                if (done) {
                    onRemoved.run();
                } else if (error != null) {
                    ((Toaster) first).show(1, ((ErrorMessages) fourth).messageFor(error));
                }
            });
        });
    }
}
