package app.db

import com.evlavia.fastervpn.data.models.Notification

/** The notifications table; NotificationDaoImpl implements it. */
interface NotificationDao {
    suspend fun insert(notification: Notification): Long

    suspend fun markAllRead()

    suspend fun deleteById(id: Long)

    suspend fun getAll(): List<Notification>

    suspend fun getUnreadCount(): Int
}
