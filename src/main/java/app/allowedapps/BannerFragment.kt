package app.allowedapps

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.adapters.ServersAdapter
import app.strings.StringTable
import base.BaseFragment
import com.evlavia.fastervpn.R
import com.evlavia.fastervpn.data.db.AppDB
import com.evlavia.fastervpn.data.models.Server
import databinding.FragmentServersBinding
import events.ServerEvents
import kotlinx.coroutines.launch
import utils.AppPrefs

/** The server list (also MainActivity's side pane on tablets), headed by the connected server. */
class BannerFragment : BaseFragment<FragmentServersBinding>() {
    val serversAdapter = ServersAdapter(ServerSelectHandler(this))

    override fun createBinding() = FragmentServersBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.serversList.adapter = serversAdapter
        binding.refresh.setOnClickListener(UpdateServersClickListener(this, 0))
        binding.backHome.setOnClickListener(DeselectAllAppsClickListener(this, 1))
        ServerEvents.listener = { setServersList(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            val dao = AppDB.getInstance(requireContext()).serverDao()
            // The connected server, else the selected one.
            val current = arguments?.get(StringTable.decode(-51317985583060L)) as Server?
                ?: dao.getById(AppPrefs.prefs().getInt(AppPrefs.KEY_SELECTED_SERVER, -1)) ?: Server.auto()
            binding.flagView?.setImageDrawable(getDrawable(R.drawable.ic_auto)?.let { current.getFlagDrawable(requireContext(), it) })
            binding.locationView?.text = current.getLocationName(requireContext())
            binding.cityView?.text = current.city
            setServersList(dao.getAll())
        }
    }

    override fun onDestroyView() {
        ServerEvents.listener = null
        super.onDestroyView()
    }

    override fun getTitleResId() = R.string.servers

    override fun getScreenName() = StringTable.decode(-5190036824020L)
}
