/*
 * Holds the servers screen's child views, each looked up once when the binding is built. inflate
 * inflates fragment_servers and passes the view to bind, so a freshly inflated layout and one
 * supplied by a caller go through the same constructor. The header views are nullable because a
 * layout variant may lack them.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evlavia.fastervpn.R

class FragmentServersBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField
    val loadingServers: View = rootView.findViewById(R.id.loading_servers)
    @JvmField
    val serversList: RecyclerView = rootView.findViewById(R.id.servers_list)
    @JvmField
    val refresh: Button = rootView.findViewById(R.id.refresh)
    val backHome: Button = rootView.findViewById(R.id.back_home)
    val flagView: ImageView? = rootView.findViewById(R.id.flag_view)
    val locationView: TextView? = rootView.findViewById(R.id.location_view)
    val cityView: TextView? = rootView.findViewById(R.id.city_view)
    val bannerAdLayout: FrameLayout = rootView.findViewById(R.id.banner_ad_layout)

    override fun getRoot() = rootView

    companion object {
        /**
         * With a null parent and attachToRoot false, the root's layout params are applied only
         * once a container adds the view.
         */
        fun inflate(inflater: LayoutInflater) = bind(inflater.inflate(R.layout.fragment_servers, null, false))

        fun bind(view: View) = FragmentServersBinding(view)
    }
}
