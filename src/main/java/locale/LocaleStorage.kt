/*
 * Switches a context's resources to a chosen locale by copying the current configuration, setting
 * the locale and writing it back.
 */
package locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleStorage {
    /** Shows the context's resources in the given language. */
    fun setLocale(context: Context, locale: Locale) {
        val resources = context.resources
        // Copying first keeps every other configuration field unchanged; only the locale differs.
        val config = Configuration(resources.configuration).apply { setLocale(locale) }
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
