/*
 * A Firebase inject Provider whose get result is chosen by kind. Kind 0 passes argument as a
 * String to ComponentDiscovery.a, and any other kind passes it as a FirebaseApp to
 * FirebaseInstallations.e. The argument must have the type its branch casts to, or get throws
 * ClassCastException.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class ComponentProvider implements Provider {
    public final int kind;
    public final Object argument;

    public ComponentProvider(int i, Object obj) {
        this.kind = i;
        this.argument = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ComponentDiscovery.a((String) this.argument);
            default:
                return FirebaseInstallations.e((FirebaseApp) this.argument);
        }
    }
}
