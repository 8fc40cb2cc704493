package unnamed;

import java.io.Closeable;

/**
 * Holds several resources, but closing releases only the target's handle.
 */
public final class ResourceHolder2 implements Closeable {

    public Resource listener;
    public Config config;
    public Resource buffer;
    public SourceProvider source;
    public Resource primary;
    public Resource target;
    public Resource secondary;

    @Override
    public final void close() {
        ((ResourceHandle) target.get()).close();
    }
}
