/*
 * Firebase ComponentFactory whose create calls one static method of Component, chosen by kind,
 * passing the stored target and the container.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentDispatcher implements ComponentFactory {
    public final int kind;
    public final Object target;

    public ComponentDispatcher(
            int kind,
            Object target
    ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (this.kind) {
            case 0:
                return Component.c(this.target, container);
            case 1:
                return Component.e(this.target, container);
            case 2:
                return Component.d(this.target, container);
            case 3:
                return Component.b(this.target, container);
            // Kinds 0, 1, 2 and 3 go to c, e, d and b; any other value, negatives included, falls
            // through to a.
            default:
                return Component.a(this.target, container);
        }
    }
}
