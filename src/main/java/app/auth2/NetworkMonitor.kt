package app.auth2

import X5.b_2
import X5.n_2
import Z5.a_2
import android.os.Handler
import android.util.Log
import app.socket.ImSocketManager
import java.net.InetSocketAddress
import java.net.Socket

internal class NetworkMonitor {

    class PingTask : Runnable {

        /**
         * A TCP handshake on port 80 bounded by 10s; any exception counts as offline.
         */
        override fun run() {
            val timeoutMs = 10_000  // 10s

            var connected : Boolean
            val socket = Socket()
            try {
                // Probe internet reachability over TCP
                socket.connect(InetSocketAddress("172.217.19.227", 80), timeoutMs)
                connected = true
            } catch (ex: Exception) {
                Log.e("ping", "failed", ex)
                 connected = false
            } finally {
                // This closes the socket on both outcomes so every probe frees it.
                socket.close()
            }
            // Check status
            Log.e("ping", connected.toString())
            // Only acts on a change, so repeated identical results neither reconnect nor
            // disconnect.
            if(connected != NetworkMonitor.connected) {
                NetworkMonitor.connected = connected
                val socketManager = ImSocketManager.instance()
                if(connected) {
                    try {
                        // The announcement listener is registered on the new socket before it is
                        // passed on.
                        socketManager.socket = b_2.a()
                        socketManager.socket?.c("announcement", socketManager)
                        if(socketManager.socket != null) {
                            a_2.a(n_2(socketManager.socket!!))
                        }

                    } catch (ex : Exception) {
                        Log.e("imsocket", "connect", ex)
                    }
                } else {
                    socketManager.disconnect()
                }
            }
        }
    }

    companion object {

        var connected   = false

        val handler   = Handler()

        /**
         * This reschedules itself every 12s, and the probe runs on the pool so the handler never
         * blocks.
         */
        val pingTask = object: Runnable {
            override fun run() {
                ThreadPoolManager.instanceAccessor.getInstance().execute(PingTask())
                handler.postDelayed(this, 12_000)     // Repeat about every 12s
            }
        }

    }

}
