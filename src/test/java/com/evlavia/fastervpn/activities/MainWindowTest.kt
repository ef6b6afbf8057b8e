/*
 * Robolectric tests that drive MainActivity and its MainFragment through taps, with the selected
 * server pointing at a local ServerSocket so a connection can really be made or refused. Each test
 * calls open() first, which seeds the server table through Robo, launches the window with
 * VPNService bound, and waits for the screen to load. The activity and main accessors are valid
 * only after that. tapConnect() hands the recorded start intent to the bound service by hand and
 * keeps that service for tearDown. VpnManager's state and listeners are process-wide, so setUp
 * resets them before adding this test's listener, and tearDown removes it, disconnects and closes
 * the sockets.
 */
package com.evlavia.fastervpn.activities

import android.app.Activity
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
import android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.GravityCompat
import app.allowedapps.AllowedAppsFragment
import app.allowedapps.BannerFragment
import app.allowedapps.HostFragment
import app.allowedapps.LegalFragment
import app.allowedapps.MainFragment
import app.allowedapps.NotificationsFragment
import app.allowedapps.PreferencesFragment
import app.strings.StringTable
import base.ScreenFragment
import com.evlavia.fastervpn.R
import com.evlavia.fastervpn.data.models.Server
import com.evlavia.fastervpn.services.VPNService
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import testing.Robo
import util.ServiceState
import util.ByteFormatter
import utils.AppPrefs
import vpn.ConnectionLevel
import vpn.VpnManager
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class MainWindowTest {
    /**
     * Port 0 binds a free local port; server 2 in open() uses peer.localPort, so connecting
     * reaches this socket, and closing it first makes every attempt fail.
     */
    private val peer = ServerSocket(0)
    /**
     * Set from the accept thread in the traffic test; null in every other test.
     */
    private var accepted: Socket? = null
    /**
     * Set only by tapConnect, so tearDown disconnects only a service a test started.
     */
    private var service: VPNService? = null
    /**
     * Launched by open(); activity and main throw until then.
     */
    private lateinit var window: ActivityController<MainActivity>
    private val activity get() = window.get()
    /**
     * Looked up on every read because navigation and recreation replace the fragment; the cast
     * throws while another screen is shown.
     */
    private val main get() = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as MainFragment
    /**
     * Resource ids of every state change, in order, so tests can check the last one or membership.
     */
    private val reported = mutableListOf<Int>()
    private val listener = object : VpnManager.StateListener {
        override fun onStateChanged(state: String?, message: String?, resId: Int, level: ConnectionLevel, intent: Intent?) {
            reported += resId
        }
    }
    /**
     * Drawer item ids in menu order with the fragment each opens. mapOf keeps insertion order,
     * which the menu check relies on, and privacy and terms both map to LegalFragment.
     */
    private val screens = mapOf(
        R.id.nav_home to MainFragment::class, R.id.nav_purchase to HostFragment::class,
        R.id.nav_notifications to NotificationsFragment::class, R.id.nav_allowed_apps to AllowedAppsFragment::class,
        R.id.nav_servers to BannerFragment::class, R.id.nav_settings to PreferencesFragment::class,
        R.id.nav_privacy to LegalFragment::class, R.id.nav_terms to LegalFragment::class
    )

    @Before
    fun setUp() {
        // fresh() clears VpnManager's listener lists, so the listener must be added after it.
        Robo.fresh()
        VpnManager.stateListeners += listener
    }

    @After
    fun tearDown() {
        VpnManager.stateListeners -= listener
        // Null when the test never tapped connect.
        service?.disconnect()
        accepted?.close()
        peer.close()
    }

    private fun text(id: Int, vararg args: Any) = activity.getString(id, *args)

    /** The main window with server 2 (Paris, on the local peer) selected, the service bound, the VPN permission granted. */
    private fun open(user: String = "u") {
        // A null prepare result means the VPN permission counts as already granted, so connect
        // starts no consent activity.
        ShadowVpnService.setPrepareResult(null)
        // Server 1 is Robo's default on port 1194; server 2 reaches the local peer and takes the
        // given user, where an empty user makes the service ask for a login.
        Robo.seed(Robo.server(1), Server(2, "FR", 2, 60, "127.0.0.1", peer.localPort, user, "p", "Paris", 0, false, "tcp", true))
        AppPrefs.prefs().edit().putInt(AppPrefs.KEY_SELECTED_SERVER, 2).apply()
        window = Robo.launchMain()
        // Waits until the fragment has read server 2 from the database and the bound service is
        // attached.
        Robo.waitFor { main.binding.locationSubtitle?.text == "Paris" && main.vpnService != null }
        // the host records the binding as a start
        shadowOf(Robo.app).clearStartedServices()
    }

    /** Taps connect and hands the start to the bound service, as the host does. */
    private fun tapConnect(): Intent {
        main.binding.connect!!.performClick()
        // Robolectric records startService without running it, so the bound instance gets
        // onStartCommand with start id 1 and is kept for tearDown.
        return shadowOf(Robo.app).nextStartedService.also { service = main.vpnService!!.apply { onStartCommand(it, 0, 1) } }
    }

    /** A dialog button's listener runs from the main looper. */
    private fun click(dialog: AlertDialog, button: Int) = dialog.getButton(button).performClick().also { Robo.waitFor { true } }

    @Test
    fun theMainWindowOpensDisconnectedWithTheSelectedServer() {
        open()
        assertEquals(text(R.string.not_connected), main.binding.tvLog.text)
        assertEquals("France", main.binding.locationTitle!!.text)
        assertEquals(text(R.string.app_name), activity.binding.toolbar.title)
        val menu = activity.binding.navView.menu
        // The drawer holds the screens in map order, followed by rate and share.
        assertEquals(screens.keys.toList() + R.id.nav_rate + R.id.nav_share, (0 until menu.size()).map { menu.getItem(it).itemId })
        val version = activity.binding.navView.getHeaderView(0).findViewById<TextView>(R.id.version).text
        assertEquals(text(R.string.version_1_s, StringTable.decode(-1749768019924L)), version)
    }

    /** Whether the status shield's own colour shows at its centre on the drawn screen, under the ring. */
    private fun shows(shield: Int): Boolean {
        // The parent is drawn rather than the foreground image, so the ring layered over the
        // shield counts toward the centre pixel.
        val status = main.binding.ivStatusForeground.parent as View
        // Needs a laid-out container, because createBitmap throws on a zero width or height.
        val drawn = Bitmap.createBitmap(status.width, status.height, Bitmap.Config.ARGB_8888).also { status.draw(Canvas(it)) }
        val image = activity.getDrawable(shield)!!.toBitmap()
        // The exact ARGB values are compared at both centres, so any tint or overlay at the middle
        // makes this false.
        return drawn.getPixel(status.width / 2, status.height / 2) == image.getPixel(image.width / 2, image.height / 2)
    }

    /**
     * Native graphics makes drawing produce real pixels for shows().
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun connectStartsTheServiceWithTheSelectedServerShowsItsStateAndTheSameButtonDisconnects() {
        open()
        val b = main.binding
        assertTrue(shows(R.drawable.ic_shield_off))
        val intent = tapConnect()
        assertEquals(text(R.string.connecting), b.tvLog.text)
        assertEquals(VPNService::class.java.name, intent.component!!.className)
        // The start intent carries the selected server id, 2, under the extra key taken from
        // StringTable.
        assertEquals(2, intent.getIntExtra(StringTable.decode(-45592794177492L), 0))
        Robo.waitFor { b.tvLog.text == text(R.string.state_connected) }
        assertEquals(text(R.string.disconnect), b.connect!!.text)
        assertTrue(shows(R.drawable.ic_shield_on))
        // Disconnecting takes effect at once, so the next checks need no waiting.
        b.connect!!.performClick()
        assertEquals(ConnectionLevel.LEVEL_DISCONNECTED, VpnManager.state)
        assertEquals(text(R.string.not_connected), b.tvLog.text)
        assertEquals(text(R.string.connect), b.connect!!.text)
    }

    @Test
    fun whileTheServiceRetriesTheScreenCountsTheAttemptsAndTheButtonStopsIt() {
        open()
        // Nothing accepts on the port any more, so each attempt is refused and the service
        // retries.
        peer.close()
        tapConnect()
        // The first retry shows 1 out of the maximum read from the preferences.
        Robo.waitFor { main.binding.tvLog.text == text(R.string.retrying_count, 1, AppPrefs.maxRetries()) }
        // each retry's connecting state replaces the last one's animation listeners
        repeat(2) { main.onRetrying(1) }
        // Two more retries still leave one listener, so the listeners don't pile up across
        // attempts.
        assertEquals(1, main.connectingAnimator.listeners.size)
        main.binding.connect!!.performClick()
        assertFalse(service!!.retrying)
        assertEquals(text(R.string.not_connected), main.binding.tvLog.text)
        // Stopping by hand shows no dropped-connection toast.
        assertNull(ShadowToast.getLatestToast())

        // with the retries used up the service ends on its own and the screen says the connection dropped
        AppPrefs.prefs().edit().putInt("reconnect_retries", 1).putInt(StringTable.decode(-55505578696660L), 0).commit()
        tapConnect()
        // With one retry and the peer closed, the service gives up by itself, and the toast names
        // the current server.
        Robo.waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(text(R.string.dropped_connection, AppPrefs.currentName!!), ShadowToast.getTextOfLatestToast())
        assertEquals(text(R.string.not_connected), main.binding.tvLog.text)
    }

    @Test
    fun withoutANetworkOrThePermissionNothingStarts() {
        open()
        val manager = activity.getSystemService(ConnectivityManager::class.java)
        // The original network is kept so it can be restored for the permission half.
        val network = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        // With no active network, connect only shows a toast.
        connectivity.setActiveNetworkInfo(null)
        main.binding.connect!!.performClick()
        assertEquals(text(R.string.log_no_internet), ShadowToast.getTextOfLatestToast())

        connectivity.setActiveNetworkInfo(network)
        // A non-null prepare intent means the permission must be asked for, so connect starts that
        // activity.
        ShadowVpnService.setPrepareResult(Intent("ask"))
        main.binding.connect!!.performClick()
        // The consent activity's result is delivered as cancelled.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_CANCELED, null)
        assertEquals(R.string.state_user_vpn_permission_cancelled, reported.last())
        assertEquals(text(R.string.not_connected), main.binding.tvLog.text)
        // A cancelled permission shows the always-on warning, and its positive button opens the
        // system VPN settings.
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(text(R.string.nought_alwayson_warning), warning.findViewById<TextView>(android.R.id.message)!!.text)
        click(warning, BUTTON_POSITIVE)
        assertEquals(Settings.ACTION_VPN_SETTINGS, shadowOf(Robo.app).nextStartedActivity.action)
        // No path in this test starts the service.
        assertNull(shadowOf(Robo.app).nextStartedService)
    }

    @Test
    fun theCredentialsDialogCancelsOrSavesOrClearsTheLoginAndConnects() {
        open(user = "")
        // Each prompt() taps connect again and waits for the credentials dialog to show.
        fun prompt(): AlertDialog {
            tapConnect()
            Robo.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            return ShadowDialog.getLatestDialog() as AlertDialog
        }
        prompt().run {
            val password = findViewById<EditText>(R.id.password)!!
            val show = findViewById<CheckBox>(R.id.show_password)!!
            show.isChecked = true
            // Checking the box shows the password as plain text, and unchecking hides it again.
            assertEquals(TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.inputType)
            show.isChecked = false
            assertEquals(TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD, password.inputType)
            // Cancelling the dialog reports the cancelled state and makes the service stop itself.
            click(this, BUTTON_NEGATIVE)
        }
        assertTrue(R.string.state_user_vpn_password_cancelled in reported)
        assertEquals(text(R.string.not_connected), main.binding.tvLog.text)
        assertFalse(ServiceState.get().running)
        assertTrue(shadowOf(service).isStoppedBySelf)

        // an unsaved login leaves none, so the service asks again
        for (save in listOf(false, true)) {
            prompt().run {
                findViewById<EditText>(R.id.username)!!.setText("typed")
                findViewById<CheckBox>(R.id.save_credentials)!!.isChecked = save
                click(this, BUTTON_POSITIVE)
            }
            Robo.waitFor { main.binding.tvLog.text == text(R.string.state_connected) }
            // Without saving, the stored value is expected to equal a string from StringTable
            // rather than the typed name.
            val kept = if (save) "typed" else StringTable.decode(-52499101589460L)
            assertEquals(kept, AppPrefs.prefs().getString(AppPrefs.KEY_USERNAME, null))
            // Disconnects so that the next round's prompt() starts from a stopped service.
            main.binding.connect!!.performClick()
        }
    }

    @Test
    fun aFreeSessionShowsTrafficAndTimeLeftGetsMoreTimeAndTheInfoPanelToggles() {
        // Accepts the service's connection and sends 2048 bytes, which should appear as the
        // formatted download total.
        thread { accepted = peer.accept().apply { getOutputStream().write(ByteArray(2048)) } }
        open()
        val b = main.binding
        tapConnect()
        val down = text(R.string.data_down, ByteFormatter.format(2048, false, activity.resources))
        // A non-empty time left means the first session tick has run.
        Robo.waitFor { b.infoLayout.dataDown.text == down && b.timeLeft.text.isNotEmpty() }
        val timer = service!!.connectionTracker
        b.moreTime.performClick()
        // Server 2 gives 60 minutes and the button adds 30, so 3600000 + 1800000 = 5400000 ms.
        assertEquals(5400000L, timer.totalTime)
        // the next tick, a second on (the connecting animation's frames moved the clock a little)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Just over a second into 90 minutes reads 01:29:5x; startsWith tolerates the exact
        // second.
        assertTrue(b.timeLeft.text.startsWith(text(R.string.time_left, "01:29:5")))
        // At this point the progress bar is expected to read 99.
        assertEquals(99, b.timeLeftProgress.progress)

        // Each tap of info flips the panel between visible and gone.
        b.info!!.performClick()
        assertEquals(View.VISIBLE, b.infoLayout.container.visibility)
        b.info!!.performClick()
        assertEquals(View.GONE, b.infoLayout.container.visibility)
    }

    @Test
    fun eachDrawerAndToolbarItemOpensItsScreenAndBackReturnsHome() {
        open()
        val shown = { activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!! }
        fun select(id: Int) = activity.onNavigationItemSelected(activity.binding.navView.menu.findItem(id))
        // Back is followed by running the looper so the fragment transaction is done before the
        // next check.
        fun back() = activity.onBackPressed().also { Robo.waitFor { true } }
        // Taps, waits for the expected screen, checks that the toolbar shows that screen's own
        // title, then expects back to return to MainFragment.
        fun opens(screen: Any, tap: () -> Unit) {
            tap()
            Robo.waitFor { shown()::class == screen }
            assertEquals(text((shown() as ScreenFragment).getTitleResId()), activity.binding.toolbar.title)
            back()
            assertEquals(MainFragment::class, shown()::class)
        }
        // Every drawer screen except home, including both items that open LegalFragment.
        screens.minus(R.id.nav_home).forEach { (id, screen) -> opens(screen) { select(id) } }
        val toolbar = activity.binding.toolbar.menu
        opens(NotificationsFragment::class) {
            toolbar.findItem(R.id.menu_notifications).actionView!!.performClick()
            // With the drawer open, back closes the drawer instead of leaving the screen, so
            // opens' own back still has a screen to leave.
            activity.binding.drawer.openDrawer(GravityCompat.START, false)
            back()
            // the drawer slides shut as frames draw it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // computeScroll advances the drawer's settle step by step after the clock moves.
            activity.binding.drawer.computeScroll()
            Robo.waitFor { !activity.binding.drawer.isDrawerOpen(GravityCompat.START) }
        }
        opens(HostFragment::class) { toolbar.performIdentifierAction(R.id.menu_purchase, 0) }
        // The VIP action only shows a toast and opens no screen.
        toolbar.findItem(R.id.menu_vip).actionView!!.performClick()
        assertEquals(text(R.string.thank_you), ShadowToast.getTextOfLatestToast())

        select(R.id.nav_settings)
        // Choosing home from the drawer, rather than back, returns to MainFragment.
        select(R.id.nav_home)
        Robo.waitFor { shown() is MainFragment }
        // back at home leaves the app
        back()
        assertTrue(activity.isFinishing)
    }

    /**
     * The sw600dp qualifier runs this test with a tablet's smallest width.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    fun onATabletAnUpdateInProgressResumesWithTheWindow() {
        open()
        // Play's own fake stands in for the store: an immediate update is started, accepted and downloading
        val fake = FakeAppUpdateManager(activity).apply { setUpdateAvailable(2) }
        val flows = mutableListOf<Int>()
        // Delegates every call to the fake and records the availability of each update flow it
        // starts.
        val client = object : AppUpdateManager by fake {
            override fun startUpdateFlowForResult(info: AppUpdateInfo, type: Int, activity: Activity, code: Int) =
                fake.startUpdateFlowForResult(info, type, activity, code).also { flows += info.updateAvailability() }
        }
        // A Kotlin by-lazy property keeps its Lazy in the client$delegate field; replacing it with
        // lazyOf(client) makes the activity use the wrapper.
        MainActivity::class.java.getDeclaredField("client\$delegate").apply { isAccessible = true }.set(activity, lazyOf(client))
        activity.checkForUpdate()
        Robo.waitFor { flows.isNotEmpty() }
        fake.userAcceptsUpdate()
        fake.downloadStarts()
        // Once the download has started, resuming the window should start the flow again with an
        // update already in progress.
        window.pause().resume()
        Robo.waitFor { flows.size == 2 }
        assertEquals(UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, flows[1])
    }

    @Test
    fun aRecreatedWindowShowsTheScreenItWasOn() {
        open()
        activity.onNavigationItemSelected(activity.binding.navView.menu.findItem(R.id.nav_settings))
        Robo.waitFor { true }
        // Recreation restores the settings screen and its toolbar title.
        window.recreate()
        Robo.waitFor { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is PreferencesFragment }
        assertEquals(text(R.string.settings), activity.binding.toolbar.title)
    }

    @Test
    fun rateOpensTheStoreOrTheWebPageShareSendsTheTextAndWithoutAppsAToast() {
        open()
        val host = shadowOf(Robo.app)
        val id = activity.packageName
        fun select(item: Int) = activity.onNavigationItemSelected(activity.binding.navView.menu.findItem(item))
        select(R.id.nav_rate)
        // Rate first tries the store's market URI for this package.
        assertEquals("market://details?id=$id", host.nextStartedActivity.dataString)
        select(R.id.nav_share)
        assertEquals(text(R.string.share_message, id), host.nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT))

        // checkActivities(true) makes starting an intent that no activity resolves throw, so both
        // items must fall back to a toast.
        host.checkActivities(true)
        for (item in listOf(R.id.nav_rate, R.id.nav_share)) {
            // Reset so that each item's toast is checked, not the one before it.
            ShadowToast.reset()
            select(item)
            assertEquals(text(R.string.no_app_event), ShadowToast.getTextOfLatestToast())
        }
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id"))
        // Only the web page resolves now, so rate should open it instead of the market URI.
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            web, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "web"; name = "Web" } }
        )
        select(R.id.nav_rate)
        assertEquals(web.data, host.nextStartedActivity.data)
    }
}
