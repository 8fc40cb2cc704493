/*
 * Forwards a configuration change (type 0) or an intent (any other type) to the activity by
 * calling r() on its C. The received value is only cast and never read, so a value of the wrong
 * type throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

public final class ScopedConsumer implements ValueConsumer {
    public final int type;
    public final ActivityContext target;

    public ScopedConsumer(ActivityContext target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        int type = this.type;
        ActivityContext target = this.target;
        switch (type) {
            case 0:
                Configuration configuration = (Configuration) o;
                target.C.r();
                return;
            default:
                Intent intent = (Intent) o;
                target.C.r();
                return;
        }
    }
}
