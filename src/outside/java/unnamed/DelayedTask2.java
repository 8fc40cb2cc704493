/*
 * Runnable whose kind, fixed at construction, picks one deferred action: kind 0 applies a typeface
 * and style to a TextView, kind 1 calls P on a BottomSheetBehavior with a view and index, kind 2
 * delivers a held result to a ResultRegistry, and any other kind reports an IntentSender failure
 * to that registry. Only the third constructor lets the caller choose the kind, so both registry
 * cases come from it.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DelayedTask2 implements Runnable {

    public final Object target;
    public final Object payload;
    public final int index;
    public final int kind;

    public DelayedTask2(final TextView target, final Typeface payload, final int index) {
        super();
        kind = 0;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    public DelayedTask2(final BottomSheetBehavior payload, final View target, final int index) {
        super();
        kind = 1;
        this.payload = payload;
        this.target = target;
        this.index = index;
    }

    public DelayedTask2(final ResultRegistry payload, final int index, final Object target, final int kind) {
        super();
        this.kind = kind;
        this.payload = payload;
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(kind) {
            default:
            {
                ResultRegistry registry = (ResultRegistry) this.payload;
                int requestCode = this.index;
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) this.target;
                // The failure is dispatched as result code 0 with an intent that carries the
                // SendIntentException as an extra under the intent-sender request action.
                registry.dispatchResult(requestCode, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
                return;
            }
            case 2:
            {
                ResultRegistry registry = (ResultRegistry) this.payload;
                int requestCode = this.index;
                ResultHolder holder = (ResultHolder) this.target;
                Object result = holder.value;
                // With no key mapped to this request code, the result is dropped.
                String key = (String) registry.requestCodeToKey.get(requestCode);
                if(key != null) {
                    LauncherEntry entry = (LauncherEntry) registry.keyToEntry.get(key);
                    if(entry != null) {
                        ResultCallback callback = entry.callback;
                        // remove returns true only while the key is marked launched, so the
                        // callback fires at most once per launch.
                        if(registry.launchedKeys.remove(key)) {
                            callback.onResult(result);
                        }
                    } else {
                        // With no entry registered for the key, the result leaves pendingResults
                        // and is kept in storedResults instead.
                        registry.pendingResults.remove(key);
                        registry.storedResults.put(key, result);
                    }
                }
                return;
            }
            case 0:
            {
                ((TextView)this.target).setTypeface((Typeface)this.payload, this.index);
                return;
            }
            case 1:
            {
                ((BottomSheetBehavior)this.payload).P((View)this.target, index, false);
                return;
            }
        }
    }

}
