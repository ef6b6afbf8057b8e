package app.allowedapps

import api.ServerApiFactory
import com.evlavia.fastervpn.data.db.AppDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLog
import kotlin.coroutines.Continuation

/** The refresh: fetches the server list, stores it in place of the old one and shows it (the stored one if the fetch fails). */
class RefreshServersTask(private val fragment: BannerFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = AppDB.getInstance(fragment.requireContext()).serverDao()
        val servers = try {
            ServerApiFactory.create(fragment.requireContext()).fetchServers().body()
        } catch (e: Exception) {
            AppLog.e(e)
            null
        }
        if (servers != null) {
            dao.deleteAll()
            dao.insertAll(servers)
        }
        val shown = servers ?: dao.getAll()
        withContext(Dispatchers.Main) { fragment.setServersList(shown) }
    }
}
