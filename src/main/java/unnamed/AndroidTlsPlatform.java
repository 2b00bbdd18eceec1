/*
 * Picks a TLS socket adapter and a certificate-chain cleaner on Android, and answers per-host
 * cleartext questions. The constructor gathers up to four SocketAdapter candidates and keeps those
 * whose isSupported() returns true. configureTls and selectProtocol scan that fixed list and hand
 * the socket to the first adapter whose matchesSocket accepts it; they do nothing or return null
 * when none does. buildTrustRootIndex prefers an AndroidCertificateChainCleaner built on
 * X509TrustManagerExtensions and otherwise falls back to a DefaultCertificateChainCleaner.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidTlsPlatform extends PlatformBase {

    public static final ArrayUtils MIN_ANDROID_VERSION = new ArrayUtils(23, 0);

    /**
     * The constructor repeats this test locally instead of reading this field: true only when
     * ArrayUtils.isAvailable() holds and the device reports API level 29 or higher.
     */
    public static final boolean IS_API_29_PLUS = ArrayUtils.isAvailable() && Build.VERSION.SDK_INT >= 29;

    /**
     * Filled once in the constructor and never reassigned; its order is the candidate order, which
     * decides the winner when several adapters match one socket.
     */
    public final ArrayList supportedProviders;

    public AndroidTlsPlatform() {
        boolean apiSupported = false;
        if (ArrayUtils.isAvailable() && Build.VERSION.SDK_INT >= 29) {
            apiSupported = true;
        }
        // The candidate order is Api29, standard, Conscrypt, then BouncyCastle; when the API check
        // fails the first slot is null and no Api29SocketAdapter is created.
        ArrayList candidates = CollectionHelpers.listOfNotNull(new SocketAdapter[]{apiSupported ? new Api29SocketAdapter() : null, new WrappingSocketAdapter(StandardSocketAdapter.factory), new WrappingSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()), new WrappingSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory())});
        // keep only the adapters that report themselves as supported
        ArrayList supported = new ArrayList();
        for (Object next : candidates) {
            if (((SocketAdapter) next).isSupported()) {
                supported.add(next);
            }
        }
        this.supportedProviders = supported;
    }

    @Override
    public final CertificateChainCleaner buildTrustRootIndex(X509TrustManager trustManager) {
        X509TrustManagerExtensions extensions;
        try {
            // The X509TrustManagerExtensions constructor can reject a trust manager with
            // IllegalArgumentException; catching it routes that case to the default cleaner below
            // instead of failing.
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException unused) {
            extensions = null;
        }
        CertificateChainCleaner cleaner;
        if (extensions != null) {
            cleaner = new AndroidCertificateChainCleaner(trustManager, extensions);
        } else {
            cleaner = null;
        }
        // cleaner is null only when extensions could not be built, so the default cleaner over
        // createTrustRootIndex is used in exactly that case.
        return cleaner == null ? new DefaultCertificateChainCleaner(createTrustRootIndex(trustManager)) : cleaner;
    }

    @Override
    public final void configureTls(SSLSocket socket, String hostname, List protocols) {
        Object obj;
        // Only protocols is checked here; hostname reaches the adapter as given, null included.
        NullChecks.checkParameterNotNull(protocols, "protocols");
        Iterator it = this.supportedProviders.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            // First match wins, so an adapter earlier in supportedProviders configures the socket
            // even if a later one would also match.
            if (((SocketAdapter) obj).matchesSocket(socket)) {
                break;
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) obj;
        // With no matching adapter the socket is left unconfigured and no error is raised.
        if (socketAdapter != null) {
            socketAdapter.configureTlsExtensions(socket, hostname, protocols);
        }
    }

    @Override
    public final String selectProtocol(SSLSocket socket) {
        Object obj;
        Iterator it = this.supportedProviders.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((SocketAdapter) obj).matchesSocket(socket)) {
                break;
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) obj;
        if (socketAdapter != null) {
            return socketAdapter.getSelectedProtocol(socket);
        }
        // Reached only when no adapter matches; otherwise the adapter's own result is returned
        // unchanged.
        return null;
    }

    @Override
    public final boolean isCleartextPermitted(String hostname) {
        NullChecks.checkParameterNotNull(hostname, "hostname");
        // The answer is per host and comes from the platform NetworkSecurityPolicy instance.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
