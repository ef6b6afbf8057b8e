package app.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.mancj.materialsearchbar.MaterialSearchBar

class AllowedAppsBinding(
    private val rootView: LinearLayout,
    val container: ConstraintLayout,
    val disableAll: AppCompatButton,
    val enableAll: AppCompatButton,
    val pbLoading: ProgressBar,
    val rvAppsList: RecyclerView,
    val sActiveApps: TextView,
    val searchBar: MaterialSearchBar,
    val separator: View,
    val tvLoading: TextView
) : ViewBinding {
    override fun getRoot() = rootView
}
