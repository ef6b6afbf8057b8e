package utils

import androidx.appcompat.app.AppCompatDelegate
import com.evlavia.fastervpn.R

/** The display modes the settings offer, key to label, in their order. */
object DisplayModes {
    val modes = linkedMapOf(
        "default" to R.string.default_mode,
        "light" to R.string.light_mode,
        "dark" to R.string.dark_mode
    )

    fun setMode(mode: String) = AppCompatDelegate.setDefaultNightMode(
        when (mode) {
            "light" -> AppCompatDelegate.MODE_NIGHT_NO
            "dark" -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    )
}
