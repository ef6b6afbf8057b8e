/*
 * Handles clicks where action 0 marks each app in the allowed-apps adapter active, clears the
 * stored excluded-apps set and reports the full list size as the active count. Any other code
 * passes the click to a static SwitchPreferenceCompat method.
 */
package app.allowedapps;

import android.view.View;

import app.adapters.AllowedAppsAdapter;
import com.evlavia.fastervpn.data.models.Application;
import com.takisoft.preferencex.SwitchPreferenceCompat;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import utils.AppPrefs;

public final class SelectAllAppsClickListener implements View.OnClickListener {
    public final int action;
    
    public final Object target;
    
    public SelectAllAppsClickListener(final Object target, final int action) {
        super();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case  0:
                final AllowedAppsFragment allowedAppsFragment = (AllowedAppsFragment)this.target;
                Intrinsics.checkNotNullParameter(allowedAppsFragment, "this$0");
                final AllowedAppsAdapter adapter = allowedAppsFragment.adapter;
                final Iterator iterator = adapter.allApps.iterator();
                while (iterator.hasNext()) {
                    ((Application)iterator.next()).setActive(true);
                }
                adapter.notifyDataSetChanged();
                final AppPrefs prefs = AppPrefs.INSTANCE;
                // Putting null for the key through the editor removes the stored set rather than
                // saving an empty one.
                AppPrefs.prefs().edit().putStringSet(AppPrefs.EXCLUDED_APPS_KEY, null).apply();
                // The count equals the list size, e.g. 12 apps give 12, and it goes to both the
                // adapter field and its listener so the two agree.
                final int activeCount = adapter.allApps.size();
                adapter.activeCount = activeCount;
                adapter.listener.onActiveCountChanged(activeCount);
                return;

            default:
                SwitchPreferenceCompat.U((SwitchPreferenceCompat)this.target, view);
                return;
    }
    }
}
