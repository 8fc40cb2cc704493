package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * A named group of state holders. The group saves its holders into a Bundle of its own, stored under
 * its key, and hands that Bundle back to them on restore.
 */
public final class AppContext implements PropertyListener, BundleStateHolder {
    public final String key;
    public final ArrayList<BundleStateHolder> holders = new ArrayList<>();
    // The last restored group Bundle, kept so holders registered later get their values too.
    public Bundle restored;

    public AppContext(String key) {
        this.key = key;
    }

    @Override
    public void register(BundleStateHolder holder) {
        this.holders.add(holder);
        if (this.restored != null) {
            holder.restore(this.restored);
        }
    }

    @Override
    public void restore(Bundle bundle) {
        this.restored = bundle != null ? bundle.getBundle(this.key) : null;
        for (BundleStateHolder holder : this.holders) {
            holder.restore(this.restored);
        }
    }

    @Override
    public void save(Bundle bundle) {
        Bundle group = new Bundle();
        for (BundleStateHolder holder : this.holders) {
            holder.save(group);
        }
        bundle.putBundle(this.key, group);
    }
}
