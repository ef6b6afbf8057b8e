/*
 * Robolectric tests that build VPNService directly, with a local ServerSocket as the peer. The
 * test class takes the bound screen's place and implements the status, progress, prompt and
 * byte-count listeners, recording each callback in a field for the checks. start() seeds the
 * server table, builds the service with the start action and server id extra taken from
 * StringTable, and sets the test as its listeners before onStartCommand runs. tearDown disconnects
 * and waits until processThread is null, so no worker thread outlives the test.
 */
package com.evlavia.fastervpn.services

import android.content.Intent
import android.os.Looper
import app.strings.StringTable
import com.evlavia.fastervpn.data.models.Server
import common.ProgressInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Robo
import testing.Robo.waitFor
import utils.AppPrefs
import vpn.ConnectionEvents
import vpn.ConnectionLevel.LEVEL_CONNECTED
import vpn.ConnectionLevel.LEVEL_DISCONNECTED
import vpn.ConnectionLevel.LEVEL_WAITING_FOR_USER_INPUT
import vpn.Credentials
import vpn.TunnelService
import vpn.VpnManager
import vpn.VpnProfile
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration
import kotlin.concurrent.thread

/** The service as MainFragment drives it; the test stands in for the bound screen. */
@RunWith(RobolectricTestRunner::class)
class VPNServiceTest : VPNService.StatusListener, ConnectionEvents.ProgressListener, ConnectionEvents.PromptListener,
    VpnManager.ByteCountListener {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Port 0 picks a free port; server() points at it by default.
     */
    private val listener = ServerSocket(0)
    private var peer: Socket? = null
    private var service: VPNService? = null
    /**
     * The retry number passed with each retry, in call order.
     */
    private val retries = mutableListOf<Int>()
    /**
     * Set once the service asks for a UI refresh, which these tests see when a session ends on its
     * own.
     */
    private var uiRefreshed = false
    private val progress = mutableListOf<ProgressInfo>()
    /**
     * The callback from a login prompt, kept until the test answers it.
     */
    private var prompted: TunnelService.Callback? = null
    /**
     * The latest total of bytes received.
     */
    private var received = 0L

    override fun onRetrying(retryCount: Int) {
        retries += retryCount
    }

    override fun onUiRefresh() {
        uiRefreshed = true
    }

    override fun update(info: ProgressInfo) {
        progress += info
    }

    override fun onPasswordRequested(credentials: Credentials, callback: TunnelService.Callback) {
        prompted = callback
    }

    override fun updateByteCount(down: Long, up: Long, downDiff: Long, upDiff: Long) {
        received = down
    }

    /**
     * minutes sets the free session's length, so 1 gives the 60000 ms total checked below; devices
     * is used to compare servers in auto mode.
     */
    private fun server(id: Int, port: Int = listener.localPort, user: String = "u", minutes: Int = 1, devices: Int = 0) =
        Server(id, "DE", id, minutes, "127.0.0.1", port, user, "p", "Berlin", devices, false, "tcp", true)

    /** Starts the service with MainFragment's action and extra, over a table holding [servers]. */
    private fun start(vararg servers: Server, id: Int = servers[0].id): VPNService {
        Robo.seed(*servers)
        val intent = Intent(app, VPNService::class.java).setAction(StringTable.decode(-45549844504532L))
            .putExtra(StringTable.decode(-45592794177492L), id)
        val controller = Robolectric.buildService(VPNService::class.java, intent).create()
        service = controller.get().apply {
            statusListener = this@VPNServiceTest
            attemptCallback = this@VPNServiceTest
            passwordPrompt = this@VPNServiceTest
        }
        return controller.startCommand(0, 1).get()
    }

    @After
    fun tearDown() {
        service?.run {
            disconnect()
            // Waiting for processThread to become null keeps the worker from running into the next
            // test.
            waitFor { processThread == null }
        }
        VpnManager.byteListeners.remove(this)
        peer?.close()
        listener.close()
    }

    @Test
    fun connectsCountsTrafficAndDisconnects() {
        VpnManager.byteListeners.add(this)
        // Accepts one connection and sends 100 bytes, which the byte listener should report as the
        // received total.
        thread { peer = listener.accept().apply { getOutputStream().write(ByteArray(100)) } }
        val service = start(server(1))
        waitFor { VpnManager.state == LEVEL_CONNECTED && received == 100L }
        assertTrue(VpnManager.isActive())
        assertEquals(100L, VpnManager.stats[null].current.received)
        service.disconnect()
        assertEquals(LEVEL_DISCONNECTED, VpnManager.state)
        waitFor { service.processThread == null }
    }

    @Test
    fun refusedAttemptsAreRetriedToTheMaximumThenItEndsDisconnected() {
        // Two retries, with the second value stored under a key from StringTable.
        AppPrefs.prefs().edit().putInt("reconnect_retries", 2).putInt(StringTable.decode(-55505578696660L), 0).commit()
        // Binding and then closing a socket gives a port with no listener, so every attempt is
        // refused: retries 1 and 2, then the service ends.
        start(server(1, port = ServerSocket(0).apply { close() }.localPort))
        waitFor { uiRefreshed }
        assertEquals(listOf(1, 2), retries)
        assertEquals(LEVEL_DISCONNECTED, VpnManager.state)
    }

    @Test
    fun eachDropAfterAReconnectGetsItsOwnRetries() {
        AppPrefs.prefs().edit().putInt("reconnect_retries", 2).putInt(StringTable.decode(-55505578696660L), 0).commit()
        // the peer drops the tunnel three times, then keeps it
        thread { repeat(3) { listener.accept().close() } }
        start(server(1))
        waitFor { retries.size == 3 && VpnManager.state == LEVEL_CONNECTED }
        // Each drop after a reconnect starts counting again at 1, so the limit of 2 is never
        // reached and no refresh follows.
        assertEquals(listOf(1, 1, 1), retries)
        assertFalse(uiRefreshed)
    }

    @Test
    fun withoutALoginThePromptIsAskedAndItsAnswerConnects() {
        // An empty user and no saved login make the service wait for user input.
        val service = start(server(1, user = ""))
        waitFor { prompted != null }
        assertEquals(LEVEL_WAITING_FOR_USER_INPUT, VpnManager.state)
        // Answering the prompt writes the typed name into the profile file.
        service.connectWithCredentials("typed", "secret")
        waitFor { VpnManager.state == LEVEL_CONNECTED }
        assertTrue(File(app.filesDir, VpnProfile.FILE).readLines().contains("username typed"))
    }

    @Test
    fun theProfileTakesTheSavedLoginAndLeavesInactiveAppsOut() {
        // Saved credentials fill an empty server user, so no prompt is expected.
        AppPrefs.saveCredentials("saved", "pw")
        AppPrefs.saveExcludedApps(setOf("com.example.off"))
        start(server(1, user = ""))
        waitFor { VpnManager.state == LEVEL_CONNECTED }
        assertNull(prompted)
        val lines = File(app.filesDir, VpnProfile.FILE).readLines()
        assertTrue(lines.containsAll(listOf("username saved", "exclude com.example.off")))
    }

    @Test
    fun theAutoEntryTakesTheServerTheAutoModePicks() {
        AppPrefs.prefs().edit().putString("auto_mode", Server.AUTO_MODE_DEVICES).commit()
        // In devices mode the server with fewer devices, 1 against 5, is expected to win, even
        // though its ping is set to 90.
        val service = start(server(1, devices = 5), server(2, devices = 1).apply { ping = 90 }, id = Server.AUTO_ID)
        waitFor { VpnManager.state == LEVEL_CONNECTED }
        assertEquals(2, service.selectedServer!!.id)
    }

    @Test
    fun aFreeSessionEndsAtZeroUnlessExtendedAndPremiumHasNone() {
        val looper = shadowOf(Looper.getMainLooper())
        // A one-minute free session gives a first progress total of 60000 ms.
        val service = start(server(1, minutes = 1))
        waitFor { VpnManager.state == LEVEL_CONNECTED && progress.isNotEmpty() }
        assertEquals(60000L, progress[0].total)
        // as TermsClickListener gives 30 minutes more
        service.connectionTracker.apply {
            endTime += 1800000L
            totalTime += 1800000L
        }
        // The session now lasts about 31 minutes, so after 30 it is still running.
        looper.idleFor(Duration.ofMinutes(30))
        assertFalse(uiRefreshed)
        // Two more minutes pass the end, so time left reaches 0 and the service disconnects by
        // itself.
        looper.idleFor(Duration.ofMinutes(2))
        assertEquals(0L, progress.last().done)
        assertTrue(uiRefreshed)
        assertEquals(LEVEL_DISCONNECTED, VpnManager.state)

        AppPrefs.setPremium(true)
        val premium = start(server(1, minutes = 1))
        waitFor { VpnManager.state == LEVEL_CONNECTED }
        // A premium session has no end, so it stays connected after two hours.
        looper.idleFor(Duration.ofHours(2))
        assertTrue(premium.connectionTracker.isUnlimited)
        assertEquals(LEVEL_CONNECTED, VpnManager.state)
    }
}
