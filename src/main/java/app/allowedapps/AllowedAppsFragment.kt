/*
 * Lists the installed apps that request internet access and lets the user switch each one active
 * or inactive. createBinding inflates the layout and builds the binding by hand. onViewCreated
 * wires the bulk buttons and the search field, then scans packages on an IO coroutine, sorts them
 * by label and marks those in AppPrefs' inactive set, before handing the results to the adapter on
 * the main thread. The adapter reports toggles back through onActiveCountChanged, which refreshes
 * the counter and sets selection.changed. The adapter keeps two lists: apps, which is shown and
 * may be filtered, and allApps, the full copy that supplies the total.
 */
package app.allowedapps

import android.os.Bundle
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.adapters.AllowedAppsAdapter
import base.BaseFragment
import utils.AppPrefs
import app.databinding.AllowedAppsBinding
import com.mancj.materialsearchbar.MaterialSearchBar
import com.evlavia.fastervpn.R
import com.evlavia.fastervpn.activities.MainActivity
import com.evlavia.fastervpn.data.models.Application
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This fragment displays a list of applications that are allowed to use the VPN
 * The list contains general information about an app, including its package name, application display name and app icon
 */
 internal class AllowedAppsFragment : BaseFragment<ViewBinding>(), TextWatcher, AllowedAppsAdapter.ActiveCountListener{
     private val tag: String = "AllowedAppsFragment"
    @JvmField
    val adapter: AllowedAppsAdapter = AllowedAppsAdapter(this)
    /** Set once the user switches apps on this screen; MainActivity's back then clears the stack. */
    class Selection { var changed = false }
    val selection = Selection()
    /**
     * Casts the base class's binding, so it is only valid once createBinding has returned an
     * AllowedAppsBinding.
     */
    private fun binding(): AllowedAppsBinding = binding as AllowedAppsBinding
    override fun getTitleResId(): Int = R.string.allowed_apps

    override fun getScreenName(): String = tag

    /**
     * Returns a binding only when all nine child views are found; otherwise it throws a
     * NullPointerException naming the first view that is missing.
     */
    override fun createBinding(): ViewBinding{
        // Inflated with no parent, and the root is later cast to LinearLayout, so the layout's
        // root must be a LinearLayout.
        val layout = requireActivity().layoutInflater.inflate(R.layout.fragment_allowed_apps, null, false)
        // Each required child is looked up in turn; the first one missing is reported by its resource name
        var missingId = R.id.container
        val mainContainer = ViewBindings.findChildViewById<ConstraintLayout>(layout, R.id.container)
        if (mainContainer != null) {
            missingId = R.id.disableAll
            val disableAllBtn = ViewBindings.findChildViewById<AppCompatButton>(layout, R.id.disableAll)
            if (disableAllBtn != null) {
                missingId = R.id.enableAll
                val enableAllBtn = ViewBindings.findChildViewById<AppCompatButton>(layout, R.id.enableAll)
                if (enableAllBtn != null) {
                    missingId = R.id.pbLoading
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(layout, R.id.pbLoading)
                    if (progressBar != null) {
                        missingId = R.id.rvAppsList
                        val rvAppsList = ViewBindings.findChildViewById<RecyclerView>(layout, R.id.rvAppsList)
                        if (rvAppsList != null) {
                            missingId = R.id.sActiveApps
                            val sActiveApps = ViewBindings.findChildViewById<TextView>(layout, R.id.sActiveApps)
                            if (sActiveApps != null) {
                                missingId = R.id.searchBar
                                val searchBar = ViewBindings.findChildViewById<MaterialSearchBar>(layout, R.id.searchBar)
                                if (searchBar != null) {
                                    missingId = R.id.separator
                                    val separator = ViewBindings.findChildViewById<View>(layout, R.id.separator)
                                    if (separator != null) {
                                        missingId = R.id.tvLoading
                                        val tvLoading = ViewBindings.findChildViewById<TextView>(layout, R.id.tvLoading)
                                        if (tvLoading != null) {
                                            return AllowedAppsBinding(layout as LinearLayout, mainContainer, disableAllBtn, enableAllBtn, progressBar, rvAppsList, sActiveApps, searchBar, separator, tvLoading)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId is reassigned just before each lookup, so it holds the ID of the lookup that
        // failed; for example, a missing progress bar reports R.id.pbLoading.
        val resourceName = layout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding()) {
            rvAppsList.setHasFixedSize(true)
            rvAppsList.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            // The Enable All and Disable All buttons get their listeners from classes that receive
            // this fragment.
            enableAll.setOnClickListener(SelectAllAppsClickListener(this@AllowedAppsFragment, 0))
            disableAll.setOnClickListener(DeselectAllAppsClickListener(this@AllowedAppsFragment, 0))
            // The fragment itself is the TextWatcher; of the three callbacks, only onTextChanged
            // does any work.
            searchBar.searchEditText.addTextChangedListener(this@AllowedAppsFragment)
           // The package scan runs off the main thread, and its results are posted back under
           // withContext(Dispatchers.Main).
           CoroutineScope(Dispatchers.IO).launch {
                // If the fragment is already detached, activity is null, the scan is skipped and
                // apps stays empty.
                val packageManager = (activity as MainActivity?)?.packageManager
               val apps = ArrayList<Application>()
                packageManager?.let { manager ->
                     manager.getInstalledPackages(PackageManager.GET_PERMISSIONS).forEach{
                        // Leaves the app's own package out of the list.
                        if(it.packageName != "com.evlavia.fastervpn") {
                           // A package that requests no permissions has a null array and is
                           // skipped.
                           val permissions = it.requestedPermissions ?: return@forEach
                           for (perm in permissions) {
                               if (TextUtils.equals(perm, "android.permission.INTERNET")) {
                                   apps.add(
                                       Application(
                                           label = manager.getApplicationLabel(it.applicationInfo).toString(),
                                           packageName = it.packageName,
                                           icon = manager.getApplicationIcon(it.applicationInfo)
                                       )
                                   )
                                   // Stops at the first INTERNET match, so each package is added
                                   // at most once.
                                   break
                               }
                           }
                        }
                    }
                    // String.compareTo is case-sensitive, so "Zoom" sorts before "apple" because
                    // uppercase code points are lower.
                    Collections.sort(apps) { a1, a2 ->
                        a1.label.compareTo(a2.label)
                    }
                    // Only packages saved as inactive are set to false; every other app keeps the
                    // isActive value Application gives it.
                    var inactiveApps = AppPrefs.getInactivePackages()
                    if( inactiveApps.isNotEmpty()) {
                        for (app in apps) {
                            if (inactiveApps.contains(app.packageName)) {
                                app.isActive = false
                            }
                        }
                    }
                }
                // Checked again after the scan because the fragment may have been detached while
                // the IO work ran.
                if(activity != null && isAdded) {
                    withContext(Dispatchers.Main) {
                        // apps and allApps are separate lists holding the same Application
                        // objects, so filtering apps does not shrink allApps, while isActive
                        // changes show in both.
                        adapter.apps = apps
                        adapter.allApps = ArrayList(apps)
                        // Counts the active apps onto adapter.activeCount; for example, 10 apps
                        // with 3 inactive gives "7 of 10".
                        for (app in apps) {
                            if (app.isActive) adapter.activeCount++
                        }
                        binding().rvAppsList.adapter = adapter
                        binding().pbLoading.visibility = View.GONE
                        binding().tvLoading.visibility = View.GONE
                        binding().container.visibility = View.VISIBLE
                        binding().sActiveApps.text = getString(R.string.active_apps_count, adapter.activeCount, apps.size)
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int){}

    /**
     * Each edit re-runs the adapter's filter with the full current text.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){adapter.filter.filter(s)}

    override fun afterTextChanged(s: Editable?){}

    /**
     * Called by the adapter after a toggle. allApps.size is the total, so the total stays the full
     * count while a search filter is active.
     */
    override fun onActiveCountChanged(activeCount: Int){
        selection.changed = true
        binding().sActiveApps.text = getString(R.string.active_apps_count, activeCount, adapter.allApps.size)
    }
}
