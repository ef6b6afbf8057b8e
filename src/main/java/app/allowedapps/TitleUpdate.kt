package app.allowedapps

import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import com.evlavia.fastervpn.R
import utils.AppPrefs
import vpn.ConnectionLevel
import vpn.VpnManager

/** Shows on the main screen the state that onStateChanged was given: connecting, connected or disconnected. */
class TitleUpdate(private val state: String?, private val fragment: MainFragment) : Runnable {
    override fun run() {
        if (fragment.view == null) return
        when (ConnectionLevel.values().firstOrNull { it.name == state } ?: VpnManager.state) {
            ConnectionLevel.LEVEL_CONNECTED -> showConnected()
            ConnectionLevel.LEVEL_DISCONNECTED, ConnectionLevel.LEVEL_AUTH_FAILED -> fragment.showDisconnected()
            else -> if (!fragment.connectingAnimator.isRunning) fragment.showConnecting(0)
        }
    }

    /** The counterpart of showDisconnected: the shield lit, the session's time shown to free users. */
    private fun showConnected() = fragment.binding.run {
        fragment.connectingAnimator.end()
        val connected = fragment.getString(R.string.state_connected)
        tvLog.setTextColor(fragment.getColor(R.color.primary))
        tvLog.text = connected
        info?.visibility = View.VISIBLE
        val limited = if (AppPrefs.isPremium()) View.GONE else View.VISIBLE
        timeLeftProgress.visibility = limited
        timeLeft.visibility = limited
        moreTime.visibility = limited
        connect?.setText(R.string.disconnect)
        ivStatusBackground.background = fragment.getDrawable(R.drawable.ic_shield_on)
        ivStatusBackground.contentDescription = connected
        ivStatusForeground.contentDescription = connected
        DrawableCompat.wrap(ivStatusForeground.background).setTint(fragment.getColor(R.color.primary))
    }
}
