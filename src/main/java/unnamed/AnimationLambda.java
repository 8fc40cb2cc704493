package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 12: nothing follows (the star survey's restored stars). */
public final class AnimationLambda implements Function0 {
    public final int kind;

    public AnimationLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
