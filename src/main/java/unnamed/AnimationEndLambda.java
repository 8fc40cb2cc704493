package unnamed;

import kotlin.jvm.functions.Function0;

/** Kind 2: invokes its function once the stars are filled. */
public final class AnimationEndLambda implements RatingCallback {
    public final int kind;
    public final Function0 function;

    public AnimationEndLambda(int kind, Function0 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onStarsFilled() {
        this.function.invoke();
    }
}
