/*
 * Routes a view click to one of several targets, choosing the action by the integer kind fixed at
 * construction. Each case casts the stored target to the type its kind expects, so a kind paired
 * with a target of another type fails with ClassCastException on click. A kind with no case does
 * nothing. Cases that read an optional callback skip the click when that callback is null.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 11:
                ImageDecoder imageDecoder = (ImageDecoder) target;
                // Fans the click out over the decoder's listener set.
                Iterator it2 = ((HashSet) imageDecoder.clickListeners).iterator();
                while (it2.hasNext()) {
                    ((View.OnClickListener) it2.next()).onClick(view);
                }
                return;
            case 20:
                OnBackspacePressedListener backspaceListener = (OnBackspacePressedListener) target;
                backspaceListener.onBackspace();
                return;
            case 16:
                PollBannerView pollBannerView = (PollBannerView) target;
                Function0 npsCallable = (Function0) pollBannerView.onStarChosen;
                if (npsCallable != null) {
                    npsCallable.invoke();
                    return;
                }
                return;
            case 26:
                AppController appController = (AppController) target;
                Function0 helperCallback = (Function0) appController.helper;
                if (helperCallback != null) {
                    helperCallback.invoke();
                    return;
                }
                return;
            case 21:
                OnSymbolPressedListener keyInputListener = (OnSymbolPressedListener) target;
                // Sends the first character of the clicked view's text. The view must therefore be
                // a TextView with non-empty text, or the cast or charAt throws.
                keyInputListener.onKey(((TextView) view).getText().charAt(0));
                return;
        }
    }
}
