/*
 * Adapts TLS sockets through Conscrypt. b is set only when the Conscrypt version class loads and
 * Conscrypt reports itself available with a supported version. c returns the negotiated
 * application protocol and d enables session tickets and sets protocols mapped through
 * ProtocolNames, both only for Conscrypt sockets.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class sz implements n03 {
    public static final ConscryptProvider a = new ConscryptProvider();

    public static final boolean b;

    static {
        boolean supported = false;
        try {
            // Loading with initialize false probes for the class without running its initializer;
            // a missing class lands in the catch and leaves b false.
            Class.forName("org.conscrypt.Conscrypt$Version", false,
                ConscryptSupport.class.getClassLoader());

            if (Conscrypt.isAvailable() && ConscryptSupport.isVersionSupported()) {
                supported = true;
            }
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
        }
        b = supported;
    }

    @Override
    public final boolean a(SSLSocket sslSocket) {
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public final boolean b() {
        return b;
    }

    @Override
    public final String c(SSLSocket sslSocket) {
        if (a(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket);
        } else {
            return null;
        }
    }

    @Override
    public final void d(SSLSocket sslSocket, String hostname, List protocols) {
        protocols.getClass();
        if (a(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            Conscrypt.setApplicationProtocols(sslSocket,
                (String[]) ProtocolNames.filterAndMapCodes(protocols).toArray(new String[0]));
        }
    }
}
