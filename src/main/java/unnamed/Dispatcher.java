package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Saved-state registry of a screen. Registered holders write into the screen's saved Bundle and read
 * it back after recreation; a holder registered after the restore is restored from the same Bundle.
 */
public final class Dispatcher implements PropertyListener {
    public final ArrayList<BundleStateHolder> holders = new ArrayList<>();
    public Bundle restored;

    public Dispatcher() {
    }

    @Override
    public void register(BundleStateHolder holder) {
        this.holders.add(holder);
        if (this.restored != null) {
            holder.restore(this.restored);
        }
    }

    public void saveState(Bundle bundle) {
        for (BundleStateHolder holder : this.holders) {
            holder.save(bundle);
        }
    }

    public void restoreState(Bundle bundle) {
        this.restored = bundle;
        for (BundleStateHolder holder : this.holders) {
            holder.restore(bundle);
        }
    }
}
