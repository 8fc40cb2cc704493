/*
 * A shared Closeable whose close does nothing, for use wherever a Closeable is required.
 */
package unnamed;

import java.io.Closeable;

public final class NoOpCloseable implements Closeable {

    public static final NoOpCloseable instance = new NoOpCloseable();

    @Override
    public final void close() {

    }
}
