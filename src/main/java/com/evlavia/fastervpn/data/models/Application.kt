package com.evlavia.fastervpn.data.models

import android.graphics.drawable.Drawable

/** An installed app that may use the tunnel. */
class Application(
    val label: String,
    val packageName: String,
    val icon: Drawable,
    var isActive: Boolean = true
)
