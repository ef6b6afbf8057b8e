package vpn

import android.net.VpnService

/**
 * The VPN service's tunnel side: the connection's profile and the engine's thread, which
 * app.core.VpnRestartRunnable (kind 1) replaces.
 */
abstract class TunnelService : VpnService() {
    /** The one password callback type: what the prompt is given and hands back to the service. */
    interface Callback

    @JvmField
    var profile = VpnProfile()

    @JvmField
    @Volatile
    var stopping = false

    @JvmField
    var processRunner: ProcessHandle? = null

    @JvmField
    val processLock = Any()

    @JvmField
    var processThread: Thread? = null

    /** The profile could not be written: the connection ends. */
    abstract fun abort()

    /** The engine could not connect or lost its connection. */
    abstract fun onProcessFailed()
}
