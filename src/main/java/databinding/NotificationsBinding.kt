/*
 * Takes its views from the caller instead of looking them up, so the caller must pass the root and
 * its three children from the same inflated layout.
 */
package databinding

import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class NotificationsBinding(
    private val rootView: ConstraintLayout,
    val loading: ProgressBar,
    val noNotifications: TextView,
    val notifications: RecyclerView
) : ViewBinding {
    override fun getRoot() = rootView
}
