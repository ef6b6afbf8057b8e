/*
 * Drives the settings screen: it inflates the preference XML, fills list entries and summaries
 * from app-wide preference helpers, and reacts to changes. While resumed, the fragment listens to
 * the shared preferences, and each changed key either refreshes a summary or applies a side
 * effect, such as switching locale and recreating the activity, showing or cancelling a
 * notification, or applying a display mode. Clicks on two keys open system settings screens and
 * other clicks go to the base class. The preference lookups are lazy, so they first run after
 * onCreatePreferences has set the screen.
 */
package app.allowedapps

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import androidx.core.os.ConfigurationCompat
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceScreen
import androidx.preference.SeekBarPreference
import base.ScreenFragment
import com.evlavia.fastervpn.R
import com.evlavia.fastervpn.activities.MainActivity
import com.evlavia.fastervpn.data.models.Server
import java.util.Locale
import locale.LocaleStorage
import permissions.PermissionUtils
import settings.BasePreferenceFragment
import app.strings.StringTable
import utils.AppPrefs
import utils.DisplayModes
import utils.LanguageOptions
import notifications.NotificationController

class PreferencesFragment : BasePreferenceFragment(),
    ScreenFragment,
    OnSharedPreferenceChangeListener {
    private val logTag: String = "PreferencesFragment"
    private val displayModePref: ListPreference? by lazy {
        findPreference<ListPreference>("display_mode")
    }
    private val autoModePref: ListPreference? by lazy {
        findPreference<ListPreference>("auto_mode")
    }
    /**
     * Besides finding the preference, this changes its key to the value decoded from StringTable
     * and seeds the slider from AppPrefs, so the summary reader and the change listener must use
     * that same decoded key.
     */
    private val reconnectTimeoutPref: SeekBarPreference? by lazy {
        findPreference<SeekBarPreference>("reconnect_timeout")
            ?.apply { key = StringTable.decode(-55505578696660L); value = AppPrefs.getReconnectTimeout() }
    }
    private val reconnectRetriesPref: SeekBarPreference? by lazy {
        findPreference<SeekBarPreference>("reconnect_retries")
    }

    override fun getTitleResId(): Int =
        R.string.settings

    /**
     * Inflates R.xml.preferences directly, then narrows to the nested screen named by rootKey; a
     * rootKey that names anything other than a PreferenceScreen is rejected with
     * IllegalArgumentException.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val preferenceManager = preferenceManager
            ?: throw RuntimeException("This should be called after super.onCreate.")
        var preferenceScreen = preferenceManager.inflateFromResource(
            requireContext(), R.xml.preferences, null as PreferenceScreen?
        )
        if (rootKey != null) {
            val root = preferenceScreen.findPreference<Preference>(
                rootKey
            )
            if (root is PreferenceScreen) {
                preferenceScreen = root
            } else {
                throw IllegalArgumentException("Preference object with key $rootKey is not a PreferenceScreen")
            }
        }

        // setPreferences reports whether the screen actually changed; only then is the pending
        // flag raised and message 1 posted, and the hasMessages check keeps at most one such
        // message queued.
        val screenChanged = preferenceManager.setPreferences(preferenceScreen)
        if (screenChanged) {
            if (preferenceScreen != null) {
                hasPendingPreference = true
                if (isReadyToBind && !handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget()
                }
            }
        }

        // Each summary helper does nothing when its preference is absent from the XML, since the
        // lazy lookups are nullable.
        updateTimeoutSummary()
        updateRetriesSummary()
        // Entries and entryValues are both built from LanguageOptions.codes in the same order, so
        // label i matches code i.
        findPreference<ListPreference>("lang")?.apply {
            entries = LanguageOptions.codes.map {
                LanguageOptions.getLabel(requireContext(), it)
            }.toTypedArray()
        }?.apply {
            entryValues = LanguageOptions.codes.toTypedArray()
        }?.apply {
            summary = getString(
                R.string.lang_summary,
                LanguageOptions.getLabel(requireContext(), AppPrefs.language)
            )
        }
        autoModePref?.apply {
            entries = Server.getAutoModeEntries(requireContext())
        }?.apply {
            entryValues = Server.getAutoModeValues()
        }
        updateAutoModeSummary()
        displayModePref?.apply {
            entries = DisplayModes.modes.values.map {
                requireContext().getString(it)
            }.toTypedArray()
        }?.apply {
            entryValues = DisplayModes.modes.keys.toTypedArray()
        }
        // The display summary is set here only when a stored mode is non-null.
        val currentMode = AppPrefs.getDisplayMode()
        currentMode?.apply {
            updateDisplayModeSummary(currentMode)
        }
    }

    private fun updateAutoModeSummary() {
        autoModePref?.apply {
            this.summary =
                getString(
                    R.string.auto_mode_summary,
                    Server.getAutoModeString(
                        requireContext(),
                        AppPrefs.getAutoMode()
                    )
                )
        }
    }

    /**
     * A mode missing from DisplayModes.modes falls back to R.string.default_mode, so an unknown
     * string still gets a summary.
     */
    private fun updateDisplayModeSummary(mode: String) {
        displayModePref?.apply {
            val modeRes =
                DisplayModes.modes[mode] ?: R.string.default_mode
            this.summary =
                getString(
                    R.string.display_mode_summary,
                    getString(modeRes)
                )
        }
    }

    private fun updateRetriesSummary() {
        reconnectRetriesPref?.apply {
            summary = getString(
                R.string.reconnect_retries_summary,
                AppPrefs.getReconnectRetries()
            )
        }
    }

    /**
     * Reads the int stored under the decoded key, using 8 when nothing is stored.
     */
    private fun updateTimeoutSummary() {
        reconnectTimeoutPref?.apply {
            summary = getString(
                R.string.reconnect_timeout_summary,
                AppPrefs.prefs().getInt(
                    StringTable.decode(-55505578696660L),
                    8
                )
            )
        }
    }

    /**
     * Listening stops on pause and restarts on resume, so changes are handled only while the
     * screen is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        preferenceManager
            .sharedPreferences
            ?.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        preferenceManager
            .sharedPreferences
            ?.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Dispatches on the changed key; keys not listed here are ignored.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String) {
        when (key) {
            "lang" -> {
                val activity = getActivity() as MainActivity
                val code = prefs.getString(
                    "lang", "default"
                )
                // A missing, blank or "default" code selects the first system locale; any other
                // code alone builds a Locale, for example "de" gives language de with an empty
                // country.
                val locale =
                    if (code.isNullOrBlank() ||
                        code == "default"
                    ) {
                        ConfigurationCompat.getLocales(
                            Resources.getSystem().configuration
                        )[0]!!
                    } else {
                        Locale(code)
                    }
                StringTable.decode(-5159972052948L)
                val localeDelegate = activity.localeDelegate
                // Language and country go to a private preferences file named after LocaleStorage
                // before the default locale, LocaleStorage and the delegate are updated; recreate
                // then rebuilds the activity under the new locale.
                activity.getSharedPreferences(
                    LocaleStorage::class.java.name,
                    Context.MODE_PRIVATE
                ).edit {
                    putString("Locale.Helper.Selected.Language", locale.language)
                        .putString("Locale.Helper.Selected.Country", locale.country)
                }
                Locale.setDefault(locale)
                LocaleStorage.setLocale(activity, locale)
                localeDelegate.locale = locale
                activity.recreate()
            }

            StringTable.decode(-55505578696660L) -> {
                updateTimeoutSummary()
            }

            "reconnect_retries" -> {
                updateRetriesSummary()
            }

            "persistent_notif" -> {
                // Defaults to true, so a missing value shows the persistent notification.
                if (prefs.getBoolean("persistent_notif", true)) {
                    NotificationController.showPersistent(
                        requireContext(),
                        MainActivity::class.java
                    )
                } else {
                    val context = requireContext()
                    // Cancelling notification id 6 is attempted only when PermissionUtils reports
                    // notification permission.
                    if (PermissionUtils.hasNotificationPermission()) {
                        NotificationManagerCompat.from(context).cancel(6)
                    }
                }
            }

            "auto_mode" -> {
                updateAutoModeSummary()
            }

            "display_mode" -> {
                // The summary is updated before DisplayModes.setMode applies the chosen mode.
                val displayMode = prefs.getString(
                    "display_mode", "default"
                )!!
                updateDisplayModeSummary(displayMode)
                DisplayModes.setMode(displayMode)
            }
        }
    }

    /**
     * Returns true for the two keys handled here, marking the click consumed; every other key
     * defers to the base class result.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            "go_to_vpn_settings" -> {
                activity?.apply {
                    try {
                        startActivity(Intent(Settings.ACTION_VPN_SETTINGS))
                    } catch (e: ActivityNotFoundException) {
                        // Devices with no VPN settings screen get a short toast instead.
                        Toast.makeText(this, R.string.no_app_event, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            "go_to_info_page_key" -> {
                activity?.apply {
                    try {
                        val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        i.data = Uri.parse("package:" + this.packageName)
                        startActivity(i)
                    } catch (e: ActivityNotFoundException) {
                        startActivity(
                            Intent(
                                Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS
                            )
                        )
                    }
                }
            }

            else -> {
                return super.onPreferenceTreeClick(preference)
            }
        }

        return true
    }

    /**
     * Both getScreenName and toString return the same log tag.
     */
    override fun getScreenName(): String {
        return logTag
    }

    override fun toString(): String {
        return logTag
    }
}
