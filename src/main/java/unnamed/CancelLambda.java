package unnamed;

import android.content.DialogInterface;

import drom.inject.android.ArchyInjectDialogFragment;

import kotlin.jvm.functions.Function0;

/**
 * Kind 2: the alert dialog of a DialogAnimator, cancelled (back, outside tap), runs its negative
 * action, as its cross button does. Kind 4: the star survey's dialog, cancelled, closes its
 * fragment too.
 */
public final class CancelLambda implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object observer;

    public CancelLambda(int kind, Object observer) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (this.kind) {
            case 2: {
                Function0 negativeButton = ((DialogAnimator) this.observer).negativeButton;
                if (negativeButton != null) {
                    negativeButton.invoke();
                }
                return;
            }
            default:
                ((ArchyInjectDialogFragment) ((NpsPromptObserver) this.observer).fragment.target).dismissAllowingStateLoss();
        }
    }
}
