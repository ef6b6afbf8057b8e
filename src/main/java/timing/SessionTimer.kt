package timing

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.evlavia.fastervpn.services.VPNService
import common.ProgressInfo

/**
 * The time a session may last. While it counts, message 1 ticks each second, reporting the time
 * left to the service's attemptCallback, and ends the connection at zero. Unlimited sessions do not
 * count. Times are SystemClock.elapsedRealtime milliseconds.
 */
class SessionTimer(private val service: VPNService) {
    @JvmField
    var endTime = 0L

    @JvmField
    var totalTime = 0L

    @JvmField
    var duration = 0L

    @JvmField
    var isStopped = true

    @JvmField
    var isUnlimited = false

    @JvmField
    val handler = Handler(Looper.getMainLooper()) {
        if (it.what == 1) tick()
        true
    }

    /** A new session of the given length; it counts from start(). */
    fun reset(duration: Long, unlimited: Boolean) {
        stop()
        this.duration = duration
        totalTime = duration
        isUnlimited = unlimited
    }

    /** Starts counting, unless it counts already. */
    fun start() {
        if (!isStopped) return
        endTime = SystemClock.elapsedRealtime() + duration
        isStopped = false
        handler.sendEmptyMessage(1)
    }

    fun stop() {
        isStopped = true
        handler.removeMessages(1)
    }

    private fun tick() {
        // One tick chain at a time, however many times message 1 was sent.
        handler.removeMessages(1)
        if (isStopped || isUnlimited) return
        val left = (endTime - SystemClock.elapsedRealtime()).coerceAtLeast(0)
        service.attemptCallback?.update(ProgressInfo(left, totalTime))
        if (left > 0) handler.sendEmptyMessageDelayed(1, 1000) else service.end()
    }
}
