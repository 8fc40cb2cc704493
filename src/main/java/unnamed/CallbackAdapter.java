package unnamed;

import android.view.Window;

/**
 * requestCode selects which of the shared callback bodies runs. Here: 6, the notification-tap
 * screen's controller (owner the screen's Window, payload the TaskWrapper that handles the
 * action). (The other bodies are still outside the build.)
 */
public final class CallbackAdapter implements AppStartup, TaskRunner {

    public final Object owner;
    public final Object payload;
    // Selects which of the shared callback bodies runs.
    public final int requestCode;

    /**
     * requestCode is read only by the methods that switch on it: onActivityResult, openStream,
     * bindCars and runTask.
     */
    public CallbackAdapter(Object owner, int requestCode, Object payload) {
        this.requestCode = requestCode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void runTask() {
        switch (requestCode) {
            case 6: {
                ((Window) this.owner)
                        .setWindowAnimations(0);
                ((TaskWrapper) this.payload).getValue();
                break;
            }
        }
    }
}
