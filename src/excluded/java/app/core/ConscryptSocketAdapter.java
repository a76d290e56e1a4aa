/*
 * Adapts TLS sockets backed by the Conscrypt provider. The lazy factory matches a socket only when
 * Conscrypt support is present and the socket is a Conscrypt socket, and then creates the adapter.
 * Configuration turns on session tickets and sets the ALPN protocol names, and the negotiated
 * protocol is read back later. Both steps are skipped for sockets that are not Conscrypt sockets.
 * Trust-manager handling uses the shared defaults of the adapter interface.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements TlsSocketAdapter {

    public static final Companion Companion = new Companion(null);
    public static final LazySocketAdapter.Factory FACTORY = new LazySocketAdapter.Factory() {
        @Override
        public boolean matchesSocket(SSLSocket sslSocket) {
            Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
            // Support is checked first, so Conscrypt.isConscrypt is called only when the provider
            // is available.
            return ConscryptSupport.Companion.isSupported() && Conscrypt.isConscrypt(sslSocket);
        }

        @Override
        public TlsSocketAdapter create(SSLSocket sslSocket) {
            Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
            return new ConscryptSocketAdapter();
        }
    };

    public static final LazySocketAdapter.Factory factory() {
        return FACTORY;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final LazySocketAdapter.Factory getFactory() {
            return ConscryptSocketAdapter.factory();
        }

        public Companion() {}
    }

    @Override
    public boolean isSupported(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public boolean isAvailable() {
        return ConscryptSupport.Companion.isSupported();
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        // Returns null for a non-Conscrypt socket, the same value a caller sees when no protocol
        // was negotiated.
        return isSupported(sslSocket) ? Conscrypt.getApplicationProtocol(sslSocket) : null;
    }

    @Override
    public X509TrustManager buildTrustManager(SSLSocketFactory sslSocketFactory) {
        // Delegates to the interface's default implementation, passing this adapter as the
        // receiver.
        return TlsSocketAdapter.Defaults.buildTrustManager(this, sslSocketFactory);
    }

    @Override
    public boolean supportsTrustManager(SSLSocketFactory sslSocketFactory) {
        return TlsSocketAdapter.Defaults.supportsTrustManager(this, sslSocketFactory);
    }

    @Override
    public void configureTls(SSLSocket sslSocket, String str, List protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        if (isSupported(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            // Protocol objects are turned into their ALPN names before being passed on as a String
            // array.
            List protocolList = PlatformSupport.Companion.alpnProtocolNames(protocols);
            Conscrypt.setApplicationProtocols(sslSocket, (String[]) protocolList.toArray(new String[0]));
        }
    }
}
