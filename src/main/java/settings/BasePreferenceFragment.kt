package settings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.preference.PreferenceFragmentCompat

/**
 * A PreferenceFragmentCompat whose subclass sets its screen on the PreferenceManager itself: it
 * marks the screen pending and, once the list exists, sends message 1, which binds the screen to the
 * list as the library's setPreferenceScreen would.
 */
abstract class BasePreferenceFragment : PreferenceFragmentCompat() {
    var hasPendingPreference = false
    /** True once the list view exists (after onViewCreated). */
    var isReadyToBind = false
    val handler = Handler(Looper.getMainLooper()) { message ->
        if (message.what == 1) bindScreen()
        message.what == 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hasPendingPreference) bindScreen()
        isReadyToBind = true
    }

    private fun bindScreen() = preferenceScreen?.let {
        listView.adapter = onCreateAdapter(it)
        it.onAttached()
    }
}
