/*
 * Adapts Conscrypt-backed TLS sockets: it turns on session tickets and sets the offered
 * application protocol names, then reads back the negotiated protocol. Availability comes from a
 * shared preference flag.
 */
package unnamed

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

internal class ConscryptTlsAdapter : TlsSocketAdapter {
    override fun isSupported(socket: SSLSocket) = Conscrypt.isConscrypt(socket)

    override fun setProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Sockets from any other provider are left untouched.
        if (!isSupported(socket)) return

        Conscrypt.setUseSessionTickets(socket, true)
        val names = protocols.protocolNames().toTypedArray()
        Conscrypt.setApplicationProtocols(socket, names)
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? =
        if (isSupported(socket)) Conscrypt.getApplicationProtocol(socket) else null

    override fun isAvailable(): Boolean = ConscryptState.isConscryptPreferred

    companion object {
        val factory = SocketAdapterFactory()
    }
}
