/*
 * Handles a server pick: it stores the picked server's id in shared preferences, fills the
 * fragment's flag, location and city views from that server, then asks the hosting MainActivity to
 * show home with the server attached. The server passed in the fragment's arguments is compared
 * with the pick to decide the second showHome argument.
 */
package app.allowedapps

import android.os.Bundle
import android.view.View
import utils.AppPrefs
import app.strings.StringTable
import com.evlavia.fastervpn.R
import com.evlavia.fastervpn.activities.MainActivity
import com.evlavia.fastervpn.data.models.Server

class ServerSelectHandler(private val fragment: BannerFragment) : (Server) -> Unit {
    override fun invoke(server: Server) {
        // apply() queues the write without blocking the UI thread.
        AppPrefs.prefs().edit().putInt(AppPrefs.KEY_SELECTED_SERVER, server.id).apply()
        fragment.binding.apply {
            // If ic_auto cannot be loaded, the let block is skipped and the flag image is set to
            // null.
            flagView?.setImageDrawable(fragment.getDrawable(R.drawable.ic_auto)?.let {
                server.getFlagDrawable(
                    fragment.requireContext(),
                    it
                )
            })
            locationView?.text = server.getLocationName(fragment.requireContext())
            val city = server.city
            // A blank city, such as "" or "  ", hides the city view so no empty row is shown.
            if (city.isBlank()) {
                cityView?.visibility = View.GONE
            } else {
                cityView?.visibility = View.VISIBLE
                cityView?.text = city
            }
            // This is null when the fragment has no arguments or no server under that key.
            val argumentsServer = fragment.arguments?.get(StringTable.decode(-51317985583060L))
                    as Server?
            val extras = Bundle().apply { putSerializable(StringTable.decode(-47555594231764L), server) }
            (fragment.activity as MainActivity?)?.apply {
                // Passes true when the picked server differs from the connected one, including when
                // no server was passed.
                showHome(extras, argumentsServer?.id != server.id)
            }
        }
    }
}
