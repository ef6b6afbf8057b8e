/*
 * Walks the first-start path through IntroActivity and the drawer's legal pages. The legal table
 * ties each intro link to its drawer item and to the text both are expected to show, so both tests
 * iterate over the same entries. Each click idles the main looper so that fragment changes are
 * visible before the assertions.
 */
package com.evlavia.fastervpn.activities

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.allowedapps.IntroFragment
import com.evlavia.fastervpn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Robo

@RunWith(RobolectricTestRunner::class)
class IntroTest {
    /** The privacy and terms links (intro, drawer) and the text each page shows. */
    private val legal = listOf(
        Triple(R.id.privacy, R.id.nav_privacy, R.string.privacy_text),
        Triple(R.id.terms, R.id.nav_terms, R.string.terms_text)
    )

    @Before
    fun setUp() = Robo.fresh()

    private fun intro() = Robolectric.buildActivity(IntroActivity::class.java).setup().get()

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)?.text

    private fun FragmentActivity.page() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun theFirstStartLeadsFromTheIntroThroughTheOnboardingPagesToTheMainWindow() {
        intro().apply {
            // Closing the intro is expected to finish it at once.
            click(R.id.close)
            assertTrue(isFinishing)
        }
        val activity = intro()
        // The intro is expected to run under AppTheme.
        assertEquals(R.style.AppTheme, shadowOf(activity).callGetThemeResId())
        assertTrue(activity.page() is IntroFragment)
        for ((link, _, text) in legal) {
            activity.click(link)
            assertEquals(activity.getString(text), activity.text(R.id.text))
            // Back is expected to return to IntroFragment each time, so the next link starts from
            // the same page.
            activity.click(R.id.back)
            assertTrue(activity.page() is IntroFragment)
        }
        activity.click(R.id.start)
        // Next is clicked once per string in onboarding_pages, including the last one, whose click
        // leaves the onboarding.
        for (page in activity.resources.getStringArray(R.array.onboarding_pages)) {
            assertEquals(page, activity.text(R.id.page))
            activity.click(R.id.next)
        }
        val started = shadowOf(Robo.app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // MainActivity is started with first_run set to true, and the intro finishes behind it.
        assertTrue(started.getBooleanExtra("first_run", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theDrawersPrivacyAndTermsItemsOpenTheSamePages() {
        val main = Robo.launchMain().get()
        for ((_, item, text) in legal) {
            main.onNavigationItemSelected(main.binding.navView.menu.findItem(item))
            // The drawer pages load asynchronously, so the test waits until the text view shows
            // the expected legal text.
            Robo.waitFor { main.text(R.id.text) == main.getString(text) }
        }
    }
}
