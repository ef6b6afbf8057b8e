/*
 * Handles clicks with behaviour picked by an action code fixed at construction. Code 0 makes a
 * legal fragment's host activity go back, and code 1 starts the VPN from the main fragment. Any
 * other code passes the target and view to a static SwitchPreferenceCompat method. Each case casts
 * the target without a check, so the target's type must match its action code.
 */
package app.allowedapps;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.takisoft.preferencex.SwitchPreferenceCompat;

import kotlin.jvm.internal.Intrinsics;
import app.strings.StringTable;

public final class BackClickListener implements View.OnClickListener {
    public final int action;
    
    public final Object target;
    
    public BackClickListener(final Object target, final int action) {
        super();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
            switch (this.action) {
            case  0:
                final LegalFragment legalFragment = (LegalFragment)this.target;
                Intrinsics.checkNotNullParameter(legalFragment, "this$0");
                final ComponentActivity activity = legalFragment.hostActivity;
                // The host activity is null while the fragment is detached, so the back press is
                // skipped rather than failing.
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;

            case  1:
                final MainFragment mainFragment = (MainFragment)this.target;
                Intrinsics.checkNotNullParameter(mainFragment, StringTable.decode(-51098942250964L));
                mainFragment.startVpn();
                return;

            default:
                SwitchPreferenceCompat.T((SwitchPreferenceCompat)this.target, view);
                return;
    }
    }
}
