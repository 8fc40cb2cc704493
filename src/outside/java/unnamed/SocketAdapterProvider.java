/*
 * Factory whose matchesSocket returns false for every socket, while buildSocketAdapter creates a
 * new SocketAdapterImpl on each call.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public final class SocketAdapterProvider implements SocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket sSLSocket) {
        boolean supported = SocketAdapterImpl.isSupported;
        return false;
    }

    @Override
    public final SocketAdapter buildSocketAdapter(SSLSocket sSLSocket) {
        return new SocketAdapterImpl();
    }
}
