/*
 * Shortens a raw count by dividing it by the base until it falls below the base or the unit names
 * run out.
 */
package util

import android.content.res.Resources
import com.evlavia.fastervpn.R
import java.util.Locale

/** Byte counts (base 1024) and speeds (bits, base 1000) in readable units. */
object ByteFormatter {
    @JvmStatic
    fun format(bytes: Long, speed: Boolean, resources: Resources): String {
        val units = resources.getStringArray(if (speed) R.array.speed_units else R.array.byte_units)
        val base = if (speed) 1000.0 else 1024.0
        var value = if (speed) bytes * 8.0 else bytes.toDouble()
        var i = 0
        // For example, 1536 bytes becomes 1.5 with units[1], and a speed of 1500 bytes becomes
        // 12000 bits and then 12.0 with units[1].
        while (value >= base && i < units.size - 1) {
            value /= base
            i++
        }
        // The base unit shows whole numbers; larger units show one decimal.
        return String.format(Locale.getDefault(), if (i == 0) "%.0f %s" else "%.1f %s", value, units[i])
    }
}
