package unnamed;

/**
 * The search screen's component providers, in the order the component hands them over. Each
 * provider builds its component when asked.
 */
public final class ComponentsHolder implements ABController {
    public final SwitchingProvider[] providers;

    public ComponentsHolder(SwitchingProvider... providers) {
        this.providers = providers;
    }

    @Override
    public void start() {
        // Builds the screen's components, each wiring itself to the views and the model.
        for (SwitchingProvider provider : providers) {
            provider.getValue();
        }
    }
}
