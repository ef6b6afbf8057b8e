package com.evlavia.fastervpn.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.core.n0_2
import app.db.NotificationDao
import app.db.NotificationDaoImpl
import app.db.ServerDao
import app.db.ServerDaoImpl

/** The app's database: the servers and notifications tables. */
class AppDB private constructor(context: Context) : n0_2(Schema(context)) {
    private val serverDao = ServerDaoImpl(this)
    private val notificationDao = NotificationDaoImpl(this)

    fun serverDao(): ServerDao = serverDao

    fun notificationDao(): NotificationDao = notificationDao

    private class Schema(context: Context) : SQLiteOpenHelper(context, "app.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE servers (id INTEGER PRIMARY KEY NOT NULL, countryCode TEXT, `order` INTEGER NOT NULL, freeConnectDuration INTEGER NOT NULL, ip TEXT, port INTEGER NOT NULL, username TEXT, password TEXT, city TEXT, connectedDevices INTEGER NOT NULL, useFile INTEGER NOT NULL, protocol TEXT, isFree INTEGER NOT NULL, ping INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE notifications (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT, body TEXT, receiveTime INTEGER NOT NULL, read INTEGER NOT NULL)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    companion object {
        @Volatile
        private var instance: AppDB? = null

        @JvmStatic
        fun getInstance(context: Context): AppDB =
            instance ?: synchronized(this) { instance ?: AppDB(context.applicationContext).also { instance = it } }
    }
}
