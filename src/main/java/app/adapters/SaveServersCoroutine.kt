/*
 * Writes the given server list into the app database in a single bulk insert through the server
 * DAO.
 */
package app.adapters

import android.content.Context
import com.evlavia.fastervpn.data.db.AppDB
import com.evlavia.fastervpn.data.models.Server

class SaveServersCoroutine(
    private val context: Context,
    private val servers: List<Server>
) {
    suspend fun invokeSuspend() {
        AppDB.getInstance(context).serverDao().insertAll(servers)
    }
}
