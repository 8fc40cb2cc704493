package unnamed;

import androidx.work.ListenableWorker;

import kotlin.jvm.functions.Function0;

/**
 * The job of an injected worker; kind picks what target is. Kind 10: the Dranics sender
 * (PreferenceCache kind 7). Sent events leave the store; a failed send (the sender has reported
 * it) keeps them and ends the work as failed, which the scheduler retries after the configured
 * delay. Kind 1, the archy screens' role: target is the initializer of the screen's activity,
 * asked only when the activity is needed.
 */
public final class TypedDelegate implements Delegate {
    public final int kind;
    public final Object target;

    public TypedDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public TypedDelegate(Function0 initializer) {
        this.kind = 1;
        this.target = initializer;
    }

    @Override
    public ListenableWorker.Result doWork() {
        PreferenceCache sender = (PreferenceCache) target;
        try {
            sender.sendEvents();
            return ListenableWorker.Result.success();
        } catch (Exception e) {
            return ListenableWorker.Result.failure();
        }
    }
}
