package vpn

import android.content.Intent

/**
 * The connection's state and traffic as the service and the engine report them, handed on to the
 * listeners. Listeners and reports go under the lock of VpnManager's class, as MainFragment takes it.
 */
object VpnManager {
    interface StateListener {
        fun onStateChanged(state: String?, message: String?, resId: Int, level: ConnectionLevel, intent: Intent?)
    }

    interface ByteCountListener {
        fun updateByteCount(down: Long, up: Long, downDiff: Long, upDiff: Long)
    }

    class Traffic(val received: Long, val sent: Long)

    /** Counters of the one connection, whatever key it is looked up by. */
    class Stats {
        var current = Traffic(0, 0)
        var previous = Traffic(0, 0)

        operator fun get(key: String?) = this
    }

    var state = ConnectionLevel.LEVEL_DISCONNECTED
        private set
    private var stateName: String? = null
    private var message: String? = null
    private var resId = 0
    val stateListeners = mutableListOf<StateListener>()
    val byteListeners = mutableListOf<ByteCountListener>()
    val stats = Stats()

    @JvmStatic
    fun setState(state: String, message: String, resId: Int, level: ConnectionLevel) = synchronized(VpnManager::class.java) {
        this.state = level
        stateName = state
        this.message = message
        this.resId = resId
        stateListeners.toList().forEach { it.onStateChanged(state, message, resId, level, null) }
    }

    /** The engine is connecting or connected. */
    @JvmStatic
    fun isActive() = state == ConnectionLevel.LEVEL_CONNECTING || state == ConnectionLevel.LEVEL_CONNECTED

    /** Adds a state listener and tells it the current state at once. */
    fun attach(listener: StateListener) = synchronized(VpnManager::class.java) {
        stateListeners.add(listener)
        listener.onStateChanged(stateName, message, resId, state, null)
    }

    /** The engine's running totals; listeners get them with the change since the last report. */
    fun reportBytes(received: Long, sent: Long) = synchronized(VpnManager::class.java) {
        stats.previous = stats.current
        stats.current = Traffic(received, sent)
        byteListeners.toList().forEach {
            it.updateByteCount(received, sent, received - stats.previous.received, sent - stats.previous.sent)
        }
    }
}
