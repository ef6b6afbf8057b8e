/*
 * Reads and writes the app's settings in the default SharedPreferences of the application context
 * that init stores. init must run before any other call, because prefs and context depend on it.
 * Writes use apply, so readers see them at once while the disk write happens later.
 */
package utils

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.strings.StringTable
import com.evlavia.fastervpn.data.models.Server

/** The app's settings, kept in the default SharedPreferences that the settings screen writes. */
object AppPrefs {
    const val KEY_FIRST_RUN = "first_run"
    const val KEY_SELECTED_SERVER = "selected_server"
    const val KEY_USERNAME = "username"
    const val KEY_PASSWORD = "password"
    const val EXCLUDED_APPS_KEY = "excluded_apps"
    private const val KEY_PREMIUM = "premium"

    /**
     * lateinit, so reading it before init throws.
     */
    lateinit var context: Context
        private set

    /** The name of the server the VPN service is connecting to. */
    @JvmStatic
    var currentName: String? = null

    @JvmStatic
    fun init(context: Context) {
        // Only the application context is kept, so this singleton holds no activity.
        this.context = context.applicationContext
    }

    @JvmStatic
    fun prefs(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    @JvmStatic
    fun saveCredentials(name: String?, password: String?) =
        prefs().edit().putString(KEY_USERNAME, name).putString(KEY_PASSWORD, password).apply()

    @JvmStatic
    fun saveExcludedApps(set: Set<String>) = prefs().edit().putStringSet(EXCLUDED_APPS_KEY, set).apply()

    /**
     * A missing set reads as empty, never null.
     */
    @JvmStatic
    fun getInactivePackages(): Set<String> = prefs().getStringSet(EXCLUDED_APPS_KEY, null) ?: emptySet()

    @JvmStatic
    fun isPremium() = prefs().getBoolean(KEY_PREMIUM, false)

    /**
     * BillingManager calls this after each purchase check.
     */
    @JvmStatic
    fun setPremium(premium: Boolean) = prefs().edit().putBoolean(KEY_PREMIUM, premium).apply()

    /**
     * 3 when the user has not set it.
     */
    @JvmStatic
    fun getReconnectRetries() = prefs().getInt("reconnect_retries", 3)

    @JvmStatic
    fun maxRetries() = getReconnectRetries()

    /** In seconds. */
    @JvmStatic
    fun getReconnectTimeout() = prefs().getInt(StringTable.decode(-55505578696660L), 8)

    /** One of Server.getAutoModeValues(). */
    @JvmStatic
    fun getAutoMode(): String = prefs().getString("auto_mode", null) ?: Server.AUTO_MODE_PING

    /**
     * Null when no mode has been chosen.
     */
    @JvmStatic
    fun getDisplayMode(): String? = prefs().getString("display_mode", null)

    /**
     * Falls back to "default", which LanguageOptions treats as the system language.
     */
    @JvmStatic
    val language: String
        get() = prefs().getString("lang", null) ?: "default"
}
