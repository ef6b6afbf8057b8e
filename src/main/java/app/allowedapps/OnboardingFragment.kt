package app.allowedapps

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import base.BaseFragment
import com.evlavia.fastervpn.R

/** The onboarding pages; the button shows the next one, and on the last opens MainActivity. */
class OnboardingFragment : BaseFragment<ViewBinding>() {
    @JvmField
    var isLastPage = false
    private var page = 0

    override fun createBinding() = layoutInflater.inflate(R.layout.fragment_onboarding, null, false).let { ViewBinding { it } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.next).setOnClickListener(IntroClickListener(this, 0))
        showPage()
    }

    fun showNextPage() {
        page++
        showPage()
    }

    private fun showPage() {
        val pages = resources.getStringArray(R.array.onboarding_pages)
        isLastPage = page == pages.lastIndex
        binding.root.findViewById<TextView>(R.id.page).text = pages[page]
        binding.root.findViewById<Button>(R.id.next).apply {
            isEnabled = true
            setText(if (isLastPage) R.string.get_started else R.string.next)
        }
    }

    override fun getTitleResId() = R.string.app_name

    override fun getScreenName() = "OnboardingFragment"
}
