package app.allowedapps

import android.os.Bundle
import android.view.View
import base.BaseFragment
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.evlavia.fastervpn.R
import databinding.FragmentHostBinding
import managers.BillingManager

/** The purchase screen: each plan's button shows its price and buys it once its details arrive. */
class HostFragment : BaseFragment<FragmentHostBinding>(), SkuDetailsResponseListener {
    lateinit var monthlySku: SkuDetails
    lateinit var yearlySku: SkuDetails

    override fun createBinding() = FragmentHostBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BillingManager.getInstance().querySkuDetails(requireContext(), this)
    }

    override fun onSkuDetailsResponse(result: BillingResult, details: MutableList<SkuDetails>?) {
        hostActivity?.runOnUiThread {
            details?.forEach {
                when (it.sku) {
                    BillingManager.MONTHLY -> {
                        monthlySku = it
                        binding.monthly.text = getString(R.string.monthly_price, it.price)
                        binding.monthly.setOnClickListener(IntroClickListener(this, 2))
                    }
                    BillingManager.YEARLY -> {
                        yearlySku = it
                        binding.yearly.text = getString(R.string.yearly_price, it.price)
                        binding.yearly.setOnClickListener(PlanClickListener(this, 2))
                    }
                }
            }
        }
    }

    override fun getTitleResId() = R.string.purchase

    override fun getScreenName() = "HostFragment"
}
