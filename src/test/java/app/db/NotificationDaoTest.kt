/*
 * Runs the notification DAO through insert, listing, unread counting, marking read and deleting by
 * id on the app's Room database. Robo.fresh() runs in init, so it comes before the dao field's
 * initializer.
 */
package app.db

import com.evlavia.fastervpn.data.db.AppDB
import com.evlavia.fastervpn.data.models.Notification
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationDaoTest {
    init {
        testing.Robo.fresh()
    }

    private val dao = AppDB.getInstance(RuntimeEnvironment.getApplication()).notificationDao()

    @Test
    fun insertListCountMarkReadAndDelete() = runBlocking {
        val older = dao.insert(Notification(title = "a", body = "b", receiveTime = 1))
        val newer = dao.insert(Notification(title = "c", body = "d", receiveTime = 2))
        // The ids returned by insert are expected to be non-zero and distinct, and later calls use
        // them as keys.
        assertNotEquals(0L, older)
        assertNotEquals(older, newer)
        // getAll lists the rows newest first by receiveTime.
        assertEquals(listOf(newer, older), dao.getAll().map { it.id })
        assertEquals(2, dao.getUnreadCount())
        dao.markAllRead()
        assertEquals(0, dao.getUnreadCount())
        dao.deleteById(older)
        // After markAllRead and the delete, the remaining row compares equal to one with read set
        // to true.
        assertEquals(listOf(Notification(newer, "c", "d", 2, true)), dao.getAll())
    }
}
