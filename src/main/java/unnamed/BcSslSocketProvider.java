/*
 * Claims BouncyCastle BCSSLSocket instances only while ew.d.A() is true, and returns a new gw for
 * each claimed socket.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLSocket;

public final class BcSslSocketProvider implements qr0
{
	@Override
	public final boolean a(SSLSocket sslSocket) {
		return ew.d.A() && sslSocket instanceof BCSSLSocket;
	}

	@Override
	public final vy3 b(SSLSocket sslSocket) {
		return new gw();
	}
}
