package unnamed;

import android.content.DialogInterface;

import drom.inject.android.ArchyInjectDialogFragment;

/** Kind 4: the star survey's dialog, cancelled (back, outside tap), closes its fragment too. */
public final class CancelLambda implements DialogInterface.OnCancelListener {
    public final int kind;
    public final NpsPromptObserver observer;

    public CancelLambda(int kind, NpsPromptObserver observer) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ((ArchyInjectDialogFragment) this.observer.fragment.target).dismissAllowingStateLoss();
    }
}
