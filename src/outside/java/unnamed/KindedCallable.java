/*
 * Callable whose kind selects the work. Kind 0 hands out the next job-scheduler id from a
 * WorkDatabase key-value entry, and intValue is the largest id it returns. Any other kind loads a
 * Lottie composition from the raw resource whose id is intValue.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class KindedCallable implements Callable {
    public final int kind;
    public final Object payload;
    public final int intValue;

    public KindedCallable(int intValue, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.intValue = intValue;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                WorkDatabase workDatabase = (WorkDatabase) ((ServiceAdapter) this.payload).target;
                Long storedId = workDatabase.y().lookupCount("next_job_scheduler_id");
                int result = 0;
                // A missing entry counts as 0, so the first call returns 0 and stores 1.
                int currentId = storedId != null ? (int) storedId.longValue() : 0;
                // At Integer.MAX_VALUE the next value is set to 0 explicitly instead of
                // overflowing to a negative id.
                int nextId = currentId == Integer.MAX_VALUE ? 0 : currentId + 1;
                CachedLookup cachedLookup = workDatabase.y();
                KeyValueEntry nextEntry = new KeyValueEntry("next_job_scheduler_id", (long) nextId);
                // The incremented value is written before the range check; the reset branch below
                // then overwrites it with 1.
                TransactionRunner.perform(cachedLookup.repository, false, true, new ConstraintLayoutBase(cachedLookup, 19, nextEntry));
                // an id outside [0, intValue] restarts the sequence
                if (currentId >= 0 && currentId <= this.intValue) {
                    result = currentId;
                } else {
                    CachedLookup resetLookup = workDatabase.y();
                    KeyValueEntry resetEntry = new KeyValueEntry("next_job_scheduler_id", 1L);
                    TransactionRunner.perform(resetLookup.repository, false, true, new ConstraintLayoutBase(resetLookup, 19, resetEntry));
                }
                return result;
            }
            default: {
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.payload;
                // When the view's x flag is set, loading uses a cache key derived from the context
                // and resource id; otherwise the key passed is null.
                if (lottieAnimationView.x) {
                    Context context = lottieAnimationView.getContext();
                    return CompositionLoader.loadRawResource(this.intValue, context, CompositionLoader.rawResourceCacheKey(context, this.intValue));
                }
                return CompositionLoader.loadRawResource(this.intValue, lottieAnimationView.getContext(), null);
            }
        }
    }
}
