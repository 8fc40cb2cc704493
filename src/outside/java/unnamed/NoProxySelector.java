/*
 * Proxy selector that answers each non-null URI with a one-element list holding Proxy.NO_PROXY and
 * ignores connection failures; one shared instance is created when the class loads.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE;

    @Override
    public final List select(URI uri) {
        if (uri != null) {
            return RuntimeUtils.singletonListOf(Proxy.NO_PROXY);
        }

        // null is returned only if fail returns normally.
        ErrorHandler.fail("uri must not be null");
        return null;
    }

    @Override
    public final void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
    }

    static {
        NoProxySelector selector = new NoProxySelector();
        INSTANCE = selector;
    }
}
