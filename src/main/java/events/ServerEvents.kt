package events

import android.content.Context
import android.os.Handler
import com.evlavia.fastervpn.data.models.Server

/** Hands a freshly loaded server list to the servers screen, on the main thread. */
object ServerEvents {
    var listener: ((List<Server>) -> Unit)? = null

    @JvmStatic
    fun onServersLoaded(context: Context, servers: List<Server>) {
        Handler(context.mainLooper).post { listener?.invoke(servers) }
    }
}
