package app.allowedapps

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.strings.StringTable
import base.BaseFragment
import com.evlavia.fastervpn.R

/** The privacy policy or the terms of use, by the type argument. */
class LegalFragment : BaseFragment<ViewBinding>() {
    private val isTerms
        get() = arguments?.getString(StringTable.decode(-5340360679380L)) == StringTable.decode(-5314590875604L)

    override fun createBinding() = layoutInflater.inflate(R.layout.fragment_legal, null, false).let { ViewBinding { it } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.back).setOnClickListener(BackClickListener(this, 0))
        view.findViewById<TextView>(R.id.text).setText(if (isTerms) R.string.terms_text else R.string.privacy_text)
    }

    override fun getTitleResId() = if (isTerms) R.string.terms else R.string.privacy_policy

    override fun getScreenName() = "LegalFragment"
}
