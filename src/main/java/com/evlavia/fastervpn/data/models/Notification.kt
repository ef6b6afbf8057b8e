package com.evlavia.fastervpn.data.models

/** A push notification as the notifications table stores it. */
data class Notification(
    var id: Long = 0,
    var title: String? = null,
    var body: String? = null,
    var receiveTime: Long = 0,
    var read: Boolean = false
)
