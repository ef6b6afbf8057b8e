package util

/** Whether the VPN service has a connection going (from its start until it ends disconnected). */
object ServiceState {
    @Volatile
    var running = false

    @JvmStatic
    fun get() = this
}
