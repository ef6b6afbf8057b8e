/*
 * Handles clicks in one of two fragment cases picked by the action code. Code 0 turns off each app
 * in the allowed-apps adapter, saves their package names as the excluded set and reports an active
 * count of zero. Code 1 sends a banner fragment's MainActivity back to the home screen. Any other
 * code passes the target and view to a static SwitchPreferenceCompat method.
 */
package app.allowedapps;

import android.view.View;

import app.adapters.AllowedAppsAdapter;
import com.evlavia.fastervpn.activities.MainActivity;
import com.evlavia.fastervpn.data.models.Application;
import com.takisoft.preferencex.SwitchPreferenceCompat;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import utils.AppPrefs;

public final class DeselectAllAppsClickListener implements View.OnClickListener {
    public final int action;
    
    public final Object target;
    
    public DeselectAllAppsClickListener(final Object target, final int action) {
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
                // A null adapter throws a NullPointerException here, before any app or stored
                // preference is touched.
                Objects.requireNonNull(adapter);
                final HashSet<String> set = new HashSet<String>();
                final Iterator iterator = adapter.allApps.iterator();
                while (iterator.hasNext()) {
                    final Application application = (Application)iterator.next();
                    application.setActive(false);
                    set.add(application.getPackageName());
                }
                adapter.notifyDataSetChanged();
                // The set keeps one entry per distinct package name, so repeated names in the list
                // collapse to a single excluded entry.
                AppPrefs.saveExcludedApps(set);
                // The count field and the listener are both set to zero here so that they match
                // the list just cleared.
                adapter.activeCount = 0;
                adapter.listener.onActiveCountChanged(0);
                return;

            case  1:
                final BannerFragment bannerFragment = (BannerFragment)this.target;
                Intrinsics.checkNotNullParameter(bannerFragment, "this$0");
                final MainActivity activity = (MainActivity)bannerFragment.hostActivity;
                if (activity != null) {
                    activity.showHome(null, false);
                }
                return;

            default:
                SwitchPreferenceCompat.T((SwitchPreferenceCompat)this.target, view);
                return;
    }
    }
}
