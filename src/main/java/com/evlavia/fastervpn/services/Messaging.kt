/*
 * When a Firebase push message arrives with both a title and a body, the service stores it as a
 * Notification row in the app database on a background coroutine. It then posts a system
 * notification keyed by the returned row id. That notification carries delete and details actions,
 * routed to NotificationActionBroadcast and MainActivity, plus a dismiss intent. The insert has to
 * come first, because the row id feeds the notification id, the request codes and the extras. A
 * local broadcast ends the work, and token changes are only logged.
 */
package com.evlavia.fastervpn.services

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.strings.StringTable
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.evlavia.fastervpn.R
import com.evlavia.fastervpn.activities.MainActivity
import com.evlavia.fastervpn.data.db.AppDB
import com.evlavia.fastervpn.data.models.Notification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notifications.NotificationController
import timber.log.Timber

/**
 * Keeps no state between messages; each accepted message runs in its own newly created coroutine
 * scope.
 */
class Messaging : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val notification = message.notification
        // Messages lacking a title or body store, show and send nothing.
        if (notification != null && notification.title != null && notification.body != null) {
            // Dispatchers.Default keeps the database insert off the callback thread; nothing holds
            // or cancels this scope, so the work outlives the onMessageReceived call.
            CoroutineScope(Dispatchers.Default).launch {
                val notificationDao = AppDB.getInstance(this@Messaging).notificationDao()
                val notifyObj = Notification().apply {
                    this.title = notification.title
                    this.body = notification.body
                    this.receiveTime = System.currentTimeMillis()
                }
                // insert returns the row id as a Long, and it is narrowed with toInt() wherever an
                // Int is needed; for example, 4294967297 narrows to 1.
                val id = notificationDao.insert(notifyObj)
                val context: Context = this@Messaging
                // These !! cannot throw, because the outer check already required a non-null title
                // and body.
                val title = notification.title!!
                val body = notification.body!!
                val builder = NotificationCompat.Builder(context, "push_notif")
                val notificationManager = NotificationManagerCompat.from(context)
                // The channel is created before notify, so the "push_notif" channel named in the
                // builder exists when the notification is posted.
                NotificationController.createChannel(context, "push_notif", R.string.notifications)
                // Removes any notification shown under id 6 before the new one is posted.
                notificationManager.cancel(6)
                val deleteTitle = context.getString(R.string.delete)
                val deleteIntent = Intent(
                    context,
                    NotificationActionBroadcast::class.java
                ).apply {
                    // The row id goes in as a Long extra, so the receiver must read it as a Long.
                    putExtra("notif_id", id)
                    action = "delete_notification_action"
                }
                // The same flags are used for every PendingIntent built below.
                val flags = NotificationController.pendingIntentFlags
                val deleteAction = NotificationCompat.Action.Builder(
                    0,
                    deleteTitle,
                    PendingIntent.getBroadcast(context, id.toInt(), deleteIntent, flags)
                ).build()
                val dismissIntent = Intent(
                    context,
                    NotificationActionBroadcast::class.java
                ).apply {
                    action = "dismiss_notification_action"
                }
                // The delete and details actions take the row id as request code, so each
                // notification keeps its own id; dismiss (5) and the content intent (0) are alike for all.
                val dismissPendingIntent = PendingIntent.getBroadcast(context, 5, dismissIntent, flags)
                val detailsTitle = context.getString(R.string.details)
                val detailsIntent = Intent(context,
                    MainActivity::class.java).apply {
                    action = StringTable.decode(-1857142202324L)
                    // The details extra again holds the row id as a Long.
                    putExtra(StringTable.decode(-1964516384724L), id)
                    // NEW_TASK is required to start an activity from a non-activity context;
                    // CLEAR_TASK replaces any existing task with a fresh MainActivity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                val detailsAction = NotificationCompat.Action.Builder(
                    0,
                    detailsTitle,
                    PendingIntent.getActivity(context, id.toInt(), detailsIntent, flags)
                ).build()
                // setWhen(0) fixes the shown time instead of using the post time. setOnlyAlertOnce
                // stops a repost under the same id from alerting again. setDeleteIntent fires the
                // dismiss broadcast when the user clears the notification.
                builder
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setWhen(0)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setSmallIcon(R.drawable.ic_baseline_notifications_24)
                    .setOnlyAlertOnce(true)
                    .setOngoing(false)
                    .setLargeIcon(
                        BitmapFactory.decodeResource(context.resources, R.drawable.ic_drawer)
                    )
                    .addAction(deleteAction)
                    .addAction(detailsAction)
                    .setContentIntent(
                        PendingIntent.getActivity(
                            context,
                            0,
                            Intent(context, MainActivity::class.java),
                            flags
                        )
                    )
                    .setDeleteIntent(dismissPendingIntent)
                val notificationIns = builder.build()
                // Posting under the row id means each stored message gets its own notification,
                // and a later notify with the same id replaces it.
                notificationManager.notify(id.toInt(), notificationIns)
                Timber.d("Notification received. id=$id")
                // Sent once the row is stored, so the badge counts it.
                LocalBroadcastManager.getInstance(this@Messaging)
                    .sendBroadcast(Intent(StringTable.decode(-4373993037780L)))
            }
        }
    }

    /**
     * The new token is neither stored nor sent anywhere.
     */
    override fun onNewToken(token: String) {
        Timber.d("Token changed")
    }

}
