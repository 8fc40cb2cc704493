package unnamed;

/**
 * One provider class serves many bindings of the graph, and id picks the case. Ids whose binding
 * the build does not hold fail when asked.
 */
public final class SwitchingProvider implements Provider2 {
    public final AppComponent3 component;
    public final int id;

    public SwitchingProvider(AppComponent3 component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public Object getValue() {
        switch (id) {
            case 18:
                return component.getDatabaseHolder();
            default:
                throw new AssertionError(id);
        }
    }
}
