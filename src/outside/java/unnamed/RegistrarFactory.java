/*
 * Serves as one ComponentFactory for many Firebase components: the kind given at construction
 * picks which registrar's static method builds the object from the container. Kinds 0 through 12
 * each map to a single call. Any other value falls through to TransportRegistrar.a, so an unknown
 * kind creates that component rather than failing.
 */
package unnamed;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class RegistrarFactory implements ComponentFactory {

    public final int kind;

    public RegistrarFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {

        // The cases are listed out of numeric order, yet each kind matches exactly one of them.
        // For example, 2 goes to ExecutorsRegistrar.g, 3 to ExecutorsRegistrar.e and 4 to
        // ExecutorsRegistrar.a, so renumbering a case reroutes an existing registration.
        switch (kind) {
            case 0: return AbtRegistrar.a(componentContainer);
            case 1: return DefaultUserAgentPublisher.a(componentContainer);
            case 3: return ExecutorsRegistrar.e(componentContainer);
            case 6: return FirebaseInstallationsRegistrar.a(componentContainer);
            case 8: return FirebaseSessionsRegistrar.b(componentContainer);
            case 10: return RemoteConfigRegistrar.a(componentContainer);
            case 2: return ExecutorsRegistrar.g(componentContainer);
            case 4: return ExecutorsRegistrar.a(componentContainer);
            case 5: return ExecutorsRegistrar.d(componentContainer);
            case 7: return FirebasePerfRegistrar.a(componentContainer);
            case 9: return FirebaseSessionsRegistrar.a(componentContainer);
            case 12: return TransportRegistrar.b(componentContainer);
            case 11: return TransportRegistrar.c(componentContainer);
            default: return TransportRegistrar.a(componentContainer);
        }
    }
}
