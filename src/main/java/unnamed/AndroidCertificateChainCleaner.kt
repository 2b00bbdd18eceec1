/*
 * Validates a server certificate chain for a host with the platform's X509TrustManagerExtensions
 * and returns the chain that this check produces. A validation failure becomes an
 * SSLPeerUnverifiedException.
 */
package unnamed

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class AndroidCertificateChainCleaner(
    val trustManager: X509TrustManager,
    val extensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {

    override fun clean(hostname: String, chain: List<Certificate>): List<Certificate> {
        @Suppress("UNCHECKED_CAST")
        val certificates = (chain as List<X509Certificate>).toTypedArray()
        try {
            val trustedChain = extensions.checkServerTrusted(certificates, "RSA", hostname)
            return trustedChain
        } catch (e: CertificateException) {
            val ssl = SSLPeerUnverifiedException(e.message)
            ssl.initCause(e)
            throw ssl
        }
    }

    /**
     * Two cleaners are equal only when they hold the very same trust manager instance. The
     * extensions are not compared, and hashCode agrees with this by using the identity hash.
     */
    override fun equals(other: Any?) =
        other is AndroidCertificateChainCleaner &&
                other.trustManager === this.trustManager

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }
}
