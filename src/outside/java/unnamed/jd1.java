/*
 * Interface extending r20 with start, state queries, cancellation by a CancellationException, a
 * child link returning pu and two handler registrations returning ed0.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface jd1 extends r20 {
    public ed0 D(boolean first, boolean second, uq handler);

    public ed0 X(oy0 handler);

    public boolean g();

    public boolean isCancelled();

    public void m(CancellationException cancellationException);

    public pu s(ud1 child);

    public boolean start();

    public CancellationException w();
}
