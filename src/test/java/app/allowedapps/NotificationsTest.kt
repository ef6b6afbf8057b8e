/*
 * Covers push notifications from delivery through to the in-app list. A push is fed to the
 * Messaging service as a RemoteMessage, and the test waits until it is stored in the Room table
 * and posted to the NotificationManager under that row's id, so the database id also serves as the
 * notification id. Other tests follow that id through the Details and Delete actions, the toolbar
 * badge counting unread rows, and the notifications screen that marks rows read and deletes them.
 */
package app.allowedapps

import adapters.NotificationAdapter
import android.app.NotificationManager
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlavia.fastervpn.R
import com.evlavia.fastervpn.activities.MainActivity
import com.evlavia.fastervpn.data.db.AppDB
import com.evlavia.fastervpn.data.models.Notification
import com.evlavia.fastervpn.services.Messaging
import com.evlavia.fastervpn.services.NotificationActionBroadcast
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Robo

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * Both are getters, so each access looks the DAO and the NotificationManager shadow up again
     * rather than caching them in a field.
     */
    private val dao get() = AppDB.getInstance(Robo.app).notificationDao()
    private val manager get() = shadowOf(Robo.app.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() = Robo.fresh()

    /** NotificationDaoTest does not start fresh: leave it no rows. */
    @After
    fun tearDown() = Robo.fresh()

    private fun rows() = runBlocking { dao.getAll() }

    /** Delivers a push as Firebase does and waits for its system notification, if [body] is given. */
    private fun push(body: String?): android.app.Notification? {
        // Setting gcm.n.e to 1 marks the bundle as a notification message, the way Firebase builds
        // one, so title and body are read from the gcm.n entries. A null body yields a message
        // with no body.
        Robolectric.buildService(Messaging::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "T")
            putString("gcm.n.body", body)
        }))
        // A bodiless push is expected to store and post nothing, so there is nothing to wait for.
        if (body == null) return null
        // Storing and posting happen off the test thread, so the test polls until a row with this
        // body exists and the manager holds a notification under that row's id.
        Robo.waitFor { rows().any { it.body == body && manager.getNotification(it.id.toInt()) != null } }
        return manager.getNotification(rows().first { it.body == body }.id.toInt())
    }

    private fun badge(activity: MainActivity) =
        activity.binding.toolbar.menu.findItem(R.id.menu_notifications).actionView!!.findViewById<TextView>(R.id.notifications_count).text

    private fun screen(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun aPushIsStoredPostedWithItsActionsAndCountedOnTheBadge() {
        val activity = Robo.launchMain().get()
        // The assertions below check this null-body push as well: only B is stored and only one
        // notification is posted.
        push(null)
        val posted = push("B")!!
        assertEquals(listOf("B"), rows().map { it.body })
        assertEquals(1, manager.size())
        // The actions are expected in this order, Delete at index 0 and Details at index 1. A
        // later test relies on these indices.
        assertEquals(listOf(Robo.app.getString(R.string.delete), Robo.app.getString(R.string.details)), posted.actions.map { it.title })
        Robo.waitFor { badge(activity) == "1" }
    }

    /**
     * Runs with the sw600dp qualifier so that the badge in the larger-screen layout is checked
     * too.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    fun onATabletAPushIsCountedOnTheBadgeToo() {
        val activity = Robo.launchMain().get()
        push("B")
        Robo.waitFor { badge(activity) == "1" }
    }

    @Test
    fun anOlderPushsDetailsActionOpensTheScreenAndClearsItAndItsDeleteActionRemovesIt() {
        val actions = push("A")!!.actions
        push("B")
        // Sorting by body puts A first, so a is the older push's id and b the newer one's.
        val (a, b) = rows().sortedBy { it.body }.map { it.id.toInt() }
        // The Details action's PendingIntent is unwrapped to the Intent it would send, and that
        // Intent launches MainActivity as a tap would.
        val activity = Robo.launchMain(shadowOf(actions[1].actionIntent).savedIntent).get()
        Robo.waitFor { screen(activity) is NotificationsFragment }
        // Opening A's details cancels only A's system notification; B's stays posted.
        assertNull(manager.getNotification(a))
        assertNotNull(manager.getNotification(b))
        // The Delete action's intent is delivered straight to the broadcast receiver.
        NotificationActionBroadcast().onReceive(Robo.app, shadowOf(actions[0].actionIntent).savedIntent)
        Robo.waitFor { rows().map { it.body } == listOf("B") }
        assertNotNull(manager.getNotification(b))
    }

    @Test
    fun theScreenListsNewestFirstMarksThemReadAndRemovesOne() {
        // A receiveTime of 1 makes this row older than the push below, so it is expected second in
        // the newest-first list.
        runBlocking { dao.insert(Notification(title = "T", body = "old", receiveTime = 1)) }
        push("new")
        val activity = Robo.launchMain().get()
        Robo.waitFor { badge(activity) == "2" }
        activity.binding.toolbar.menu.findItem(R.id.menu_notifications).actionView!!.performClick()
        // Opening the screen marks everything read, so the badge drops from 2 to 0 once the list
        // is bound.
        Robo.waitFor { activity.findViewById<RecyclerView>(R.id.notifications)?.adapter != null && badge(activity) == "0" }
        val list = activity.findViewById<RecyclerView>(R.id.notifications)
        assertEquals(0, runBlocking { dao.getUnreadCount() })
        val first = list.findViewHolderForAdapterPosition(0) as NotificationAdapter.ViewHolder
        assertEquals("new", first.body.text)
        assertEquals("old", (list.findViewHolderForAdapterPosition(1) as NotificationAdapter.ViewHolder).body.text)
        first.delete.performClick()
        // Deleting the "new" row also cancels its system notification. The "old" row was inserted
        // directly and never posted, so the manager ends up empty.
        Robo.waitFor { rows().size == 1 && manager.size() == 0 }
        assertEquals("old", rows()[0].body)
    }
}
