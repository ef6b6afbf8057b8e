/*
 * Drives the main VPN screen. While resumed it binds to VPNService, registers itself as the
 * service's status, retry and password callback and as a VpnManager byte-count listener, and posts
 * those callbacks to the main thread as UI updates. The connect button goes through startVpn. That
 * method either disconnects, or checks the network, gets VPN permission and passes the selected
 * server id to the service through onVpnPermissionResult. The selected server comes from saved
 * state, the stored preference or Server.auto(), and onServerSelected shows it. AppLovin
 * interstitial and rewarded ads load in onViewCreated and reload after hiding, after a failed
 * display, or after a growing delay when loading fails.
 */
package app.allowedapps

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.RemoteException
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.evlavia.fastervpn.R
import com.evlavia.fastervpn.activities.MainActivity
import com.evlavia.fastervpn.data.db.AppDB
import com.evlavia.fastervpn.data.models.Server
import com.evlavia.fastervpn.services.VPNService
import app.core.ActionRunnable
import app.db.ServerDao
import app.strings.StringTable
import base.BaseFragment
import base.DisplayState
import common.ProgressInfo
import databinding.FragmentMainBinding
import extensions.hide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import logging.AppLog
import util.AccountChecker
import util.ActionClickListener
import utils.AppPrefs
import util.ByteFormatter
import util.ServiceState
import vpn.ConnectionEvents
import vpn.ConnectionLevel
import vpn.Credentials
import vpn.TunnelService
import vpn.VpnManager

/**
 * One instance is the callback for the service, VpnManager and both ad objects. onPause and
 * onServiceDisconnected undo the VPN-side registrations, but the ad listeners stay set.
 */
