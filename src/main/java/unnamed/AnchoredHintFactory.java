package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Kind 11: the add-photo hint's dialog, the same anchored dialog as the reports hint.
 */
public final class AnchoredHintFactory extends AnchoredViewFactory {
    public AnchoredHintFactory(Context context, int kind, View bottomBar) {
        super(context, kind, bottomBar);
    }
}
