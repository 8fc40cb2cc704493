/*
 * Callable that performs one of two FirebaseRemoteConfig calls chosen by the kind given to its
 * constructor: kind 0 returns FirebaseRemoteConfig.i applied to the instance, and any other kind
 * returns getInfo().
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

public final class RemoteConfigCallable implements Callable {
    public final FirebaseRemoteConfig firebaseRemoteConfig;

    public RemoteConfigCallable(FirebaseRemoteConfig firebaseRemoteConfig, int i) {
        this.kind = i;
        this.firebaseRemoteConfig = firebaseRemoteConfig;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return FirebaseRemoteConfig.i(this.firebaseRemoteConfig);
            default:
                return this.firebaseRemoteConfig.getInfo();
        }
    }

    public final int kind;
}
