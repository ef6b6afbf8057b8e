/*
 * Checks the server DAO's reads against rows written as a replacement, delete-all then insert-all.
 * Each test builds servers that differ only in id, order, connected devices and ping, so each
 * query's choice rests on those fields alone. Robo.fresh() runs in init, before the dao field is
 * set.
 */
package app.db

import com.evlavia.fastervpn.data.db.AppDB
import com.evlavia.fastervpn.data.models.Server
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServerDaoTest {
    init {
        testing.Robo.fresh()
    }

    private val dao = AppDB.getInstance(RuntimeEnvironment.getApplication()).serverDao()

    private fun server(id: Int, order: Int, devices: Int, ping: Long) =
        Server(id, "DE", order, 60, "127.0.0.1", 1194, "u", "p", "Berlin", devices, false, "udp", true)
            .also { it.ping = ping }

    /** As MainActivity stores a fresh list: deleteAll, then insertAll. */
    private fun replace(vararg servers: Server) = runBlocking {
        dao.deleteAll()
        dao.insertAll(servers.toList())
    }

    @Test
    fun replacedListIsReadBackSortedByOrder() = runBlocking {
        // The second replace wipes this one, so server 9 must not be read back.
        replace(server(9, 1, 0, 0))
        replace(server(1, 3, 0, 0), server(2, 1, 0, 0), server(3, 2, 0, 0))
        // Rows come back sorted by order: orders 1, 2, 3 give ids 2, 3, 1.
        assertEquals(listOf(2, 3, 1), dao.getAll().map { it.id })
    }

    @Test
    fun getByIdFindsOrMisses() = runBlocking {
        replace(server(4, 1, 7, 33))
        val found = dao.getById(4)!!
        assertEquals(listOf(7, 33L, "Berlin"), listOf(found.connectedDevices, found.ping, found.city))
        assertNull(dao.getById(5))
    }

    @Test
    fun bestAndRandomPickAsTheirSqlSays() = runBlocking {
        // Servers 1 and 2 tie on a ping of 50, with 5 and 3 devices. Server 3 has the highest
        // ping, 90, but only 1 device.
        replace(server(1, 1, 5, 50), server(2, 2, 3, 50), server(3, 3, 1, 90))
        // equal pings: fewer devices wins
        assertEquals(2, dao.getBestByPing()!!.id)
        // Sorting by fewest devices alone picks server 3 despite its ping of 90.
        assertEquals(3, dao.getBestByConnectedDevices()!!.id)
        assertTrue(dao.getRandom()!!.id in 1..3)
        // With no rows left, the queries checked return null rather than a server.
        replace()
        assertNull(dao.getBestByPing())
        assertNull(dao.getRandom())
    }
}
