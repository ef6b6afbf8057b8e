package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.evlavia.fastervpn.R

/** The info panel (layout info_panel) included in fragment_main; its container is its root. */
class InfoPanelBinding(@JvmField val container: View) : ViewBinding {
    val dataDown: TextView = container.findViewById(R.id.data_down)
    val dataUp: TextView = container.findViewById(R.id.data_up)

    override fun getRoot() = container
}
