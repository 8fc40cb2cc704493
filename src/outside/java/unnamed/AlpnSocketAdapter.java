/*
 * Adapts SSL sockets to application-protocol negotiation through Android's SSLSockets API, which
 * is available only from API level 29. Callers check isSupported and matches first.
 * configureProtocols then writes the offered protocols into the socket's parameters, and
 * getSelectedProtocol reads the negotiated protocol back after the handshake.
 */
package unnamed;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AlpnSocketAdapter implements SocketAdapter {
    @Override // unnamed.SocketAdapter
    public final boolean isSupported() {
        Platform.Companion.getClass();
        return Build.VERSION.SDK_INT >= 29;
    }

    @Override // unnamed.SocketAdapter
    public final boolean matches(SSLSocket socket) {
        return SSLSockets.isSupportedSocket(socket);
    }

    @Override // unnamed.SocketAdapter
    public final String getSelectedProtocol(SSLSocket socket) {
        try {
            String applicationProtocol = socket.getApplicationProtocol();
            // An empty string means nothing was negotiated, so it is reported as null, just like a
            // missing value or an unsupported socket.
            if (applicationProtocol != null && !applicationProtocol.equals("")) {
                return applicationProtocol;
            }
        } catch (UnsupportedOperationException e) {
            // no protocol negotiated on this socket
        }
        return null;
    }

    @Override // unnamed.SocketAdapter
    public final void configureProtocols(SSLSocket socket, String host, List list) throws IOException {
        // getClass only null-checks the list, throwing NullPointerException before the socket is
        // touched.
        list.getClass();
        try {
            SocketChecks.check(socket);
            SSLParameters sslParameters = socket.getSSLParameters();
            Platform.Companion.getClass();
            // filterAndMapCodes turns the caller's list into the strings passed to
            // setApplicationProtocols.
            List filterAndMapCodes = NumberSearchFactory.filterAndMapCodes(list);
            sslParameters.setApplicationProtocols((String[]) filterAndMapCodes.toArray(new String[0]));
            // getSSLParameters returns a copy in the standard API, so the protocols take effect
            // only once the parameters are set back.
            socket.setSSLParameters(sslParameters);
        } catch (IllegalArgumentException e) {
            // The platform's IllegalArgumentException is rethrown as IOException, keeping the
            // original as the cause.
            throw new IOException("Android internal error", e);
        }
    }
}
