package app.allowedapps

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import base.BaseFragment
import com.evlavia.fastervpn.R

/** The first start's first page: start, close, and the privacy and terms links. */
class IntroFragment : BaseFragment<ViewBinding>() {
    override fun createBinding() = layoutInflater.inflate(R.layout.fragment_intro, null, false).let { ViewBinding { it } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.start).setOnClickListener(PlanClickListener(this, 0))
        view.findViewById<View>(R.id.close).setOnClickListener(FinishAffinityClickListener(this))
        view.findViewById<View>(R.id.privacy).setOnClickListener(PrivacyClickListener(this, 0))
        view.findViewById<View>(R.id.terms).setOnClickListener(TermsClickListener(this, 0))
    }

    override fun getTitleResId() = R.string.app_name

    override fun getScreenName() = "IntroFragment"
}
