/*
 * Content observer whose mode a picks the reaction to a change: mode 0 calls g04.d.set(true), any
 * other mode calls b14.i.incrementAndGet(). The Handler passed in decides which thread onChange
 * runs on.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class e04 extends ContentObserver
{
    public final int a;
    
    public e04(final Handler handler, final int a) {
        super(handler);
        this.a = a;
    }
    
    @Override
    public final void onChange(final boolean selfChange) {
        switch (this.a) {
            case 0: {
                g04.d.set(true);
                return;
            }
            default: {
                b14.i.incrementAndGet();
                return;
            }
        }
    }
}
