package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import backend.ServerListBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Robo
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.io.File
import java.time.Duration

/**
 * The start command (not a test: surefire runs it only when named, see README): starts the app as a
 * phone does, with the backend stand-in serving stubs/backend/servers.json, and saves a PNG of each
 * screen the app opens on its own in target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val port = System.getProperty("start.port", "8080")
        System.setProperty("api.base.url", "http://127.0.0.1:$port/")
        ServerListBackend.main(arrayOf(port, "stubs/backend/servers.json"))
        val app = RuntimeEnvironment.getApplication()
        // The host binds the VPN service as a phone would.
        Robo.bindVpnService()
        val out = File("target/start").apply { mkdirs() }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var n = 0
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val view = Robolectric.buildActivity(type, intent).setup().get().window.decorView
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File(out, "${++n}-${type.simpleName}.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            intent = shadowOf(app).nextStartedActivity
        }
    }
}
