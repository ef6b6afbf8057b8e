package adapters

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlavia.fastervpn.R
import com.evlavia.fastervpn.data.models.Notification

/**
 * The stored notifications, one row each with title, body and time. A row's delete button takes
 * it off the list and hands its id to [onDelete] (which removes the stored row and the system
 * notification). The fragment's second callback, [onRemove] (the stored row alone), has no control
 * in a row.
 */
class NotificationAdapter(
    notifications: List<Notification>,
    private val onDelete: (Long) -> Unit,
    private val onRemove: (Long) -> Unit
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
    private val items = notifications.toMutableList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val body: TextView = view.findViewById(R.id.body)
        val time: TextView = view.findViewById(R.id.time)
        val delete: View = view.findViewById(R.id.delete)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notification = items[position]
        holder.title.text = notification.title
        holder.body.text = notification.body
        holder.time.text = DateUtils.formatDateTime(holder.itemView.context, notification.receiveTime,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
        holder.delete.setOnClickListener {
            items.remove(notification)
            notifyItemRemoved(holder.adapterPosition)
            onDelete(notification.id)
        }
    }
}
