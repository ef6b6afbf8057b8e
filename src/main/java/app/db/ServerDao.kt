package app.db

import com.evlavia.fastervpn.data.models.Server

/** The servers table; ServerDaoImpl implements it. */
interface ServerDao {
    suspend fun getAll(): List<Server>

    suspend fun getById(id: Int): Server?

    suspend fun insertAll(servers: List<Server>)

    suspend fun deleteAll()

    suspend fun getBestByPing(): Server?

    suspend fun getBestByConnectedDevices(): Server?

    suspend fun getRandom(): Server?
}
