/*
 * Tests the server list screen, BannerFragment, together with the home screen and the Room server
 * table. Servers are seeded into the database, MainActivity is started through launch(), and the
 * list is opened either from the home location card or from the drawer. The tests follow per-row
 * pings into storage, a refresh against a MockWebServer that fails once and then serves the stub
 * list, and a picked server being saved in AppPrefs and shown at home, with a disconnect prompt
 * while connected.
 */
package app.allowedapps

import android.content.Intent
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ServersAdapter
import app.strings.StringTable
import com.evlavia.fastervpn.R
import com.evlavia.fastervpn.activities.MainActivity
import com.evlavia.fastervpn.data.db.AppDB
import java.io.File
import java.util.Locale
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.Robo
import utils.AppPrefs
import vpn.ConnectionLevel
import vpn.VpnManager

@RunWith(RobolectricTestRunner::class)
class ServersScreenTest {
    private val api = MockWebServer()

    @Before
    fun setUp() = Robo.fresh()

    /**
     * Clears the base-url property that only the refresh test sets, so later tests do not reach a
     * stopped server.
     */
    @After
    fun tearDown() {
        System.clearProperty("api.base.url")
        api.shutdown()
    }

    /** MainActivity as onboarding starts it: it does not load the list itself. */
    private fun launch() =
        Robo.launchMain(Intent(Robo.app, MainActivity::class.java).putExtra(StringTable.decode(-1706818346964L), true)).get()

    private fun MainActivity.home() = supportFragmentManager.findFragmentByTag(StringTable.decode(-44957139017684L)) as MainFragment

    /**
     * Runs pending transactions first, so that the fragment added by the last click can be found
     * by its tag.
     */
    private fun MainActivity.list(): BannerFragment {
        supportFragmentManager.executePendingTransactions()
        return supportFragmentManager.findFragmentByTag(StringTable.decode(-5190036824020L)) as BannerFragment
    }

    private fun MainActivity.openList() = onNavigationItemSelected(binding.navView.menu.findItem(R.id.nav_servers)).let { list() }

    private fun BannerFragment.row(i: Int) = binding.serversList.findViewHolderForAdapterPosition(i) as ServersAdapter.Holder

    private fun stored() = runBlocking { AppDB.getInstance(Robo.app).serverDao().getAll() }

    @Test
    fun theListShowsAutoThenTheStoredServersUnderTheConnectedOneAndStoresEachPing() {
        // A ping of -7 marks the seeded rows, so the wait below can tell when every stored ping
        // has been overwritten by a measured one.
        Robo.seed(Robo.server(1).apply { ping = -7 }, Robo.server(2, city = "Paris").apply { ping = -7 })
        val activity = launch()
        val home = activity.home()
        Robo.waitFor { home.vpnService != null }
        // Server 2, Paris, is set as the selected server and is expected to appear in the list's
        // header city view.
        home.vpnService!!.selectedServer = Robo.server(2, city = "Paris")
        home.binding.currentLocationLayout!!.performClick()
        val list = activity.list()
        val updated = mutableListOf<Int>()
        // Records the start position of each item change, to check that each server row is updated
        // once its ping arrives.
        list.serversAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(start: Int, count: Int) {
                updated += start
            }
        })
        Robo.waitFor { stored().none { it.ping == -7L } }
        // Positions 1 and 2 are the two servers. Position 0 is the Auto entry, which gets no ping
        // update.
        assertEquals(listOf(1, 2), updated)
        // The adapter's pings, minus the Auto row, equal the stored ones in the same order.
        assertEquals(list.serversAdapter.items.drop(1).map { it.ping }, stored().map { it.ping })
        assertEquals("Paris", list.binding.cityView!!.text)
        assertEquals(activity.getString(R.string.auto_location), list.row(0).location.text)
        // The Auto row shows no city, and the other rows follow the stored order.
        assertEquals(listOf("", "Berlin", "Paris"), (0..2).map { list.row(it).city.text.toString() })
    }

    @Test
    fun refreshShowsLoadingThenStoresAndShowsTheFetchedListOrOnFailureTheStoredOne() {
        // The first refresh gets the 500 and the second gets the stub list, in queue order.
        api.enqueue(MockResponse().setResponseCode(500))
        api.enqueue(MockResponse().setBody(File("stubs/backend/servers.json").readText()))
        System.setProperty("api.base.url", api.url("/").toString())
        Robo.seed(Robo.server(9).apply { ping = -7 })
        val list = launch().openList()
        // the shown list's pings are stored before the refresh replaces it
        Robo.waitFor { stored()[0].ping != -7L }
        list.binding.run {
            refresh.performClick()
            Robo.waitFor { loadingServers.visibility == GONE }
            // After the failed fetch, the list still shows Auto (-1) and the stored server 9.
            assertEquals(listOf(-1, 9), list.serversAdapter.items.map { it.id })
            refresh.performClick()
            // Right after the click, the spinner shows, the list is gone, and the refresh button
            // is hidden but keeps its space.
            assertEquals(listOf(VISIBLE, GONE, INVISIBLE), listOf(loadingServers, serversList, refresh).map { it.visibility })
            Robo.waitFor { list.serversAdapter.itemCount == 4 }
            assertEquals(listOf(GONE, VISIBLE, VISIBLE), listOf(loadingServers, serversList, refresh).map { it.visibility })
        }
        // The fetched servers 1 to 3 replace the stored 9, both in the adapter and in the table.
        assertEquals(listOf(-1, 1, 2, 3), list.serversAdapter.items.map { it.id })
        assertEquals(listOf(1, 2, 3), stored().map { it.id })
    }

    @Test
    fun aPickedServerIsStoredAndShownAtHomeAndWhileConnectedAnotherAsksToDisconnect() {
        // Server 2 has an empty city, so home is expected to show its country as the title and to
        // hide the subtitle.
        Robo.seed(Robo.server(1), Robo.server(2, city = ""))
        val activity = launch()
        var list = activity.openList()
        Robo.waitFor { list.serversAdapter.itemCount == 3 }
        list.row(2).itemView.performClick()
        // Row 2 holds server 2 because row 0 is Auto.
        assertEquals(2, AppPrefs.prefs().getInt(AppPrefs.KEY_SELECTED_SERVER, -1))
        val home = activity.home()
        // Locale("", "DE") gives the platform's display name for the seeded country code.
        Robo.waitFor { home.isResumed && home.binding.locationTitle!!.text == Locale("", "DE").displayCountry }
        assertEquals(GONE, home.binding.locationSubtitle!!.visibility)
        // While not connected, the pick asks nothing.
        assertNull(ShadowDialog.getLatestDialog())

        VpnManager.setState("", "", 0, ConnectionLevel.LEVEL_CONNECTED)
        // The service is told that server 2 is the selected one while connected.
        home.vpnService!!.selectedServer = Robo.server(2, city = "")
        // Picks row 2, the connected server, and then row 1, server 1 in Berlin, reopening the
        // list from the home location card each time.
        for (row in listOf(2, 1)) {
            home.binding.currentLocationLayout!!.performClick()
            list = activity.list()
            Robo.waitFor { list.serversAdapter.itemCount == 3 }
            list.row(row).itemView.performClick()
            Robo.waitFor { home.isResumed && home.binding.locationSubtitle!!.run { if (row == 2) visibility == GONE else text == "Berlin" } }
            // the connected server itself asks nothing
            if (row == 2) assertNull(ShadowDialog.getLatestDialog())
        }
        // Only picking a different server while connected raises the disconnect alert.
        assertEquals(
            activity.getText(R.string.apps_using_change_disconnect_alert_message),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        )
    }
}
