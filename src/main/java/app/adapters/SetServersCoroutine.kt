package app.adapters

import android.content.Context
import com.evlavia.fastervpn.data.models.Server
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.net.InetAddress

/**
 * Measures each server's latency one after another.
 * Updates the UI adapter after each measurement and stores the results in the database.
 */
class SetServersCoroutine(
    private val servers: List<Server>,
    private val adapter: ServersAdapter,
    private val context: Context
) {


    /**
     * The lookup and reachability check block, and they run on the caller's dispatcher, so call
     * this off the main thread.
     */
    suspend fun invokeSuspend() {
        servers.forEachIndexed { index, it ->

            Timber.d("Pinging $index")

            val host = it.ip
            try {
                // Elapsed time includes the DNS lookup, so an unreachable host still gets a ping
                // of about 10000, not -1.
                val start = System.currentTimeMillis()

                val address = InetAddress.getByName(host)
                // The result is not checked; only the elapsed time is recorded.
                address.isReachable(10_000)

                val elapsed = System.currentTimeMillis() - start
                it.ping = elapsed

            } catch (exception: Exception) {
                Timber.e(exception)
                // -1 marks a lookup failure or other exception, not a timeout.
                it.ping = -1
            }


            withContext(Dispatchers.Main) {
                PingNotifyCoroutine(adapter, index + 1).invokeSuspend()
            }

        }

        withContext(Dispatchers.IO) {
          SaveServersCoroutine(context, servers).invokeSuspend()
        }
    }


}
