package com.evlavia.fastervpn

import android.app.Application
import com.evlavia.fastervpn.activities.MainActivity
import notifications.NotificationController
import timber.log.Timber
import utils.AppPrefs
import utils.DisplayModes

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppPrefs.init(this)
        Timber.plant(Timber.DebugTree())
        DisplayModes.setMode(AppPrefs.getDisplayMode() ?: "default")
        if (AppPrefs.prefs().getBoolean("persistent_notif", true)) NotificationController.showPersistent(this, MainActivity::class.java)
    }
}
