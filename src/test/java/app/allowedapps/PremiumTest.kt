/*
 * Exercises the premium purchase path through MainActivity's toolbar menu and the HostFragment
 * purchase screen. BillingManager is fed hand-built BillingResult, SkuDetails and Purchase objects
 * because no Play Store runs here. The premium flag in AppPrefs is the shared state under test: it
 * is reset when billing is unavailable, set only by a completed purchase, and it decides whether
 * the session-limit controls and the banner ads show.
 */
package app.allowedapps

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import app.strings.StringTable
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.evlavia.fastervpn.R
import com.evlavia.fastervpn.activities.MainActivity
import managers.BillingManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.Robo
import utils.AppPrefs
import vpn.ConnectionLevel
import vpn.VpnManager

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    /**
     * A single OK result is reused for both the SKU details response and the purchase updates.
     */
    private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    @Before
    fun setUp() = Robo.fresh()

    private fun MainActivity.purchaseScreen(): HostFragment {
        onMenuItemClick(binding.toolbar.menu.findItem(R.id.menu_purchase))
        supportFragmentManager.executePendingTransactions()
        Robo.waitFor { true }
        return supportFragmentManager.findFragmentById(R.id.fragment_container) as HostFragment
    }

    /** [state] as the Play Store writes it: 0 bought, 4 pending. */
    private fun purchase(state: Int) =
        Purchase("""{"productId":"${BillingManager.MONTHLY}","purchaseToken":"t","purchaseState":$state,"acknowledged":true}""", "")

    @Test
    fun withoutThePlayStoreNothingIsOfferedAndTheUserStaysFreeWithAdsAndTheSessionLimit() {
        // Premium is set first so the test can see the launch clear it once billing turns out to
        // be unavailable.
        AppPrefs.setPremium(true)
        val activity = Robo.launchMain().get()
        Robo.waitFor { !AppPrefs.isPremium() }
        val home = activity.supportFragmentManager.findFragmentByTag(StringTable.decode(-44957139017684L)) as MainFragment
        VpnManager.setState("", "", 0, ConnectionLevel.LEVEL_CONNECTED)
        // With the VPN connected and the user free, both the more-time control and the time-left
        // display are visible.
        assertEquals(listOf(VISIBLE, VISIBLE), listOf(home.binding.moreTime, home.binding.timeLeft).map { it.visibility })
        val host = activity.purchaseScreen()
        assertEquals(activity.getString(R.string.monthly), host.binding.monthly.text)
        // performClick returns false when no click listener is set. Without SKU details, neither
        // button takes taps, and the monthly button keeps its plain label.
        assertFalse(host.binding.monthly.performClick() || host.binding.yearly.performClick())
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun handedDetailsAndAPurchaseThePricesShowAndTheUserTurnsPremiumWhileErrorsFail() {
        val activity = Robo.launchMain().get()
        val list = activity.supportFragmentManager.findFragmentByTag(StringTable.decode(-5190036824020L)) as BannerFragment
        // A placeholder child in the banner layout lets the test see it removed once the user
        // turns premium.
        list.binding.bannerAdLayout.addView(View(activity))
        val host = activity.purchaseScreen()
        // Calls the billing callback directly with both subscriptions, as the billing library
        // would after a query.
        host.onSkuDetailsResponse(ok, mutableListOf(
            SkuDetails("""{"productId":"${BillingManager.MONTHLY}","type":"subs","price":"2 €"}"""),
            SkuDetails("""{"productId":"${BillingManager.YEARLY}","type":"subs","price":"20 €"}""")
        ))
        assertEquals(activity.getString(R.string.monthly_price, "2 €"), host.binding.monthly.text)
        assertEquals(activity.getString(R.string.yearly_price, "20 €"), host.binding.yearly.text)
        // no Play Store here: the purchase flow fails
        host.binding.monthly.performClick()
        assertEquals(activity.getString(R.string.purchase_flow_fail), ShadowToast.getTextOfLatestToast())
        BillingManager.getInstance().onPurchasesUpdated(ok, mutableListOf(purchase(4)))
        // The pending purchase is expected to show a toast of its own, making two together with
        // the flow failure, without granting premium.
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(AppPrefs.isPremium())

        BillingManager.getInstance().onPurchasesUpdated(ok, mutableListOf(purchase(0)))
        assertEquals(activity.getString(R.string.purchase_success), ShadowToast.getTextOfLatestToast())
        assertTrue(AppPrefs.isPremium())
        // The successful purchase queues a return to MainFragment, so pending transactions are run
        // before it is checked.
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is MainFragment)
        assertEquals(0, list.binding.bannerAdLayout.childCount)
        // Premium both empties and hides the banner layout.
        assertEquals(GONE, list.binding.bannerAdLayout.visibility)
    }
}
