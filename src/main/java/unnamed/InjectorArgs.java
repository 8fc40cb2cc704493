package unnamed;

import java.util.HashMap;

/**
 * The registry map the injector configuration registers its factories in.
 */
public final class InjectorArgs {
    public final HashMap factories;

    public InjectorArgs(HashMap factories) {
        this.factories = factories;
    }
}
