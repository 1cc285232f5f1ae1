/*
 * Turns on TLS session tickets for the given socket through Android's SSLSockets.
 */
package net.selladex;

import javax.net.ssl.SSLSocket;

public final class SessionTicketConfig {
    public static void enableSessionTickets(SSLSocket sslSocket) {
        android.net.ssl.SSLSockets.setUseSessionTickets(sslSocket, true);
    }
}
