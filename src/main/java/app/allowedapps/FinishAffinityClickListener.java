/*
 * Closes the intro fragment's IntroActivity along with the activities beneath it that share its
 * affinity, through finishAffinity; nothing happens when the fragment has no host activity.
 */
package app.allowedapps;

import android.view.View;

import com.evlavia.fastervpn.activities.IntroActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishAffinityClickListener implements View.OnClickListener {
    
    public final IntroFragment owner;
    
    @Override
    public final void onClick(final View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        final IntroActivity introActivity = (IntroActivity)owner.hostActivity;
        if (introActivity != null) {
            introActivity.finishAffinity();
        }
    }
    
    public FinishAffinityClickListener(final IntroFragment owner) {
        super();
        this.owner = owner;
    }
}