@Suppress("unused")
class MainFragment : BaseFragment<FragmentMainBinding>(), VpnManager.StateListener,
    VpnManager.ByteCountListener, VPNService.StatusListener, ConnectionEvents.PromptListener,
    ConnectionEvents.ProgressListener, MaxAdListener, MaxRewardedAdListener {
    private val title = StringTable.decode(-44957139017684L)

    /**
     * Set in onResume right after bindService and cleared in onPause after unbinding, so onPause
     * only unbinds a connection this fragment opened.
     */
    var serviceBound = false
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected. Callers use ?. so calls
     * made while unbound do nothing.
     */
    @JvmField
    var vpnService: VPNService? = null
    /**
     * Assigned in onViewCreated. Reloaded by onAdHidden, onAdDisplayFailed and the delayed retry
     * in onAdLoadFailed.
     */
    lateinit var rewardedAd: MaxRewardedAd
    /**
     * Failure counter shared by the interstitial and rewarded ads. onAdLoadFailed raises it by one
     * and onAdLoaded resets it to zero.
     */
    private var retryBackoff = 0.0
    /**
     * Starts as Server.auto() and is replaced in onViewCreated and onServerSelected.
     * onVpnPermissionResult sends its id to the service.
     */
    private var selectedServer: Server = Server.auto()
    /**
     * Created on first use, in startVpn after a disconnect. requireContext inside it needs the
     * fragment attached.
     */
    val reviewManager: ReviewManager by lazy {
        ReviewManagerFactory.create(requireContext())
    }
    /**
     * One animator is reused by every showConnecting call, which resets its timing and listeners
     * each time. showDisconnected ends it.
     */
    val connectingAnimator = ValueAnimator.ofFloat(0f, 1f)

    /**
     * Created lazily on first use, which is the IO coroutine in onViewCreated.
     */
    private val serverDao: ServerDao by lazy {
        requireContext().run {
            StringTable.decode(-44635016470484L)
            AppDB.getInstance(this).serverDao()
        }
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root element's layout params are not
     * applied from a container.
     */
    override fun createBinding(): FragmentMainBinding =
        FragmentMainBinding.bind(requireActivity().layoutInflater.inflate(R.layout.fragment_main, null, false))

    /**
     * Bound in onResume and unbound in onPause. It wires the service's callbacks to this fragment
     * and feeds in the current traffic counters.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, binder: IBinder) {
            vpnService = (binder as VPNService.LocalBinder).service.apply {
                // The status listener is set only while ServiceState reports the service as not
                // running. The retry and password callbacks are set in either case.
                if (!ServiceState.get().running) {
                    statusListener = this@MainFragment
                }
                attemptCallback = this@MainFragment
                passwordPrompt = this@MainFragment
            }
            VpnManager.attach(this@MainFragment)

            // Push the current traffic counters once, then subscribe for updates
            synchronized(VpnManager::class.java) {
                val stats = VpnManager.stats[null]
                val current = stats.current
                // Each difference is clamped at zero, so a current received of 5000 after a
                // previous 7000 gives 0, not -2000. The lock is the same one onPause takes to
                // remove listeners.
                updateByteCount(
                    current.received,
                    current.sent,
                    (current.received - stats.previous.received).coerceAtLeast(
                        0
                    ),
                    (stats.current.sent - stats.previous.sent).coerceAtLeast(
                        0
                    )
                )

                // The contains check stops repeated binds from adding this fragment twice to
                // byteListeners.
                if (!VpnManager.byteListeners.contains(this@MainFragment)) {
                    VpnManager.byteListeners.add(this@MainFragment)
                }
            }
        }

        // Drops the three callbacks set in onServiceConnected before forgetting the service
        // reference.
        override fun onServiceDisconnected(componentName: ComponentName) {
            vpnService!!.statusListener = null
            vpnService!!.attemptCallback = null
            vpnService!!.passwordPrompt = null
            vpnService = null
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. The result code goes straight to onVpnPermissionResult.
     */
    private val vpnPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onVpnPermissionResult(result.resultCode)
    }.also { StringTable.decode(-45012973592532L) }

    /**
     * Hides the info panel and switches the info button to the error icon with the close
     * description. showDisconnected uses this on non-compact layouts.
     */
    fun showInfoErrorIcon() {
        binding.infoLayout.root.hide()

        binding.info?.setImageResource(R.drawable.ic_baseline_error_24)
        binding.info?.contentDescription = getString(R.string.close_info_description)
    }

    /**
     * Acts as the connect button's toggle. It disconnects when a session is busy or retrying;
     * otherwise it checks the network and starts the permission and connect flow.
     */
    fun startVpn() {
        AppLog.d(StringTable.decode(-45880556986324L) + VpnManager.state + " " + vpnService?.retrying)
        // Any state other than LEVEL_AUTH_FAILED or LEVEL_DISCONNECTED counts as busy, and so does
        // a retrying service even in one of those states. This branch disconnects, then asks Play
        // Core for an in-app rating flow and launches it only if that request succeeds.
        if (VpnManager.state != ConnectionLevel.LEVEL_AUTH_FAILED && VpnManager.state != ConnectionLevel.LEVEL_DISCONNECTED || vpnService?.retrying == true) {
            AppLog.d(StringTable.decode(-45962161364948L))
            disconnectVpn()
            reviewManager.requestReviewFlow().addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    reviewManager.launchReviewFlow(requireActivity(), request.result)
                }
            }
            return
        }
        val context = requireContext()
        StringTable.decode(-46155434893268L)
        // A null activeNetworkInfo, a network that is unavailable or not connected, or any
        // exception while reading it all count as offline. Offline shows a toast and stops before
        // any UI change.
        val online = try {
            val networkInfo =
                ContextCompat.getSystemService(context, ConnectivityManager::class.java)?.activeNetworkInfo
            networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected
        } catch (e: Exception) {
            false
        }
        if (!online) {
            AppLog.d(StringTable.decode(-46228449337300L))
            Toast.makeText(requireContext(), R.string.log_no_internet, Toast.LENGTH_SHORT)
                .show()
            return
        }
        // The first connect only clears the first-run flag. Every later connect shows the
        // interstitial if one is loaded.
        if (AppPrefs.prefs().getBoolean(AppPrefs.KEY_FIRST_RUN, true)) {
            AppPrefs.prefs().edit().putBoolean(AppPrefs.KEY_FIRST_RUN, false).apply()
        } else if (interstitialAd.isReady) {
            interstitialAd.showAd()
        }
        // The connecting animation starts before the permission check, so it is already running
        // while the system dialog is up.
        showConnecting(0)
        // VpnService.prepare returns an intent only when the user still has to grant the VPN permission
        val permissionIntent = VpnService.prepare(requireContext())
        // If there is an intent, the result arrives later through vpnPermissionLauncher. Without
        // one the permission is already granted and RESULT_OK is passed on at once.
        val waitingForPermission = if (permissionIntent != null) {
            vpnPermissionLauncher.launch(permissionIntent)
            true
        } else {
            false
        }
        if (waitingForPermission) {
            VpnManager.setState(
                StringTable.decode(-46468967505876L),
                StringTable.decode(-46554866851796L),
                R.string.state_user_vpn_permission,
                ConnectionLevel.LEVEL_WAITING_FOR_USER_INPUT
            )
        } else {
            onVpnPermissionResult(Activity.RESULT_OK)
        }
    }

    /**
     * RESULT_OK starts VPNService with the selected server id unless VpnManager already reports an
     * active session. RESULT_CANCELED marks the state disconnected and, on Android N and later,
     * shows a warning with a settings button. Other codes do nothing.
     */
    fun onVpnPermissionResult(code: Int) {
        if (code == Activity.RESULT_OK) {
            val act = requireContext()
            StringTable.decode(-45412405551060L)
            val server = selectedServer

            if (!VpnManager.isActive()) {
                AppLog.d(StringTable.decode(-45485419995092L))

                val intent = Intent(act, VPNService::class.java).apply {
                    action = StringTable.decode(-45549844504532L)
                    putExtra(StringTable.decode(-45592794177492L), server.id)
                }
                try {
                    // From Android O the service is started with startForegroundService. Any
                    // exception from starting it is only printed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        act.startForegroundService(intent)
                    } else {
                        act.startService(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (code == Activity.RESULT_CANCELED) {
            VpnManager.setState(
                StringTable.decode(-45674398556116L),
                StringTable.decode(-45803247574996L),
                R.string.state_user_vpn_permission_cancelled,
                ConnectionLevel.LEVEL_DISCONNECTED
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val act = requireContext()

                StringTable.decode(-45807542542292L)
                AlertDialog.Builder(act)
                    .setMessage(R.string.nought_alwayson_warning)
                    .setPositiveButton(
                        R.string.open_settings,
                        ActionClickListener(act)
                    )
                    .setNegativeButton(android.R.string.cancel, null)
                    .setCancelable(false)
                    .show()
            }
        }
    }

    /**
     * Resets the status area to its not-connected look. While the service is retrying it returns
     * at once, so the connecting display stays.
     */
    fun showDisconnected() {
        if (vpnService?.retrying == true) {
            return
        }
        // end() delivers onAnimationEnd to the listeners added by showConnecting, including
        // AnimationRestartListener.
        connectingAnimator.end()
        val status = binding.tvLog
        status.setTextColor(
            getColor(
                android.R.color.tab_indicator_text
            )
        )

        status.setText(R.string.not_connected)
        status.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        binding.info?.hide()

        // Compact layouts only hide the info panel. Other layouts also switch the info button to
        // the error icon.
        if (DisplayState.isCompact) {
            binding.infoLayout.root.hide()
        } else {
            showInfoErrorIcon()
        }

        binding.timeLeftProgress.hide()

        binding.moreTime.hide()

        binding.timeLeft.hide()

        binding.connect?.run {
            setText(R.string.connect)
        }
        binding.ivStatusBackground.background = getDrawable(R.drawable.ic_shield_off)
        getString(R.string.not_connected).run {
            binding.ivStatusBackground.contentDescription = this
            binding.ivStatusForeground.contentDescription = this
        }

        // Tints the foreground back to the background color that the connecting animation starts
        // from.
        DrawableCompat.wrap(binding.ivStatusForeground.background).setTint(getColor(R.color.background))
    }

    /**
     * Starts the pulsing connecting display. retryCount 0 shows the plain connecting text; any
     * other value shows the retry text, e.g. retryCount 2 with AppPrefs.maxRetries() 5 formats
     * retrying_count with 2 and 5.
     */
    fun showConnecting(retryCount: Int) {
        val animDuration: Long = 1000

        // One second per pass, reversing and repeating forever until showDisconnected ends it.
        connectingAnimator.apply {
            duration = animDuration
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
        // Both end colors are converted to HSV once here. hsv is an empty working array handed to
        // TintAnimationListener along with them.
        val hsv = FloatArray(3)
        val startColor = FloatArray(3)
        val primaryColor = FloatArray(3)
        Color.colorToHSV(
            ContextCompat.getColor(requireContext(), R.color.background),
            startColor
        )
        Color.colorToHSV(
            ContextCompat.getColor(requireContext(), R.color.primary),
            primaryColor
        )

        val message: String = if (retryCount == 0) {
            getString(R.string.connecting)
        } else {
            getString(R.string.retrying_count, retryCount, AppPrefs.maxRetries())
        }
        binding.tvLog.text = message
        binding.ivStatusForeground.contentDescription = message

        binding.connect?.run {
            setText(R.string.connecting)
        }

        // This wrapped foreground drawable is the one showDisconnected later tints back to the
        // background color.
        val drawable = DrawableCompat.wrap(binding.ivStatusForeground.background)
        // The listeners of an earlier call are dropped first, so each call leaves one of each.
        connectingAnimator.removeAllUpdateListeners()
        connectingAnimator.removeAllListeners()
        connectingAnimator.addUpdateListener(
            TintAnimationListener(
                hsv,
                startColor,
                primaryColor,
                drawable
            )
        )
        connectingAnimator.addListener(AnimationRestartListener())
        connectingAnimator.start()
    }

    /**
     * Clears retrying first, because showDisconnected returns early while it is set. It then
     * resets the UI and asks the service to disconnect, logging a RemoteException instead of
     * throwing it.
     */
    private fun disconnectVpn() {
        vpnService?.let {
            it.retrying = false
        }

        showDisconnected()

        try {
            vpnService?.disconnect()
        } catch (e: RemoteException) {
            AppLog.e(e)
        }
    }

    /**
     * Undoes onResume. It unbinds only if bound, then removes this fragment from both VpnManager
     * listener lists under the class lock that onServiceConnected holds when adding to
     * byteListeners.
     */
    override fun onPause() {
        super.onPause()
        if (serviceBound) {
            requireContext().unbindService(serviceConnection)
            serviceBound = false
        }
        synchronized(VpnManager::class.java) {
            VpnManager.stateListeners.remove(this)
        }
        synchronized(VpnManager::class.java) {
            VpnManager.byteListeners.remove(this)
        }
    }

    /**
     * Binds with BIND_AUTO_CREATE, so the service is created if needed. The callbacks are wired
     * once onServiceConnected runs.
     */
    override fun onResume() {
        super.onResume()
        requireContext().bindService(
            Intent(requireContext(), VPNService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
        serviceBound = true

        val state = VpnManager.state
        // Only when idle, after an auth failure or a disconnect, AccountChecker.check runs on the
        // IO dispatcher in the view lifecycle scope. That scope cancels it when the view is
        // destroyed.
        if (state == ConnectionLevel.LEVEL_AUTH_FAILED || state == ConnectionLevel.LEVEL_DISCONNECTED) {
            val owner = viewLifecycleOwner
            StringTable.decode(-47259241488340L)
            owner.lifecycleScope.launch(Dispatchers.IO) {
                val context = requireContext()
                StringTable.decode(-43526914908116L)
                AccountChecker.check(context)
            }
        }
    }

    /**
     * Called by the service with the attempt number. The UI work is posted to the main thread, and
     * nothing happens when the fragment has no activity.
     */
    override fun onRetrying(retryCount: Int) {
        (activity as MainActivity?)?.runOnUiThread { showConnecting(retryCount) }
    }

    /**
     * Saves the selected server under the key onViewCreated reads back, so a recreated fragment
     * keeps its choice.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(StringTable.decode(-44012246212564L), selectedServer)
    }

    companion object {
        /**
         * Shared by all instances and reassigned in each onViewCreated. startVpn and
         * onServerSelected read isReady, which throws UninitializedPropertyAccessException if
         * onViewCreated has not run yet.
         */
        lateinit var interstitialAd: MaxInterstitialAd

        init {
            StringTable.decode(-52808339234772L)
            StringTable.decode(-52864173809620L)
            StringTable.decode(-52941483220948L)
        }
    }

    /**
     * Initializes the ad SDK and loads both ads with this fragment as their listener, wires the
     * click listeners, then picks the server off the main thread.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppLovinSdk.getInstance(context)
            .setMediationProvider(StringTable.decode(-46580636655572L))
        AppLovinSdk.getInstance(context).initializeSdk { }
        interstitialAd = MaxInterstitialAd(StringTable.decode(-46597816524756L), context)
        interstitialAd.setListener(this)

        interstitialAd.loadAd()
        rewardedAd = MaxRewardedAd.getInstance(StringTable.decode(-46799679987668L), context)
        rewardedAd.setListener(this)
        rewardedAd.loadAd()
        binding.connectLayout.setOnClickListener(BackClickListener(this, 1))
        binding.connect?.setOnClickListener(IntroClickListener(this, 1))

        binding.currentLocationLayout?.setOnClickListener(PlanClickListener(this, 1))

        binding.info?.setOnClickListener(PrivacyClickListener(this, 1))

        binding.moreTime.setOnClickListener(TermsClickListener(this, 1))

        val owner = viewLifecycleOwner
        StringTable.decode(-47177637109716L)
        owner.lifecycleScope.launch(Dispatchers.IO) {
            // Order of choice: first the server saved in the instance state, then the stored
            // AppPrefs id looked up in the DAO (with -1 passed when no id is stored), then
            // Server.auto() when both give null.
            selectedServer = savedInstanceState?.run {
                getSerializable(StringTable.decode(-44012246212564L)) as Server
            } ?: serverDao.getById(AppPrefs.prefs().getInt(AppPrefs.KEY_SELECTED_SERVER, -1))
                ?: Server.auto()
            // Switches back to the main thread because onServerSelected touches views.
            withContext(Dispatchers.Main) { onServerSelected() }
        }
    }

    /**
     * A Server in the arguments takes precedence over selectedServer and replaces it. The flag,
     * title and subtitle views are then filled from it.
     */
    fun onServerSelected() {
        (arguments?.get(StringTable.decode(-47555594231764L)) as Server? ?: selectedServer).let { s ->
            if (interstitialAd.isReady) {
                interstitialAd.showAd()
            }
            selectedServer = s
            binding.locationFlag?.setImageDrawable(
                getDrawable(R.drawable.ic_auto)?.run {
                    val context = requireContext()
                    StringTable.decode(-47985090961364L)
                    selectedServer.getFlagDrawable(
                        context,
                        this
                    )
                }
            )
            binding.locationTitle?.let {
                val context = requireContext()
                StringTable.decode(-48058105405396L)
                it.text = selectedServer.getLocationName(context)
            }
            val city = selectedServer.city
            // A blank city hides the subtitle row entirely instead of showing empty text.
            if (city.isBlank())
                binding.locationSubtitle?.visibility = View.GONE
            else {
                binding.locationSubtitle?.visibility = View.VISIBLE
                binding.locationSubtitle?.text = city
            }
        }

        // With a session active and the argument flag set, the flag is removed first so the
        // disconnect prompt appears once per request. OK disconnects and Cancel keeps the session.
        if (VpnManager.isActive()) {
            if (arguments?.getBoolean(StringTable.decode(-3291661279188L), false) == true) {
                arguments?.remove(StringTable.decode(-3291661279188L))

                val context = requireContext()
                StringTable.decode(-47912076517332L)
                AlertDialog.Builder(context)
                    .setTitle(R.string.disconnect_alert_title)
                    .setMessage(context.getText(R.string.apps_using_change_disconnect_alert_message))
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { _, _ -> disconnectVpn() }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
        }
    }

    /**
     * Runs only while the fragment is added. The state string goes to a TitleUpdate posted to the
     * main thread.
     */
    override fun onStateChanged(state: String?, message: String?, resId: Int, level: ConnectionLevel, intent: Intent?) {
        if (isAdded) {
            (activity as MainActivity?)?.runOnUiThread(TitleUpdate(state, this@MainFragment))
        }
    }

    /**
     * Called from the service side, so the text update is launched on the main dispatcher in the
     * view lifecycle scope. ByteFormatter formats the down and up totals.
     */
    override fun updateByteCount(down: Long, up: Long, downDiff: Long, upDiff: Long) {
        val owner = viewLifecycleOwner
        StringTable.decode(-47473989853140L)
        owner.lifecycleScope.launch(Dispatchers.Main) {
            binding.infoLayout.run {
                dataDown.text =
                    getString(
                        R.string.data_down,
                        ByteFormatter.format(
                            down,
                            false,
                            resources
                        )
                    )
                dataUp.text =
                    getString(
                        R.string.data_up,
                        ByteFormatter.format(up, false, resources)
                    )
            }
        }
    }

    /** The service ended the connection on its own: the screen shows it dropped. */
    override fun onUiRefresh() {
        (activity as MainActivity?)?.runOnUiThread { disconnectVpn(); ActionRunnable(this, 2).run() }
    }

    @SuppressLint("InflateParams")
    override fun onPasswordRequested(credentials: Credentials, callback: TunnelService.Callback) {
        StringTable.decode(-50214178987988L)
        StringTable.decode(-50248538726356L)

        if (!isAdded) return

        val view = EditText(requireContext()).apply {
            setSingleLine()
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            transformationMethod = PasswordTransformationMethod()
        }

        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(
                getString(
                    R.string.pw_request_dialog_title,
                    getString(R.string.password)
                )
            )
            .setMessage(
                getString(
                    R.string.pw_request_dialog_prompt,
                    credentials.serverName
                )
            )
        val layout = (layoutInflater ?: onGetLayoutInflater(null))
            .inflate(R.layout.userpass_layout, null, false)
        val username = layout.findViewById<EditText>(R.id.username)
        val password = layout.findViewById<EditText>(R.id.password)
        val saveCredentialsView =
            layout.findViewById<CheckBox>(R.id.save_credentials)
        val showPass = layout.findViewById<CheckBox>(R.id.show_password)

        // Stored values overwrite whatever credentials arrived with. A missing preference falls
        // back to the given StringTable strings.
        credentials.username = AppPrefs.prefs()
            .getString(AppPrefs.KEY_USERNAME, StringTable.decode(-55763276734420L))
            ?: StringTable.decode(-55767571701716L)
        credentials.password = AppPrefs.prefs()
            .getString(AppPrefs.KEY_PASSWORD, StringTable.decode(-55771866669012L))
            ?: StringTable.decode(-55776161636308L)

        username.setText(credentials.username)
        password.setText(credentials.password)

        // Save is pre-checked unless the stored user name equals a fixed StringTable string.
        saveCredentialsView.isChecked =
            credentials.username != StringTable.decode(-50532006567892L)
        // PasswordVisibilityListener is attached to the show-password box, with the password field
        // to act on.
        showPass.setOnCheckedChangeListener(PasswordVisibilityListener(password))

        // OK hands both fields, the save box and the service callback to
        // CredentialsConfirmListener. Cancel uses the shared CredentialsCancelListener.
        dialog.setView(layout).setPositiveButton(
            android.R.string.ok, CredentialsConfirmListener(
                username,
                password,
                saveCredentialsView,
                callback
            )
        ).setNegativeButton(
            android.R.string.cancel, CredentialsCancelListener.INSTANCE
        )

        (activity as MainActivity?)?.runOnUiThread { dialog.show() }
    }

    override fun onRewardedVideoStarted(maxAd: MaxAd) {
    }

    override fun onRewardedVideoCompleted(maxAd: MaxAd) {
    }

    override fun onUserRewarded(maxAd: MaxAd, maxReward: MaxReward) {
    }

    /**
     * Either ad loading resets the shared backoff, so the next failure waits 2 seconds again.
     */
    override fun onAdLoaded(maxAd: MaxAd) {
        retryBackoff = 0.0
    }

    /**
     * A failed display reloads both ads, not only the one that failed.
     */
    override fun onAdDisplayFailed(maxAd: MaxAd?, maxError: MaxError?) {
        rewardedAd.loadAd()

        interstitialAd.loadAd()
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
    }

    override fun onAdClicked(maxAd: MaxAd) {
    }

    /**
     * After any ad is closed, both ads are reloaded.
     */
    override fun onAdHidden(maxAd: MaxAd) {
        rewardedAd.loadAd()

        interstitialAd.loadAd()
    }

    override fun onAdLoadFailed(s: String?, maxError: MaxError?) {
        // Exponential backoff, capped at 2^6 seconds
        retryBackoff += 1
        // retryBackoff 1 gives 2 s and 3 gives 8 s; from 6 on the exponent stays at 6, so 64 s.
        // Both ads are retried after the same delay, whichever one failed.
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryBackoff)).toLong())

        // Handler() with no looper uses the calling thread's looper, so this callback must run on
        // a thread that has one.
        Handler().postDelayed({
            rewardedAd.loadAd()
        }, delayMillis)
        Handler().postDelayed({
            interstitialAd.loadAd()
        }, delayMillis)
    }

    /**
     * Returns the title decoded once when the fragment was constructed.
     */
    override fun getScreenName(): String {
        return title
    }

    /**
     * Returns early when the fragment is not added. Otherwise it fills the time bar and text from
     * info: done 30000 of total 120000 sets progress 25, and done 3725000 splits into 01:02:05.
     */
    override fun update(info: ProgressInfo) {
        StringTable.decode(-50188409184212L)

        if (!isAdded) return

        // With total 0 the float division yields Infinity, or NaN when done is also 0, which toInt
        // turns into Int.MAX_VALUE or 0.
        binding.timeLeftProgress.progress = (info.done.toFloat() / info.total * 100).toInt()
        binding.timeLeft.text = getString(
            R.string.time_left, String.format(
                Locale.getDefault(), "%02d:%02d:%02d",
                *arrayOf<Any>(
                    (info.done / 1000 / 60 / 60),
                    (info.done / 1000 / 60 % 60),
                    (info.done / 1000 % 60)
                )
            )
        )
    }

    @StringRes
    override fun getTitleResId(): Int =
        R.string.app_name
}
