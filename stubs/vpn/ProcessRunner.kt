// Stand-in for the OpenVPN engine (its native process and the TUN device): a plain TCP connection to the profile's server.
package vpn

import com.evlavia.fastervpn.R
import java.io.File
import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException

/**
 * Reads from the host and port of the profile's first "remote " line and reports only received
 * bytes, with zero sent, unlike an OpenVPN session, which carries traffic both ways.
 */
class ProcessRunner(private val service: TunnelService, profile: VpnProfile) : Runnable, ProcessHandle {
    @Volatile
    private var stopped = false

    @Volatile
    private var socket: Socket? = null

    override fun run() {
        val failed = try {
            val remote = File(service.filesDir, VpnProfile.FILE).readLines().first { it.startsWith("remote ") }.split(" ")
            VpnManager.setState(ConnectionLevel.LEVEL_CONNECTING.name, "", R.string.state_connecting, ConnectionLevel.LEVEL_CONNECTING)
            Socket(remote[1], remote[2].toInt()).use { s ->
                socket = s
                s.soTimeout = 1000
                if (!stopped) VpnManager.setState(ConnectionLevel.LEVEL_CONNECTED.name, "", R.string.state_connected, ConnectionLevel.LEVEL_CONNECTED)
                val buffer = ByteArray(8192)
                var received = 0L
                while (!stopped) {
                    val n = try { s.getInputStream().read(buffer) } catch (e: SocketTimeoutException) { 0 }
                    if (n < 0) break
                    received += n
                    VpnManager.reportBytes(received, 0)
                }
            }
            !stopped
        } catch (e: IOException) {
            !stopped
        }
        synchronized(service.processLock) {
            if (service.processThread === Thread.currentThread()) service.processThread = null
        }
        if (failed) service.onProcessFailed()
    }

    override fun stop() {
        stopped = true
        socket?.close()
    }
}
