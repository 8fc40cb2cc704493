/*
 * Runnable that defers a call to a static FirebaseInstallations method, passing the stored
 * instance and force flag; kind picks the method.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsTask implements Runnable {

    public final FirebaseInstallations installations;
    public final boolean force;
    public final int kind;

    public InstallationsTask(FirebaseInstallations firebaseInstallations, boolean z, int kind) {
        this.kind = kind;
        this.installations = firebaseInstallations;
        this.force = z;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean force = this.force;
        FirebaseInstallations installations = this.installations;
        // Only kind 0 runs c; every other value, such as 1, falls to the default branch and runs
        // b.
        switch (kind) {
            case 0:
                FirebaseInstallations.c(installations, force);
                return;
            default:
                FirebaseInstallations.b(installations, force);
                return;
        }
    }
}
