/*
 * Runs subscription billing through one shared client. Every public call goes through connect,
 * which builds the client on first use and runs its work either at once, when the client is ready,
 * or after setup succeeds. Purchase results come back to onPurchasesUpdated, which hands them to
 * the listener stored by the latest launchPurchase. processPurchases acknowledges newly completed
 * purchases and stores the premium flag in AppPrefs. disconnect drops the client, so the next call
 * builds a fresh one.
 */
package managers

import android.app.Activity
import android.content.Context
import app.core.DeferredAction
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import utils.AppPrefs

/** Play Billing for the monthly and yearly premium subscriptions; premium is kept in AppPrefs. */
class BillingManager private constructor() : PurchasesUpdatedListener {
    /**
     * Told how a launchPurchase ends: an error code when setup or the flow fails, the purchases
     * when one completes, or a failure when none came back as purchased.
     */
    abstract class PurchaseListener {
        abstract fun showPurchaseFailed()
        abstract fun onPurchaseError(responseCode: Int)
        abstract fun onPurchasesCompleted(purchases: List<Purchase>)
    }

    /**
     * Null until connect first runs, and again after disconnect.
     */
    private var client: BillingClient? = null
    /**
     * Set by launchPurchase and kept afterwards; onPurchasesUpdated ignores results while it is
     * null.
     */
    private var listener: PurchaseListener? = null

    /** Runs [block] once the client is connected, else hands the failed setup to [failed]. */
    private fun connect(context: Context, failed: (BillingResult) -> Unit, block: (BillingClient) -> Unit) {
        // Built from the application context, because this singleton outlives any activity passed
        // in.
        val c = client ?: BillingClient.newBuilder(context.applicationContext).setListener(this)
            .enablePendingPurchases().build().also { client = it }
        // A ready client skips setup, so block then runs synchronously on the caller's thread.
        if (c.isReady) return block(c)
        c.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) =
                if (result.responseCode == OK) block(c) else failed(result)

            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * Asks for the details of both subscription SKUs; launchPurchase needs a SkuDetails taken from
     * this result.
     */
    fun querySkuDetails(context: Context, listener: SkuDetailsResponseListener) = connect(context, {}) {
        it.querySkuDetailsAsync(
            SkuDetailsParams.newBuilder().setSkusList(listOf(MONTHLY, YEARLY)).setType(BillingClient.SkuType.SUBS).build(),
            listener
        )
    }

    /** Tells [callback] whether the user holds a subscription. */
    fun queryPurchases(context: Context, callback: (Boolean) -> Unit) {
        val handler = DeferredAction(this, callback, 0)
        // A failed setup goes to the same handler, reported as an empty purchase list.
        connect(context, { handler.onQueryPurchasesResponse(it, emptyList<Purchase>()) }) {
            it.queryPurchasesAsync(BillingClient.SkuType.SUBS, handler)
        }
    }

    fun launchPurchase(activity: Activity, sku: SkuDetails, listener: PurchaseListener) {
        // Stored before connecting, so onPurchasesUpdated can reach it once the flow finishes.
        this.listener = listener
        connect(activity, { listener.onPurchaseError(it.responseCode) }) {
            val result = it.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(sku).build())
            // Only a failure to start the flow is reported here; the purchase itself arrives later
            // in onPurchasesUpdated.
            if (result.responseCode != OK) listener.onPurchaseError(result.responseCode)
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        val listener = listener ?: return
        // A cancelled or failed flow, or a null list, reaches the listener as an error carrying
        // the response code.
        if (result.responseCode != OK || purchases == null) return listener.onPurchaseError(result.responseCode)
        // For example, a list holding one PURCHASED purchase gives true and onPurchasesCompleted
        // with the whole list, while a list of only PENDING purchases gives false and
        // showPurchaseFailed.
        processPurchases(purchases) { if (it) listener.onPurchasesCompleted(purchases) else listener.showPurchaseFailed() }
    }

    /** Records premium when a purchase is completed (acknowledging it) and tells [callback]. */
    fun processPurchases(purchases: List<Purchase>, callback: (Boolean) -> Unit) {
        // Pending purchases are left out, so they neither grant premium nor get acknowledged.
        val bought = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        bought.filter { !it.isAcknowledged }.forEach {
            // Only unacknowledged purchases are sent, and the call is skipped when there is no
            // client.
            client?.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken).build()) {}
        }
        // Overwritten on every call, so an empty or all-pending list clears premium.
        AppPrefs.setPremium(bought.isNotEmpty())
        callback(bought.isNotEmpty())
    }

    fun disconnect() {
        // Clearing client makes the next connect build and connect a new one.
        client?.endConnection()
        client = null
    }

    companion object {
        /**
         * The subscription ids that querySkuDetails asks for.
         */
        const val MONTHLY = "premium_monthly"
        const val YEARLY = "premium_yearly"
        /**
         * The one instance every caller shares; the constructor is private.
         */
        private val instance = BillingManager()

        fun getInstance() = instance
    }
}
