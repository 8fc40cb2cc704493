/*
 * Lock-guarded static helper over the shared map a: a() clears the map when it has no values, and
 * any value present ends in an exception.
 */
package unnamed;

import java.util.Iterator;

public abstract class e14
{
    public static final mf a = new mf(0);
    
    public static synchronized void a() {
        final mf map = e14.a;
        final Iterator iterator = ((lf)map.values()).iterator();
        if (!iterator.hasNext()) {
            map.clear();
            return;
        }
        if (iterator.next() == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
