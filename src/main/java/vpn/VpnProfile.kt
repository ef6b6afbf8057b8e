package vpn

import android.content.Context
import java.io.File
import java.io.IOException

/** The connection's configuration, written for the engine as one file in the app's files dir. */
class VpnProfile(
    var host: String = "",
    var port: Int = 0,
    var username: String? = null,
    var password: String? = null,
    var excluded: Set<String> = emptySet()
) {
    @Throws(IOException::class)
    fun writeTo(context: Context) = File(context.filesDir, FILE).writeText(
        (listOf("remote $host $port", "username $username", "password $password") + excluded.map { "exclude $it" })
            .joinToString("\n", postfix = "\n")
    )

    companion object {
        const val FILE = "profile.conf"
    }
}
