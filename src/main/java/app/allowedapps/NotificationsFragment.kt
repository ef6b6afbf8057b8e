/*
 * Shows stored notifications in a list, or an empty-state message, once a database read finishes.
 * The binding is built by hand from the inflated layout. updateNotifications loads rows from the
 * notification DAO on the IO dispatcher, then switches to the main thread to set visibilities and
 * install an adapter. It then marks every row read and sets the host activity's count to zero, and
 * onViewCreated starts this load each time the view is created.
 */
package app.allowedapps

import adapters.NotificationAdapter
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import com.evlavia.fastervpn.R
import com.evlavia.fastervpn.activities.MainActivity
import com.evlavia.fastervpn.data.db.AppDB
import databinding.NotificationsBinding
import app.db.NotificationDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationsFragment : BaseFragment<NotificationsBinding>() {
    private val logTag: String = "NotificationsFragment"
    /**
     * Resolved on first use, so it needs the fragment attached; requireContext throws before then.
     */
    private val notificationDao: NotificationDao by lazy {
        AppDB.getInstance(requireContext()).notificationDao()
    }

    companion object {
        const val HOME_TAB_INDEX = 0
    }

    /**
     * id always holds the view currently being looked up, so the exception names the first one
     * missing; for example, if loading is found but no_notifications is not, id is
     * R.id.no_notifications when the message is built.
     */
    override fun createBinding(): NotificationsBinding {
        val view = requireActivity().layoutInflater
            .inflate(R.layout.fragment_notifications, null, false)
        var id = R.id.loading
        val loading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loading)
        if (loading != null) {
            id = R.id.no_notifications
            val noNotifications = ViewBindings.findChildViewById<TextView>(view, R.id.no_notifications)
            if (noNotifications != null) {
                id = R.id.notifications
                val notifications = ViewBindings.findChildViewById<RecyclerView>(view, R.id.notifications)
                if (notifications != null) {
                    return NotificationsBinding(view as ConstraintLayout, loading, noNotifications, notifications)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Returns the launched Job so callers can wait on or cancel a refresh; the work runs in
     * lifecycleScope and is cancelled when the fragment's lifecycle is destroyed.
     */
    fun updateNotifications(): Job {
        return lifecycleScope.launch(Dispatchers.IO) {
            val notifications =
                notificationDao.getAll()
            withContext(Dispatchers.Main) {
                val notificationsBinding = binding
                notificationsBinding.loading.visibility = View.GONE
                // A null result and an empty list both hide the list and show the empty-state
                // text.
                if (notifications.isNullOrEmpty()) {
                    notificationsBinding.notifications.visibility = View.GONE
                    notificationsBinding.noNotifications.visibility = View.VISIBLE
                } else {
                    // The first callback deletes the row and cancels the system notification whose
                    // id is the row id narrowed to Int; the second only deletes the row. Neither
                    // callback reloads the list.
                    notificationsBinding.notifications.adapter =
                        NotificationAdapter(
                            notifications, { id ->
                                lifecycleScope.launch(Dispatchers.IO) {
                                    notificationDao.deleteById(id)
                                    NotificationManagerCompat.from(requireContext()).cancel(id.toInt())
                                }
                            }, {
                                lifecycleScope.launch(Dispatchers.IO) { notificationDao.deleteById(it) }
                            })
                    notificationsBinding.notifications.visibility = View.VISIBLE
                    notificationsBinding.noNotifications.visibility = View.GONE
                }
            }
            // Runs after the main-thread block returns, so rows are marked read only after they
            // have been handed to the adapter.
            notificationDao.markAllRead()
            (hostActivity as MainActivity?)?.setNotificationsCount(0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateNotifications()
    }

    override fun getTitleResId(): Int =
        R.string.notifications

    override fun getScreenName(): String {
        return logTag
    }
}
