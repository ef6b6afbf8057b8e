/*
 * Binds a main-screen view that was inflated elsewhere, looking up each child by id once, in the
 * constructor. Views typed nullable may be missing from some layout variants, and findViewById
 * then gives null for them; the rest must be present. The info panel gets its own
 * InfoPanelBinding, built from the info_layout container. Unlike most bindings here, this one only
 * binds and never inflates.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.viewbinding.ViewBinding
import com.evlavia.fastervpn.R

class FragmentMainBinding private constructor(private val rootView: View) : ViewBinding {
    val connectLayout: View = rootView.findViewById(R.id.connect_layout)
    val ivStatusBackground: ImageView = rootView.findViewById(R.id.iv_status_background)
    val ivStatusForeground: ImageView = rootView.findViewById(R.id.iv_status_foreground)
    val tvLog: TextView = rootView.findViewById(R.id.tv_log)
    val connect: Button? = rootView.findViewById(R.id.connect)
    val currentLocationLayout: View? = rootView.findViewById(R.id.current_location_layout)
    val locationFlag: ImageView? = rootView.findViewById(R.id.location_flag)
    val locationTitle: TextView? = rootView.findViewById(R.id.location_title)
    val locationSubtitle: TextView? = rootView.findViewById(R.id.location_subtitle)
    val timeLeftProgress: ProgressBar = rootView.findViewById(R.id.time_left_progress)
    val timeLeft: TextView = rootView.findViewById(R.id.time_left)
    val moreTime: Button = rootView.findViewById(R.id.more_time)
    @JvmField
    val info: AppCompatImageButton? = rootView.findViewById(R.id.info)
    /**
     * Built eagerly, so info_layout must exist in every variant, since InfoPanelBinding looks up
     * its text views inside that container.
     */
    @JvmField
    val infoLayout = InfoPanelBinding(rootView.findViewById(R.id.info_layout))

    override fun getRoot() = rootView

    companion object {
        fun bind(view: View) = FragmentMainBinding(view)
    }
}
