/*
 * Holds provider and config fields that callers assign directly; closing it closes the
 * ResourceHandle supplied by the target provider.
 */
package unnamed;

import java.io.Closeable;

import javax.inject.Provider;

public final class ResourceHolder2 implements Closeable {

    public Provider listener;
    public Config config;
    public Provider buffer;
    public SourceProvider source;
    public Provider primary;
    public Provider target;
    public Provider secondary;

    @Override
    public final void close() {
        ((ResourceHandle) target.get()).close();
    }
}
