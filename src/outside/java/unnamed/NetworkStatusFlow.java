/*
 * Tracks whether work with a network requirement can run. canHandle picks work specs that name a
 * required network type. createHandler wraps a network-callback block, bound to this object's
 * ConnectivityManager, in a FlowBuilder that suspends producers on overflow.
 */
package unnamed;

import android.net.ConnectivityManager;

public final class NetworkStatusFlow implements RecognizerFactory {
    public final ConnectivityManager connectivityManager;

    public NetworkStatusFlow(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final FlowBuilder createHandler(WorkConstraints config) {
        // Throws NullPointerException for a null config before any flow is built.
        config.getClass();
        NetworkCallbackBlock block = new NetworkCallbackBlock(config, this, null, 6);
        return new FlowBuilder(block, EmptyDispatcher.INSTANCE, -2, OverflowStrategy.SUSPEND);
    }

    @Override
    public final boolean canHandle(JobSpec workSpec) {
        // Work without any network requirement has a null type and is left to other handlers.
        return workSpec.constraints.getRequiredNetworkType() != null;
    }
}
