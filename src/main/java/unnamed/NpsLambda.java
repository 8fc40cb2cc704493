/*
 * Closes the star survey dialog through the observer's fragment holder, whose target must be an
 * ArchyInjectDialogFragment or the cast fails.
 */
package unnamed;

import drom.inject.android.ArchyInjectDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 0: the star survey's close view closes its dialog. */
public final class NpsLambda implements Function0 {
    public final NpsPromptObserver observer;
    public final int kind;

    public NpsLambda(NpsPromptObserver observer, int kind) {
        this.observer = observer;
        this.kind = kind;
    }

    /**
     * dismissAllowingStateLoss lets the close go through even after the host saved its state; kind
     * is not read, so every instance dismisses.
     */
    @Override
    public Object invoke() {
        ((ArchyInjectDialogFragment) this.observer.fragment.target).dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
