/*
 * Checks the preferences screen that MainActivity's drawer opens. It covers the items and default
 * summaries, summary updates after each change, the display mode applied through
 * AppCompatDelegate's process-wide default night mode, recreation of the activity on a language
 * change, the persistent-notification switch, and the two shortcut items. The ActivityController
 * is held in a field so that tests can compare activity instances across a recreation and can
 * pause the activity.
 */
package app.allowedapps

import android.app.NotificationManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreferenceCompat
import app.strings.StringTable
import com.evlavia.fastervpn.R
import com.evlavia.fastervpn.activities.MainActivity
import com.evlavia.fastervpn.data.models.Server
import locale.LocaleStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import testing.Robo
import utils.AppPrefs
import utils.LanguageOptions

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var main: ActivityController<MainActivity>

    @Before
    fun setUp() = Robo.fresh()

    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    /** MainActivity's drawer opens the settings. */
    private fun open(): PreferencesFragment {
        main = Robo.launchMain()
        val activity = main.get()
        activity.onNavigationItemSelected(activity.binding.navView.menu.findItem(R.id.nav_settings))
        // The fragment is looked up by its tag on each poll, because it may not be added yet.
        Robo.waitFor { settings(activity)?.isResumed == true }
        return settings(activity)!!
    }

    private fun settings(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentByTag("PreferencesFragment") as PreferencesFragment?

    private inline fun <reified T : Preference> PreferencesFragment.pref(key: String) = findPreference<T>(key)!!

    /** A tap on the item, as its row's click handler passes it on. */
    private fun PreferencesFragment.click(key: String) = pref<Preference>(key).performClick()

    @Test
    fun theScreenOpensWithEveryItemAndItsSummaries() {
        val f = open()
        // The list view's adapter is expected to hold eight rows.
        assertEquals(8, f.listView.adapter!!.itemCount)
        val lang = f.pref<ListPreference>("lang")
        // The language list's values are the codes in LanguageOptions, and each entry is the label
        // getLabel returns for that code, in the same order.
        assertEquals(LanguageOptions.codes, lang.entryValues.map { it.toString() })
        assertEquals(LanguageOptions.codes.map { LanguageOptions.getLabel(f.requireContext(), it) }, lang.entries.map { it.toString() })
        // The defaults are checked inside their summary formats: system language, ping auto mode,
        // a timeout of 8, 3 retries, and the default display mode.
        assertEquals(
            listOf(
                f.getString(R.string.lang_summary, f.getString(R.string.system_language)),
                f.getString(R.string.auto_mode_summary, f.getString(R.string.auto_mode_ping)),
                f.getString(R.string.reconnect_timeout_summary, 8),
                f.getString(R.string.reconnect_retries_summary, 3),
                f.getString(R.string.display_mode_summary, f.getString(R.string.default_mode))
            ),
            listOf("lang", "auto_mode", StringTable.decode(-55505578696660L), "reconnect_retries", "display_mode").map { f.pref<Preference>(it).summary }
        )
    }

    @Test
    fun changesUpdateTheirSummariesAndTheDisplayModeIsApplied() {
        val f = open()
        // Setting each value in code is expected to refresh its summary as a user change would.
        f.pref<SeekBarPreference>("reconnect_retries").value = 5
        f.pref<SeekBarPreference>(StringTable.decode(-55505578696660L)).value = 20
        f.pref<ListPreference>("auto_mode").value = Server.AUTO_MODE_RANDOM
        f.pref<ListPreference>("display_mode").value = "dark"
        assertEquals(f.getString(R.string.reconnect_retries_summary, 5), f.pref<SeekBarPreference>("reconnect_retries").summary)
        assertEquals(f.getString(R.string.reconnect_timeout_summary, 20), f.pref<SeekBarPreference>(StringTable.decode(-55505578696660L)).summary)
        assertEquals(f.getString(R.string.auto_mode_summary, f.getString(R.string.auto_mode_random)), f.pref<ListPreference>("auto_mode").summary)
        assertEquals(f.getString(R.string.display_mode_summary, f.getString(R.string.dark_mode)), f.pref<ListPreference>("display_mode").summary)
        // The "dark" value maps to MODE_NIGHT_YES.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun changingTheLanguageStoresItAndRecreatesTheActivityInIt() {
        val f = open()
        val before = main.get()
        f.pref<ListPreference>("lang").value = "de"
        // Compares by identity: the controller's activity is replaced once the recreation runs.
        Robo.waitFor { main.get() !== before }
        // The choice is stored in the LocaleStorage preferences file under the selected-language
        // key.
        assertEquals("de", Robo.app.getSharedPreferences(LocaleStorage::class.java.name, 0).getString("Locale.Helper.Selected.Language", null))
        // The new activity's configuration lists the chosen language first.
        assertEquals("de", main.get().resources.configuration.locales[0].language)
    }

    @Test
    fun aStartAppliesTheStoredSettingsAndTheSwitchCancelsThePersistentNotification() {
        val notifications = shadowOf(Robo.app.getSystemService(NotificationManager::class.java))
        // the app's start posted it, the switch being on by default
        assertNotNull(notifications.getNotification(6))
        val switch = open().pref<SwitchPreferenceCompat>("persistent_notif")
        // The permission is granted before the toggles so that turning the switch back on is
        // allowed to post again.
        shadowOf(Robo.app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        switch.isChecked = false
        assertNull(notifications.getNotification(6))
        switch.isChecked = true
        assertNotNull(notifications.getNotification(6))
        // a new start applies the stored display mode (the screen, paused, does not)
        main.pause()
        AppPrefs.prefs().edit().putString("display_mode", "dark").commit()
        // Re-runs the application's onCreate, which is expected to read the stored display mode.
        Robo.app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun theShortcutsOpenThisAppsDetailsOrShowTheNoAppToast() {
        val f = open()
        f.click("go_to_info_page_key")
        val started = shadowOf(Robo.app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        // The details intent targets this package through a package: URI.
        assertEquals(Uri.parse("package:" + Robo.app.packageName), started.data)
        // With checkActivities on, starting an activity that no app resolves fails, so the VPN
        // settings shortcut shows the no-app toast instead.
        shadowOf(Robo.app).checkActivities(true)
        f.click("go_to_vpn_settings")
        assertEquals(Robo.app.getString(R.string.no_app_event), ShadowToast.getTextOfLatestToast())
    }
}
