package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evlavia.fastervpn.R
import com.evlavia.fastervpn.data.models.Server

/** The server list: the auto entry first, then the servers; a tap hands the server to [onPick]. */
class ServersAdapter(private val onPick: (Server) -> Unit) : RecyclerView.Adapter<ServersAdapter.Holder>() {
    val items = ArrayList<Server>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.findViewById(R.id.flag)
        val location: TextView = view.findViewById(R.id.location)
        val city: TextView = view.findViewById(R.id.city)
        val ping: TextView = view.findViewById(R.id.ping)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_server, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val server = items[position]
        val context = holder.itemView.context
        holder.flag.setImageDrawable(server.getFlagDrawable(context, ContextCompat.getDrawable(context, R.drawable.ic_auto)!!))
        holder.location.text = server.getLocationName(context)
        holder.city.text = server.city
        holder.ping.text = if (server.ping > 0) context.getString(R.string.ping_ms, server.ping) else ""
        holder.itemView.setOnClickListener { onPick(server) }
    }
}
