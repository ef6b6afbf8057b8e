/*
 * Inflates fragment_host without a parent and exposes its two plan buttons, each looked up once at
 * construction; the private constructor leaves inflate as the only way in.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.evlavia.fastervpn.R

class FragmentHostBinding private constructor(private val rootView: View) : ViewBinding {
    val monthly: Button = rootView.findViewById(R.id.monthly)
    val yearly: Button = rootView.findViewById(R.id.yearly)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) = FragmentHostBinding(inflater.inflate(R.layout.fragment_host, null, false))
    }
}
