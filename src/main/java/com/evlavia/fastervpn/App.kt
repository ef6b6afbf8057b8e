package com.evlavia.fastervpn

import android.app.Application
import timber.log.Timber
import utils.AppPrefs

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppPrefs.init(this)
        Timber.plant(Timber.DebugTree())
    }
}
