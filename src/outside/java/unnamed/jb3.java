/*
 * Takes three gs0 values from a vx2 spec, hands each to the host and subscribes itself to all
 * three. Every update from them is then passed on to the listeners added through c.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class jb3 implements y00, tj {
    public final gs0 d;
    public final gs0 e;
    public final gs0 f;
    public final ArrayList b = new ArrayList();
    public final boolean a;
    public final int c;

    public jb3(yj host, vx2 spec) {
        this.a = spec.e;
        this.c = spec.a;
        this.d = spec.b.g();
        this.e = spec.c.g();
        this.f = spec.d.g();
        // The host receives all three values before this object subscribes to any of them, in d,
        // e, f order.
        host.e(this.d);
        host.e(this.e);
        host.e(this.f);
        this.d.a(this);
        this.e.a(this);
        this.f.a(this);
    }

    @Override
    public final void b(List list1, List list2) {

    }

    public final void c(tj listener) {
        this.b.add(listener);
    }

    // Forwards the update to every registered listener.
    @Override
    public final void a() {
        // The size is read on every pass, so a listener added during dispatch is called in the
        // same round.
        for (int i = 0; i < this.b.size(); i++) {
            ((tj) this.b.get(i)).a();
        }
    }
}
