/*
 * Mutable box for one okio Sink; the field starts null.
 */
package unnamed;

import okio.Sink;

public final class SinkHolder {
    public Sink callback;
}
