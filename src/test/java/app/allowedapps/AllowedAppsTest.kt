/*
 * Drives the allowed-apps screen inside MainActivity against a package manager seeded with five
 * fake apps. Each test opens the screen from the navigation drawer and waits until the adapter
 * holds the full scanned list. It then taps the screen's controls and checks three things
 * together: the adapter's entries, the excluded packages stored through AppPrefs, and the
 * active-count line. Only the apps that request INTERNET are expected to be listed, so every count
 * is out of 3.
 */
package app.allowedapps

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AllowedAppsAdapter
import com.evlavia.fastervpn.R
import com.evlavia.fastervpn.activities.MainActivity
import com.mancj.materialsearchbar.MaterialSearchBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Robo
import utils.AppPrefs
import vpn.ConnectionLevel
import vpn.VpnManager

@RunWith(RobolectricTestRunner::class)
class AllowedAppsTest {
    private lateinit var activity: MainActivity
    private val net = arrayOf("android.permission.INTERNET")

    @Before
    fun setUp() {
        Robo.fresh()
        install("a.mail", "Mail", arrayOf("android.permission.CAMERA") + net)
        install("c.cam", "Camera", arrayOf("android.permission.CAMERA"))
        // Notes passes a null permission array and, like Camera, is expected to be absent from the
        // list.
        install("n.notes", "Notes", null)
        install("y.web", "Browser", net)
        install("z.atlas", "Atlas", net)
    }

    /**
     * Registers a package with the shadow package manager. The label goes through
     * nonLocalizedLabel so it can be read back without string resources.
     */
    private fun install(pkg: String, label: String, perms: Array<String>?) =
        shadowOf(Robo.app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            requestedPermissions = perms
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })

    /** Opens the screen from the drawer and waits for the package scan. */
    private fun open(): AllowedAppsFragment {
        activity = Robo.launchMain().get()
        activity.onNavigationItemSelected(activity.binding.navView.menu.findItem(R.id.nav_allowed_apps))
        // The scan runs asynchronously, so the fragment is polled until its unfiltered allApps
        // list is non-empty. The adapter is null-checked because it may not exist yet.
        Robo.waitFor { (screen() as? AllowedAppsFragment)?.adapter?.allApps?.isNotEmpty() == true }
        return screen() as AllowedAppsFragment
    }

    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * The count text is formatted with the active number and a fixed total of 3. For example, one
     * excluded app gives the arguments (2, 3).
     */
    private fun assertCount(active: Int) = assertEquals(
        activity.getString(R.string.active_apps_count, active, 3), activity.findViewById<TextView>(R.id.sActiveApps).text
    )

    private fun row(position: Int) = activity.findViewById<RecyclerView>(R.id.rvAppsList)
        .findViewHolderForAdapterPosition(position) as AllowedAppsAdapter.ViewHolder

    @Test
    fun theListShowsInternetAppsSortedWithStoredInactiveOff() {
        AppPrefs.saveExcludedApps(setOf("y.web"))
        val apps = open().adapter.apps
        // The list is expected to be sorted by label, so Atlas comes first even though its package
        // z.atlas sorts last.
        assertEquals(listOf("Atlas" to true, "Browser" to false, "Mail" to true), apps.map { it.label to it.isActive })
        // Row 1 is Browser, whose switch must be off because y.web was stored as excluded.
        assertEquals(false, row(1).active.isChecked)
        assertCount(2)
    }

    @Test
    fun disableAllThenEnableAll() {
        val apps = open().adapter.allApps
        click(R.id.disableAll)
        assertTrue(apps.none { it.isActive })
        // Disabling all stores every listed package, and only those; Camera and Notes never appear
        // in the list.
        assertEquals(setOf("z.atlas", "y.web", "a.mail"), AppPrefs.getInactivePackages())
        assertCount(0)
        click(R.id.enableAll)
        assertTrue(apps.all { it.isActive })
        // Enabling all is expected to remove the stored key outright rather than save an empty
        // set.
        assertEquals(false, AppPrefs.prefs().contains(AppPrefs.EXCLUDED_APPS_KEY))
        assertCount(3)
    }

    @Test
    fun aSearchNarrowsTheListAndTheCountKeepsTheTotal() {
        val adapter = open().adapter
        activity.findViewById<MaterialSearchBar>(R.id.searchBar).searchEditText.setText("MA")
        // The filter applies after the text change, so the test waits for it. "MA" matches only
        // Mail, which shows that the filter ignores case.
        Robo.waitFor { adapter.apps.size == 1 }
        row(0).active.performClick()
        assertEquals(setOf("a.mail"), AppPrefs.getInactivePackages())
        // The count still covers all three apps, not just the one shown: 3 minus the excluded Mail
        // gives 2.
        assertCount(2)
        click(R.id.enableAll)
        assertCount(3)
    }

    @Test
    fun backAfterAChangeGoesHomeWithTheStackCleared() {
        open()
        // Marks the VPN as connected, so that leaving the screen after a change is expected to
        // raise the disconnect alert.
        VpnManager.setState("", "", 0, ConnectionLevel.LEVEL_CONNECTED)
        click(R.id.disableAll)
        activity.onBackPressed()
        Robo.waitFor { ShadowDialog.getLatestDialog() != null }
        // Back lands on MainFragment rather than on an earlier screen, and the dialog shown there
        // carries the change-and-disconnect message.
        assertTrue(screen() is MainFragment)
        assertEquals(
            activity.getText(R.string.apps_using_change_disconnect_alert_message),
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text
        )
    }
}
