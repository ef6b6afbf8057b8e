/*
 * Hosts the main screen: a toolbar and navigation drawer that swap ScreenFragment screens into one
 * container, with a banner side pane on tablets. onCreate starts the interstitial ad, a background
 * fetch of the server list that keeps retrying until it succeeds, and a check for an immediate
 * in-app update, then shows the first or the restored screen. Every call to showFragment first
 * shows the interstitial if one is loaded, and the ad callbacks load the next one after it is
 * hidden or fails. For users who are neither premium nor on free access, a local broadcast
 * receiver registered in onResume and removed in onPause keeps the unread notifications badge
 * current.
 */
package com.evlavia.fastervpn.activities

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.evlavia.fastervpn.data.db.AppDB
import com.evlavia.fastervpn.R

import api.ServerApiFactory
import base.AppConfig
import base.BaseActivity
import base.ScreenFragment
import databinding.ActivityMainBinding
import events.ServerEvents
import app.allowedapps.AllowedAppsFragment
import app.allowedapps.BannerFragment
import app.allowedapps.LegalFragment
import app.allowedapps.MainFragment
import app.allowedapps.NotificationsFragment
import app.allowedapps.PreferencesFragment
import app.allowedapps.HostFragment
import logging.AppLog
import app.strings.StringTable
import utils.AccessManager
import utils.AppPrefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * Acts as its own listener for drawer items, toolbar items, interstitial ad events and rewarded ad
 * events, so all of those callbacks arrive in the methods below.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), NavigationView.OnNavigationItemSelectedListener,
        Toolbar.OnMenuItemClickListener, MaxAdListener, MaxRewardedAdListener {
    // =============================================================================================
    val client: AppUpdateManager by lazy {
        // Built lazily on first access, which is the checkForUpdate call in onCreate;
        // checkForUpdate, onResume and onActivityResult all share this one manager.
        AppUpdateManagerFactory.create(this)
    }
    // =============================================================================================
    private val receiver = UpdateReceiver()
    // =============================================================================================
    private var currentFragment: ScreenFragment = MainFragment()

    /**
     * These fields are static, so the loaded interstitial and its backoff counter outlive one
     * activity instance and are shared by every MainActivity.
     */
    companion object {
        // request code of the in-app update flow
        const val UPDATE_REQUEST_CODE = 63

        // Assigned in onCreate before any listener or showFragment call can reach it; reading it
        // before then throws UninitializedPropertyAccessException.
        lateinit var interstitialAd: MaxInterstitialAd
        // Count of load failures since the last successful load; onAdLoadFailed turns it into the
        // retry delay and onAdLoaded resets it to zero.
        var retryBackoff = 0.0
    }

    // =============================================================================================
    inner class UpdateReceiver : BroadcastReceiver() {
        /**
         * Receives the local broadcast registered in onResume with the same action string that is
         * compared below, so other actions are ignored.
         */
        override fun onReceive(context: Context, intent: Intent?) {
            AppLog.info(StringTable.decode(-207874760660L))
            when (intent?.action) {
                StringTable.decode(-4373993037780L) -> {
                    // The badge is refreshed on every matching broadcast, but the list itself is
                    // reloaded only when the notifications screen is the one showing.
                    updateNotificationsCount()
                    if (currentFragment is NotificationsFragment) (currentFragment as NotificationsFragment).updateNotifications()
                }
            }
        }
    }

    // =============================================================================================
    override fun inflateBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    // =============================================================================================
    fun updateNotificationsCount() = lifecycleScope.launch(Dispatchers.IO) {
        // The database read runs on the IO dispatcher so the main thread is not blocked, and only
        // the badge update switches back to Main.
        val count = AppDB.getInstance(this@MainActivity).notificationDao().getUnreadCount()
        withContext(Dispatchers.Main) {
            setNotificationsCount(count)
        }
    }

    // =============================================================================================
    @Suppress("SameParameterValue")
    fun setNotificationsCount(count: Int) = lifecycleScope.launch(Dispatchers.Main) {
        // The badge lives inside the custom action view of the notifications menu item, so it has
        // to be reached through actionView instead of the menu item itself; this needs
        // options_menu to be inflated first, as onCreate does.
        val badge = binding.toolbar.menu.findItem(R.id.menu_notifications)
                .actionView!!.findViewById<TextView>(R.id.notifications_count)
        badge.text = count.toString()
    }
    // =============================================================================================

    /**
     * for preparing the activity
     *
     * @param savedInstanceState - Bundle, passed from superclass callback
     * @see AppCompatActivity.onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // =========================================================================================
        // Create and load interstial ad.
        AppLovinSdk.getInstance(this).mediationProvider = StringTable.decode(-1487775014868L)
        // The empty callback means nothing waits for SDK initialization; the interstitial below is
        // created and loaded straight away.
        AppLovinSdk.getInstance(this).initializeSdk { }

        // Registers this activity as the listener before the first loadAd, so the first load
        // result already reaches onAdLoaded or onAdLoadFailed.
        interstitialAd = MaxInterstitialAd(StringTable.decode(-1504954884052L), this)
        interstitialAd.setListener(this)
        interstitialAd.loadAd()
        // =========================================================================================
        if (!intent.getBooleanExtra(StringTable.decode(-1706818346964L), false)) lifecycleScope.launch(Dispatchers.Default) { loadServersFromServer() }
        // =========================================================================================
        checkForUpdate()
        // =========================================================================================
        binding.toolbar.inflateMenu(R.menu.options_menu)
        // The navigation icon is routed to onBackPressed, so tapping it closes an open drawer or
        // steps back to home, and on the home screen it finishes the activity.
        binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_menu_24)
        binding.toolbar.setOnMenuItemClickListener(this)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // =========================================================================================
        binding.toolbar.menu.findItem(R.id.menu_notifications)
                .let { it.actionView!!.setOnClickListener { _ -> onMenuItemClick(it) } }
        binding.toolbar.menu.findItem(R.id.menu_vip)
                .let { it.actionView!!.setOnClickListener { _ -> onMenuItemClick(it) } }
        // =========================================================================================
        val drawerToggle: ActionBarDrawerToggle = ActionBarDrawerToggle(
                this@MainActivity,
                binding.drawer,
                null,
                R.string.open_drawer,
                R.string.close_drawer,
        )
        with(drawerToggle) {
            // The toggle is built with no toolbar, so it only follows drawer open and close
            // events; syncState aligns its indicator with the drawer's current state.
            binding.drawer.addDrawerListener(this)
            syncState()
        }
        // =========================================================================================
        binding.navView.setCheckedItem(R.id.nav_home)
        // Marks Home as checked to match the MainFragment that setupInitialFragment adds below on
        // a fresh start.
        binding.navView.setNavigationItemSelectedListener(this)
        binding.navView.getHeaderView(0).findViewById<TextView>(R.id.version).run {
            text = getString(R.string.version_1_s, StringTable.decode(-1749768019924L))
        }
        // =========================================================================================
        binding.navView.menu.findItem(R.id.nav_servers).run {
            icon = IconicsDrawable(this@MainActivity, FontAwesome.Icon.faw_server).apply {
                colorInt = ResourcesCompat.getColor(
                        this@MainActivity.resources,
                        R.color.primary,
                        this@MainActivity.theme
                )
                // Replaces the servers menu icon with a vector font icon tinted with the theme's
                // primary color at 24 dp.
                sizeDp = 24
            }
        }
        // =========================================================================================
        with(savedInstanceState) {
            // On a fresh start the home screen is built first; if the activity was opened through
            // the notification action, the notifications screen is shown on top of it and the
            // system notification is removed.
            if (this == null) {
                AppLog.info(StringTable.decode(-1766947889108L))
                setupInitialFragment(null)
                if (intent != null && intent.action == StringTable.decode(-1857142202324L)) {
                    // If the extra is missing the id is -1, and that value is still passed to
                    // cancel below.
                    val nId = intent.getLongExtra(StringTable.decode(-1964516384724L), -1)
                    showFragment(NotificationsFragment())
                    NotificationManagerCompat.from(this@MainActivity).cancel(nId.toInt())
                }
            } else {
                // Restores the screen that onSaveInstanceState stored under this same key, so
                // after recreation the user returns to the screen they were on and not to home.
                val fragment = supportFragmentManager.getFragment(this, StringTable.decode(-2003171090388L)) as ScreenFragment
                AppLog.info(StringTable.decode(-2449847689172L) + fragment.getScreenName())
                showFragment(fragment)
            }
        }
    }

    // =============================================================================================
    override fun onBackPressed() {
        // An open drawer takes priority: back only closes it. Otherwise home finishes the
        // activity, and every other screen returns to home.
        if (binding.drawer.isDrawerOpen(GravityCompat.START))
            binding.drawer.closeDrawer(GravityCompat.START, true)
        else when (currentFragment) {
            is MainFragment -> finish()
            is AllowedAppsFragment -> showHome(
                    clearStack = (currentFragment as AllowedAppsFragment).selection.changed
            )
            else -> showHome()
        }
    }

    fun setupInitialFragment(bundle: Bundle?) {
        AppLog.info(StringTable.decode(-3368970690516L))
        // Adds MainFragment without replacing, tagged with its own toString, and keeps the
        // transaction on the back stack; on tablets the banner is added to the side container in
        // the same commit.
        supportFragmentManager.beginTransaction().apply {
            val mainFragment = MainFragment().apply { arguments = bundle }
            // currentFragment and the toolbar title are set before commit, so the title matches
            // the screen even while the transaction is still pending.
            currentFragment = mainFragment
            binding.toolbar.title = getString(currentFragment.getTitleResId())
            add(R.id.fragment_container, mainFragment, currentFragment.toString())
            if (AppConfig.isTablet)
                add(R.id.fragment_side, BannerFragment(), StringTable.decode(-5190036824020L))
            addToBackStack(null)
            commit()
        }
    }

    fun showHome(bundle: Bundle? = null, clearStack: Boolean = false) {
        // Looks for an existing home fragment by tag; when none is found the whole initial setup
        // runs again with the given bundle.
        val fragment = supportFragmentManager.findFragmentByTag(StringTable.decode(-44957139017684L)) as MainFragment?
        AppLog.info(StringTable.decode(-3184287096788L) + fragment?.tag)
        if (fragment == null) setupInitialFragment(bundle)
        else {
            (bundle ?: Bundle()).apply {
                // The clearStack flag is written into the caller's bundle, or into a new one, and
                // that bundle becomes the fragment's arguments, so the caller's bundle is changed
                // too.
                putBoolean(StringTable.decode(-3291661279188L), clearStack)
            }.let {
                fragment.arguments = it
            }
            // On a tablet that is already showing home, nothing is replaced; the existing fragment
            // is told a server was chosen instead.
            if (AppConfig.isTablet && currentFragment is MainFragment)
                (currentFragment as MainFragment).onServerSelected()
            else
                showFragment(fragment)
        }
    }

    fun showFragment(fragment: ScreenFragment) {
        AppLog.info(StringTable.decode(-3734042910676L))
        // The interstitial is shown before the same-screen check, so any call to this method shows
        // a ready ad, even when the screen does not change.
        if (interstitialAd.isReady) interstitialAd.showAd()
        // Returning here leaves title, layout and fragments unchanged when the same instance is
        // asked for again.
        if (currentFragment == fragment) return
        currentFragment = fragment
        binding.toolbar.title = getString(currentFragment.getTitleResId())
        if (AppConfig.isTablet) {
            // On tablets home shares the screen with the banner pane at a 40 percent split; every
            // other screen hides the pane and moves the guideline to 0 so the container fills the
            // width.
            if (currentFragment is MainFragment) {
                binding.fragmentSide?.visibility = View.VISIBLE
                binding.guidelineMiddle?.visibility = View.VISIBLE
                setGuidelinePercent(0.4f)
            } else {
                binding.fragmentSide?.visibility = View.GONE
                binding.guidelineMiddle?.visibility = View.GONE
                setGuidelinePercent(0.0f)
            }
        }
        supportFragmentManager.beginTransaction().apply {
            // The tag is the new fragment's toString, the same scheme setupInitialFragment uses,
            // and replace is not added to the back stack.
            replace(R.id.fragment_container, fragment as Fragment, currentFragment.toString())
            commit()
        }
    }

    fun setGuidelinePercent(percent: Float) {
        val params = binding.guidelineMiddle?.layoutParams as ConstraintLayout.LayoutParams
        params.guidePercent = percent
        // The changed params are assigned back so the ConstraintLayout applies the new guide
        // percent.
        binding.guidelineMiddle?.layoutParams = params
    }

    /**
     * for handling clicks on the navigation menu items
     *
     * @param item - NavigationMenuView
     * @return always true
     * */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The rate and share branches start external activities and produce no fragment, so only
        // ScreenFragment results are shown below.
        val fragment: Any? =
                when (item.itemId) {
                    // Each branch builds a new fragment instance; the two LegalFragment branches
                    // differ only in the string value stored under the same argument key.
                    R.id.nav_purchase -> HostFragment()
                    R.id.nav_home -> MainFragment()
                    R.id.nav_notifications -> NotificationsFragment()
                    R.id.nav_allowed_apps -> AllowedAppsFragment()
                    R.id.nav_servers -> BannerFragment()
                    R.id.nav_settings -> PreferencesFragment()
                    R.id.nav_privacy -> LegalFragment().apply {
                        arguments = Bundle().apply {
                            putString(StringTable.decode(-5340360679380L), StringTable.decode(-5280231137236L))
                        }
                    }
                    R.id.nav_terms -> LegalFragment().apply {
                        arguments = Bundle().apply {
                            putString(StringTable.decode(-5340360679380L), StringTable.decode(-5314590875604L))
                        }
                    }
                    R.id.nav_rate -> {
                        try {
                            // First tries the store app through a market URI; if no app handles
                            // it, the web page for the same package is tried, and if that fails
                            // too a short toast is shown.
                            val uri = "market://details?id=$packageName"
                            startActivity(Intent(Intent.ACTION_VIEW, uri.toUri()))
                        } catch (e: ActivityNotFoundException) {
                            try {
                                val url =
                                        "https://play.google.com/store/apps/details?id=$packageName"
                                startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
                            } catch (ex: ActivityNotFoundException) {
                                Toast.makeText(
                                        this@MainActivity,
                                        R.string.no_app_event,
                                        Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    R.id.nav_share -> {
                        val intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(
                                    Intent.EXTRA_TEXT,
                                    getString(
                                            R.string.share_message,
                                            packageName
                                    )
                            )
                            // A plain text ACTION_SEND lets any app that accepts shared text take
                            // the message built from share_message and the package name.
                            type = "text/plain"
                        }
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(
                                    this@MainActivity,
                                    R.string.no_app_event,
                                    Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    else -> MainFragment()
                }
        // The drawer is closed for every item, including rate and share, before the chosen screen
        // is shown.
        binding.drawer.closeDrawer(GravityCompat.START, true)
        if (fragment is ScreenFragment) {
            showFragment(fragment)
        }
        return true
    }

    /**
     * for handling clicks on the toolbar menu items
     *
     * @param item - MenuItem
     * @return true if the item was handled
     * */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Items other than these three, or a null item, fall through and return false.
        when (item?.itemId) {
            R.id.menu_notifications -> {
                showFragment(NotificationsFragment())
                return true
            }
            R.id.menu_vip -> {
                // The VIP item only shows a thank you toast and opens no screen.
                Toast.makeText(this@MainActivity, R.string.thank_you, Toast.LENGTH_SHORT).show()
                return true
            }
            R.id.menu_purchase -> {
                showFragment(HostFragment())
                return true
            }
        }
        return false
    }

    /**
     * for checking whether an app update is available
     *
     * @see MainActivity.onCreate
     */
    fun checkForUpdate() {
        // Starts the immediate update flow only when an update is available and the immediate type
        // is allowed; its result comes back to onActivityResult with UPDATE_REQUEST_CODE.
        client.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                client.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this, UPDATE_REQUEST_CODE)
            }
        }
    }

    // Loads the server list and stores it; on failure it retries after 20 seconds.
    private suspend fun loadServersFromServer() {
        try {
            // Runs on the Default dispatcher from onCreate, only when the launching intent does
            // not carry the skip extra.
            val api = ServerApiFactory.create(this@MainActivity)
            val response = api.fetchServers()
            val body = response.body()
            // An unsuccessful response and an empty body are both turned into an exception, so
            // they take the same retry path as a network error.
            if (!response.isSuccessful || body == null) throw Exception(StringTable.decode(-2527157100500L))

            withContext(Dispatchers.IO) {
                val serverDao = AppDB.getInstance(this@MainActivity).serverDao()
                // The stored list is replaced as a whole: every server is deleted before the new
                // ones are inserted, and listeners are told only after both steps have run.
                serverDao.deleteAll()
                serverDao.insertAll(body)
                ServerEvents.onServersLoaded(this@MainActivity, body)
            }
            return
        } catch (error: Exception) {
            AppLog.error(error)
            AppLog.info(StringTable.decode(-2668891021268L))
        }
        delay(20_000)
        // Each retry is a fresh call to this method, so retries go on for as long as
        // lifecycleScope stays active.
        loadServersFromServer()
    }


    /**
     * for handling result from activities to which startActivityForResult() was used
     * custom logic for the update request
     *
     * @see MainActivity.onCreate
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            UPDATE_REQUEST_CODE -> {
                // Any result other than RESULT_OK for the update request opens a dialog that
                // cannot be dismissed by tapping outside; OK runs the update check again, and
                // Cancel only closes the dialog.
                if (resultCode != RESULT_OK) AlertDialog.Builder(this)
                        .setTitle(R.string.update_required)
                        .setMessage(R.string.update_required_message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            checkForUpdate()
                        }
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        // =========================================================================================
        if (!AppPrefs.isPremium() && !AccessManager.getInstance().freeAccess) {
            // The receiver and the badge refresh are set up only for users who are neither premium
            // nor on free access.
            LocalBroadcastManager.getInstance(this).registerReceiver(
                    receiver,
                    IntentFilter(StringTable.decode(-4373993037780L))
            )
            updateNotificationsCount()
        }
        // =========================================================================================
        // resume an update flow that is already in progress
        client.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // If an immediate update was already started and the user left the app, this
                // resumes that flow when the activity returns to the foreground.
                client.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this, UPDATE_REQUEST_CODE)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        AppLog.info(StringTable.decode(-4502842056660L))
        // Pairs with the registration in onResume, so no broadcasts are handled while the activity
        // is paused.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        AppLog.info(StringTable.decode(-4631691075540L))
        // Stores the current screen under the key that onCreate reads when it is recreated.
        supportFragmentManager.putFragment(
                outState,
                StringTable.decode(-2003171090388L),
                currentFragment as Fragment
        )
    }

    override fun onStart() {
        super.onStart()
        if (!AppPrefs.isPremium() && !AccessManager.getInstance().freeAccess) {
            if (AppConfig.isTablet) return
        }
    }

    override fun onDestroy() {
        AppLog.info(StringTable.decode(-4837849505748L))
        super.onDestroy()
    }

    override fun onAdLoaded(ad: MaxAd) {
        // A successful load resets the backoff, so the next failure starts again at the shortest
        // delay.
        MainActivity.retryBackoff = 0.0
    }

    override fun onAdDisplayed(ad: MaxAd) {
        // ad is displayed
    }

    override fun onAdHidden(ad: MaxAd) {
        // Once an ad is dismissed the next one is loaded right away, so a later showFragment call
        // can show it.
        MainActivity.interstitialAd.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {
        // ad clicked
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        /* loading has been failed */
        MainActivity.retryBackoff += 1.0
        // The delay is 2 to the power of the failure count, capped at 6: the first failure waits 2
        // seconds, the third 8, and the sixth and every later one 64.
        val delayMillis = TimeUnit.SECONDS.toMillis(
                2.0.pow(Math.min(6.0, MainActivity.retryBackoff)).toLong()
        )
        Handler().postDelayed({ MainActivity.interstitialAd.loadAd() }, delayMillis)
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        // A failed display loads a new ad at once, with no backoff.
        MainActivity.interstitialAd.loadAd()
    }

    override fun onRewardedVideoStarted(ad: MaxAd) {
    }

    override fun onRewardedVideoCompleted(ad: MaxAd) {
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
    }
}
