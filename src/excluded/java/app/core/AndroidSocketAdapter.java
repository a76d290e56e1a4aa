/*
 * Adapts TLS sockets to the platform's android.net.ssl.SSLSockets API so application protocols
 * (ALPN) can be set and read. The nested Factory decides whether the adapter may be used at all:
 * it checks that the process runs on Android at SDK 29 or higher, and it returns null otherwise.
 * After a socket passes isSupportedSocket, setProtocols enables session tickets and writes the
 * ALPN list into the socket's parameters before the handshake. getSelectedProtocol then reports
 * the negotiated protocol afterwards. Trust-manager and factory queries fall through to the
 * SocketAdapter defaults.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class AndroidSocketAdapter implements SocketAdapter {
    /**
     * Single shared factory; isAndroidSupported asks it, so the instance and factory checks always
     * agree.
     */
    public static final Factory Companion = new Factory((DefaultConstructorMarker) null);

    @Override
    public String getSelectedProtocol(SSLSocket sSLSocket) {
        Intrinsics.checkNotNullParameter(sSLSocket, "sslSocket");
        String applicationProtocol = sSLSocket.getApplicationProtocol();
        // An empty string and null both mean nothing was negotiated, so callers only ever test for
        // null.
        if (applicationProtocol == null || Intrinsics.areEqual(applicationProtocol, "")) {
            return null;
        }
        return applicationProtocol;
    }

    @Override
    public X509TrustManager getTrustManager(SSLSocketFactory sSLSocketFactory) {
        return SocketAdapter.DefaultImpls.getTrustManager(this, sSLSocketFactory);
    }

    @Override
    public boolean isAndroidSupported() {
        return Companion.isSupported();
    }

    @Override
    public boolean isSupportedSocket(SSLSocket sSLSocket) {
        Intrinsics.checkNotNullParameter(sSLSocket, "sslSocket");
        return SSLSockets.isSupportedSocket(sSLSocket);
    }

    @Override
    public void setProtocols(SSLSocket sSLSocket, String str, List list) {
        Intrinsics.checkNotNullParameter(sSLSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(list, "protocols");
        try {
            // Session tickets are switched on before the ALPN list is set. An
            // IllegalArgumentException from either SSLSockets call or from the parameter update
            // lands in the catch below.
            SSLSockets.setUseSessionTickets(sSLSocket, true);
            SSLParameters sSLParameters = sSLSocket.getSSLParameters();
            sSLParameters.setApplicationProtocols((String[]) Platform.Companion.alpnProtocolNames(list).toArray(new String[0]));
            // getSSLParameters hands back a copy, so the changed parameters take effect only once
            // they are written back here.
            sSLSocket.setSSLParameters(sSLParameters);
            return;
        } catch (IllegalArgumentException e) {
            // The IOException is thrown without being declared, as the interface method declares none.
            throw sneakyThrow(new IOException("Android internal error", e));
        }
    }

    /**
     * The cast to T is erased at runtime, so a checked exception such as IOException leaves a
     * method that declares none. The RuntimeException return type lets callers write "throw
     * sneakyThrow(...)", which keeps the compiler's flow analysis satisfied.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public boolean supportsFactory(SSLSocketFactory sSLSocketFactory) {
        return SocketAdapter.DefaultImpls.supportsFactory(this, sSLSocketFactory);
    }

    public static final class Factory {
        /**
         * Marker-argument constructor; it just delegates to the no-argument one.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SocketAdapter createIfSupported() {
            if (isSupported()) {
                return new AndroidSocketAdapter();
            }
            return null;
        }

        public final boolean isSupported() {
            // Both conditions must hold: for example Android at SDK 28 gives false, so
            // createIfSupported returns null.
            if (!Platform.Companion.isAndroid() || Build.VERSION.SDK_INT < 29) {
                return false;
            }
            return true;
        }

        public Factory() {
        }
    }
}
