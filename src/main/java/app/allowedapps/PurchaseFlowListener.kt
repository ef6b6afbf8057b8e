/*
 * Handles billing results for the host screen. A failure, or any error code, shows a failure toast
 * only while hostFragment is added. A completed purchase shows a success toast, navigates home
 * without clearing the back stack and hides the banner ad in the fragment found by tag.
 */
package app.allowedapps

import android.view.View
import android.widget.Toast
import com.android.billingclient.api.Purchase
import com.evlavia.fastervpn.R
import com.evlavia.fastervpn.activities.MainActivity
import managers.BillingManager
import app.strings.StringTable

class PurchaseFlowListener(private val activity: MainActivity, private val hostFragment: HostFragment): BillingManager.PurchaseListener(){
    override fun showPurchaseFailed() {
        if(hostFragment.isAdded)
            Toast.makeText(activity, R.string.purchase_flow_fail, Toast.LENGTH_SHORT).show()
    }
    override fun onPurchaseError(responseCode: Int) {
        // The response code is ignored, so every error takes the same path.
        showPurchaseFailed()
    }
    override fun onPurchasesCompleted(purchases: List<Purchase>) {
        Toast.makeText(activity, R.string.purchase_success, Toast.LENGTH_SHORT).show()
        activity.showHome(null, clearStack = false)
        // The cast is to a nullable type, so when no fragment has that tag the result is null and
        // the banner step is skipped.
        val fragment = activity.supportFragmentManager.findFragmentByTag(StringTable.decode(-5190036824020L)) as BannerFragment?
        if(fragment != null){
            // Clears the ad views and collapses the layout so it takes no space.
            fragment.binding.bannerAdLayout.removeAllViews()
            fragment.binding.bannerAdLayout.visibility = View.GONE
        }
    }
}
