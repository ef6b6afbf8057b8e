package com.evlavia.fastervpn.activities

import android.widget.TextView
import com.evlavia.fastervpn.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Robo
import utils.AppPrefs

@RunWith(RobolectricTestRunner::class)
class MainWindowTest {
    @Before
    fun setUp() = Robo.fresh()

    @Test
    fun theMainWindowOpensDisconnectedWithTheSelectedServer() {
        Robo.seed(Robo.server(1), Robo.server(2, city = "Paris"))
        AppPrefs.prefs().edit().putInt(AppPrefs.KEY_SELECTED_SERVER, 2).apply()
        val activity = Robo.launchMain().get()
        Robo.waitFor { activity.findViewById<TextView>(R.id.location_subtitle).text == "Paris" }
        assertEquals(activity.getString(R.string.not_connected), activity.findViewById<TextView>(R.id.tv_log).text)
    }
}
