/*
 * Sets the ALPN protocol list on a TLS socket through the standard SSLParameters API and reads
 * back the protocol the handshake picked. A companion flag tells whether that API is present at
 * runtime.
 */
package unnamed

import javax.net.ssl.SSLSocket

class AlpnPlatform : PlatformBase() {

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostName: String?, protocols: List<Protocol>) {
        val sslParameters = sslSocket.sslParameters

        // Only the names that alpnProtocolNames returns are offered, and the edited parameters
        // must be written back to the socket before they take effect.
        sslParameters.applicationProtocols = protocols.alpnProtocolNames().toTypedArray()

        sslSocket.sslParameters = sslParameters
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return try {
            socket.applicationProtocol.let {
                // Both an empty string and null mean that no protocol was negotiated, so both map
                // to null.
                if (it == null || it == "") null else it
            }
        } catch (e: UnsupportedOperationException) {
            null
        }
    }

    companion object {
        /**
         * @return true if this is running on OpenJDK 9 or later.
         */
        val isJdk9 = run {
            // A version such as "11" parses and gives true. "1.8" does not parse as an Int, so it
            // falls through to the method probe.
            val jv = System.getProperty("java.specification.version")?.toIntOrNull()
            if (jv != null) {
                jv >= 9
            } else {
                try {
                    // No parsable version: probe for the ALPN accessor instead.
                    SSLSocket::class.java.getMethod("getApplicationProtocol")
                    true
                } catch (e: NoSuchMethodException) {
                    false
                }
            }
        }
    }
}
