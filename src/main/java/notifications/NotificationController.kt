package notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.evlavia.fastervpn.R

/** The app's system notifications: their channels, the PendingIntent flags, the persistent one (id 6). */
object NotificationController {
    /** Immutable; a new intent's extras replace those of an earlier one with the same request code. */
    val pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

    fun createChannel(context: Context, id: String, name: Int) =
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(id, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(name)).build()
        )

    /** Posts the ongoing notification (id 6) that opens [activity]. */
    fun showPersistent(context: Context, activity: Class<*>) {
        createChannel(context, "persistent_notif", R.string.persistent_notif)
        val notification = NotificationCompat.Builder(context, "persistent_notif")
            .setSmallIcon(R.drawable.ic_drawer)
            .setContentTitle(context.getString(R.string.app_name))
            .setOngoing(true)
            .setContentIntent(PendingIntent.getActivity(context, 6, Intent(context, activity), pendingIntentFlags))
            .build()
        NotificationManagerCompat.from(context).notify(6, notification)
    }
}
