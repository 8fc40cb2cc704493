package unnamed;

/**
 * The GmsService role: what the injector gives for GmsServiceComponent. (The other layouts are
 * still outside the build.)
 */
public final class ServiceLocator3 {
    public final ComponentImpl component;

    public ServiceLocator3(ComponentImpl component) {
        this.component = component;
    }
}
