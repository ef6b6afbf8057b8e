package vpn

/** The running engine, as the service holds it. */
interface ProcessHandle {
    fun stop()
}
