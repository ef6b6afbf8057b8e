package testing

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.evlavia.fastervpn.activities.MainActivity
import com.evlavia.fastervpn.data.db.AppDB
import com.evlavia.fastervpn.data.models.Server
import com.evlavia.fastervpn.services.VPNService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import vpn.ConnectionLevel
import vpn.VpnManager

/** What the screen tests share: a fresh start, the host's service binding, the main looper. */
object Robo {
    val app get() = RuntimeEnvironment.getApplication()

    /** AppDB and VpnManager live as long as the process: each test starts from an empty database, disconnected. */
    fun fresh() {
        AppDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        VpnManager.setState("", "", 0, ConnectionLevel.LEVEL_DISCONNECTED)
        VpnManager.stateListeners.clear()
        VpnManager.byteListeners.clear()
    }

    fun server(id: Int, port: Int = 1194, city: String = "Berlin") =
        Server(id, "DE", id, 60, "127.0.0.1", port, "u", "p", city, 0, false, "tcp", true)

    fun seed(vararg servers: Server) = runBlocking {
        AppDB.getInstance(app).serverDao().run { deleteAll(); insertAll(servers.toList()) }
    }

    /** Binds VPNService as the host does for a phone (Robolectric binds nothing by itself). */
    fun bindVpnService(): VPNService {
        val intent = Intent(app, VPNService::class.java)
        val service = Robolectric.buildService(VPNService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, VPNService::class.java), service.onBind(intent)
        )
        return service
    }

    /** MainActivity started as the launcher's intro hands over to it, with the service bound. */
    fun launchMain(intent: Intent = Intent(app, MainActivity::class.java)): ActivityController<MainActivity> {
        bindVpnService()
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { waitFor { true } }
    }

    /** Runs the main looper, with real time for background work, until [done], for at most 10 s. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(System.currentTimeMillis() < end)
        } while (!done())
    }
}
