/*
 * Rebuilds the fragment's server list with an auto entry at position 0 followed by the given
 * servers. Unless isBlocked() is true, it then starts a SetServersCoroutine on the IO dispatcher
 * with the same list. Finally it shows the list and hides the loading view.
 */
package app.allowedapps

import android.view.View
import app.adapters.SetServersCoroutine
import app.utils.isBlocked
import com.evlavia.fastervpn.data.models.Server
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

fun BannerFragment.setServersList(servers: List<Server>) {
    Timber.d("Updating servers")
    val adapter = serversAdapter
    // The context is taken here on the calling thread and handed to the background work.
    val context = requireContext()
    adapter.items.clear()
    adapter.items.add(0, Server.auto())
    adapter.items.addAll(servers)
    adapter.notifyDataSetChanged()
    if (!isBlocked())
        // The launch does not wait, so the views below change before this work finishes.
        CoroutineScope(Dispatchers.IO).launch {
            SetServersCoroutine(servers, adapter, context).invokeSuspend()
        }
    Timber.d("set servers done")
    binding.apply {
        refresh.visibility = View.VISIBLE
        serversList.visibility = View.VISIBLE
        loadingServers.visibility = View.GONE
    }
}
