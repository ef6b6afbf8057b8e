package com.evlavia.fastervpn.data.models

import android.content.Context
import android.graphics.drawable.Drawable
import com.evlavia.fastervpn.R
import java.io.Serializable
import java.util.Locale

/** A VPN server as the API sends it and the servers table stores it. */
class Server(
    val id: Int,
    val countryCode: String,
    val order: Int,
    val freeConnectDuration: Int,
    val ip: String,
    val port: Int,
    val username: String,
    val password: String,
    val city: String,
    val connectedDevices: Int,
    val useFile: Boolean,
    val protocol: String,
    val isFree: Boolean
) : Serializable {
    var ping: Long = 0

    /** The flag of the server's country, or [fallback] for the automatic entry and unknown flags. */
    fun getFlagDrawable(context: Context, fallback: Drawable): Drawable {
        if (id == AUTO_ID) return fallback
        val res = context.resources.getIdentifier("flag_" + countryCode.lowercase(), "drawable", context.packageName)
        return if (res == 0) fallback else context.getDrawable(res) ?: fallback
    }

    fun getLocationName(context: Context): String =
        if (id == AUTO_ID) context.getString(R.string.auto_location) else Locale("", countryCode).displayCountry

    companion object {
        /** The id of the automatic entry; no real server has it. */
        const val AUTO_ID = -1
        const val AUTO_MODE_PING = "ping"
        const val AUTO_MODE_DEVICES = "devices"
        const val AUTO_MODE_RANDOM = "random"

        /** The automatic entry: the server is picked by the auto-mode setting. */
        @JvmStatic
        fun auto() = Server(AUTO_ID, "", 0, 0, "", 0, "", "", "", 0, false, "", true)

        @JvmStatic
        fun getAutoModeValues(): Array<CharSequence> = arrayOf(AUTO_MODE_PING, AUTO_MODE_DEVICES, AUTO_MODE_RANDOM)

        @JvmStatic
        fun getAutoModeEntries(context: Context): Array<CharSequence> =
            arrayOf(R.string.auto_mode_ping, R.string.auto_mode_devices, R.string.auto_mode_random)
                .map { context.getText(it) }.toTypedArray()

        @JvmStatic
        fun getAutoModeString(context: Context, mode: String): CharSequence =
            getAutoModeEntries(context)[getAutoModeValues().indexOf(mode).coerceAtLeast(0)]
    }
}
