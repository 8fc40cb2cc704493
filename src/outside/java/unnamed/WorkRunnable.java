/*
 * Drives one attempt of a retrying work request whose data is kept in a shared `WorkState`. Kind 0
 * starts a fresh attempt: it cancels tagged work and then dispatches the request, or finishes the
 * state when the feature is disabled. Any other kind is a retry that increases `retryCount` and
 * dispatches the same request again. The outcome of each dispatch goes to an `ActionAdapter` bound
 * to the state.
 */
package unnamed;

import java.util.Objects;

public final class WorkRunnable implements Runnable {

    public final WorkState state;
    public final int kind;

    public WorkRunnable(WorkState state, int kind)
    {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void run() {

        switch(kind) {
            case 0:
                if (this.state.config.enabled) {
                    Object listener = this.state.wrapper.delegate;

                    try {
                        // Removes and clears a scheduled retry so it cannot fire after this fresh
                        // start, and resets `retryCount` to 0.
                        if (this.state.pendingRetry != null) {
                            this.state.handler.removeCallbacks(this.state.pendingRetry);
                            this.state.pendingRetry = null;
                        }

                        this.state.retryCount = 0;
                        WorkSpec spec = this.state.spec;
                        Objects.requireNonNull(spec);
                        RemoteConfigValue tracer = spec.configuration.kind;
                        // Launches a cancel-by-tag operation labelled with the fixed prefix plus
                        // the worker class name, run on the spec's serial executor.
                        StringBuilder builder = new StringBuilder();
                        builder.append("CancelWorkByTag_");
                        builder.append("com.norlavia.android.pushclient.sync.interact.PushSyncWorker");
                        String label = builder.toString();
                        SerialExecutor executor = (SerialExecutor)spec.taskExecutor.kind;
                        Objects.requireNonNull(executor);
                        WorkOperations.launch(tracer, label, executor, new CancelCallback(spec, 0));
                    } catch (Exception e) {
                        Reporter reporter = this.state.reporter;
                        if (reporter != null) {
                            reporter.report(e);
                        }
                    }

                    Dispatcher dispatcher = (Dispatcher)this.state.holder.delegate;
                    Request request = new Request(this.state.key, this.state.reporter);
                    dispatcher.dispatch(request, new ActionAdapter(1, this.state), null);
                } else {
                    Object listener = this.state.wrapper.delegate;
                    this.state.finish();
                }
                return;
            default:
                // Each retry adds one to `retryCount` before sending the same key and reporter
                // again.
                this.state.retryCount++;
                Object listener = this.state.wrapper.delegate;
                Dispatcher dispatcher = (Dispatcher)this.state.holder.delegate;
                Request request = new Request(this.state.key, this.state.reporter);
                dispatcher.dispatch(request, new ActionAdapter(1, this.state), null);
        }
    }
}
