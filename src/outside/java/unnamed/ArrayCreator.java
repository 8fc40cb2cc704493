/*
 * Supplies, on each invoke, a fresh ConstraintResult array sized to the factory array, with every
 * element null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ArrayCreator implements Function0 {
    public final DependencyFactory[] instance;

    public ArrayCreator(DependencyFactory[] instance) {
        this.instance = instance;
    }

    @Override
    public Object invoke() {
        return new ConstraintResult[instance.length];
    }
}
