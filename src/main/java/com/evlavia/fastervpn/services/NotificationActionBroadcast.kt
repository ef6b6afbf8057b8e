package com.evlavia.fastervpn.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.strings.StringTable
import com.evlavia.fastervpn.data.db.AppDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The actions of a push notification that Messaging posts. Delete removes the stored row and the
 * system notification and tells the screens; dismiss (the user swiped it away) changes nothing, as
 * the system has already removed it and the row stays listed.
 */
class NotificationActionBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "delete_notification_action") return
        val id = intent.getLongExtra("notif_id", -1)
        NotificationManagerCompat.from(context).cancel(id.toInt())
        CoroutineScope(Dispatchers.IO).launch {
            AppDB.getInstance(context).notificationDao().deleteById(id)
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(StringTable.decode(-4373993037780L)))
        }
    }
}
