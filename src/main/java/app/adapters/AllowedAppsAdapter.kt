package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.evlavia.fastervpn.R
import com.evlavia.fastervpn.data.models.Application
import utils.AppPrefs

/**
 * The allowed-apps list: [apps] are the rows shown (narrowed by the label filter), [allApps] every
 * listed app. A row's switch stores its app as active or excluded and reports the new count.
 */
class AllowedAppsAdapter(@JvmField val listener: ActiveCountListener) :
    RecyclerView.Adapter<AllowedAppsAdapter.ViewHolder>(), Filterable {

    interface ActiveCountListener {
        fun onActiveCountChanged(activeCount: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon)
        val label: TextView = view.findViewById(R.id.label)
        val active: SwitchCompat = view.findViewById(R.id.active)
    }

    @JvmField
    var apps: List<Application> = emptyList()
    @JvmField
    var allApps: List<Application> = emptyList()
    @JvmField
    var activeCount = 0

    private val labelFilter = object : Filter() {
        override fun performFiltering(query: CharSequence?) = FilterResults().apply {
            values = allApps.filter { it.label.contains(query ?: "", true) }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(query: CharSequence?, results: FilterResults) {
            apps = results.values as List<Application>
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter = labelFilter

    override fun getItemCount() = apps.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val app = apps[position]
        holder.icon.setImageDrawable(app.icon)
        holder.label.text = app.label
        holder.active.setOnCheckedChangeListener(null)
        holder.active.isChecked = app.isActive
        holder.active.setOnCheckedChangeListener { _, checked ->
            app.isActive = checked
            val excluded = AppPrefs.getInactivePackages().toMutableSet()
            if (checked) excluded.remove(app.packageName) else excluded.add(app.packageName)
            AppPrefs.saveExcludedApps(excluded)
            activeCount += if (checked) 1 else -1
            listener.onActiveCountChanged(activeCount)
        }
    }
}
