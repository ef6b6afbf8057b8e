package util

import android.content.Context
import managers.BillingManager
import utils.AppPrefs

object AccountChecker {
    /** Asks Play Billing for the user's purchases and stores whether the user is premium. */
    @JvmStatic
    fun check(context: Context) = BillingManager.getInstance().queryPurchases(context) { AppPrefs.setPremium(it) }
}
