/*
 * Connects BouncyCastle JSSE sockets to the SocketAdapter interface, reading the negotiated
 * application protocol and setting the offered protocol list on BCSSLSocket instances.
 */
package unnamed

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {

    override fun isAvailable(): Boolean {
        return SocketSupport.isSupported()
    }

    override fun supportsSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // A null or empty negotiated protocol is reported as null.
        return (socket as BCSSLSocket).applicationProtocol.takeIf { !it.isNullOrEmpty() }
    }

    override fun setProtocols(sslSocket: SSLSocket, host: String?, protocols: List<String>) {
        // Sockets of any other type are left untouched.
        if (supportsSocket(sslSocket)) {
            val bcSocket = sslSocket as BCSSLSocket
            val params = bcSocket.parameters
            params.applicationProtocols = DexHelper.protocolNames(protocols).toTypedArray()
            // The edited parameters object is assigned back to the socket.
            bcSocket.parameters = params
        }
    }

    companion object {
        val Instance = BcSslSocketProvider()
    }
}
